package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The two pages of the "more" tab: page 0 videos, page 1 podcasts. A one-kind mode has one page,
 * that kind (a fragment can be added only once).
 */
class MainPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val podcastFragment: Fragment,
    private val videoFragment: Fragment,
    private val mode: String
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() = if (mode == "MODE_PODCAST_ONLY" || mode == "MODE_VIDEO_ONLY") 1 else 2

    override fun createFragment(position: Int): Fragment = when {
        mode == "MODE_PODCAST_ONLY" -> podcastFragment
        mode == "MODE_VIDEO_ONLY" -> videoFragment
        position == 0 -> videoFragment
        else -> podcastFragment
    }
}
