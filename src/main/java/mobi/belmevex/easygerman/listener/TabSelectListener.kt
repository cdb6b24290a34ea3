package mobi.belmevex.easygerman.listener

import com.google.android.material.tabs.TabLayout

/** A tab listener that only cares which tab was selected. */
interface TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
