package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The premium banner's pages (ReviewPremiumFragment), in the order given. */
class ReviewPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size
}
