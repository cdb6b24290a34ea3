package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The premium banner's pages (ReviewPremiumFragment), in the order given. */
class ReviewPagerAdapter(fm: FragmentManager, private var pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    /** Replaces the pages (the settings screen's banner gains or loses its sale page). */
    fun setNewFragments(pages: List<Fragment>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
