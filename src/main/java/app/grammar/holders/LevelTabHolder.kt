/*
 * Keeps a tab strip of language levels in step with a list of level labels and reports the chosen
 * level through a callback. bindTabs first adds tabs for missing labels and then registers the
 * selection listener. The tab's position, not its label, decides which level string is sent.
 */
package app.grammar.holders

import mobi.belmevex.easygerman.listener.TabSelectListener
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.LevelTabBinding
import com.google.android.material.tabs.TabLayout

class LevelTabHolder(private val binding: LevelTabBinding) : BaseViewHolder(binding.root) {

    // Adds only the level tabs whose labels are not shown yet.
    private fun ensureTabs(list: ArrayList<String>) = binding.apply {
        // The check runs only when the tab count differs from the list size. Tabs are only added,
        // never removed or reordered.
        if (tabLayout.tabCount != list.size) {
            val existing = (0 until tabLayout.tabCount)
                .mapNotNull { tabLayout.getTabAt(it)?.i()?.toString() }
                .toSet()

            list.forEach { level ->
                if (!existing.contains(level))
                    tabLayout.i(tabLayout.newTab().r(level))
            }
        }
    }

    private fun setTabListener(callback: TextSelectCallback?) = binding.apply {
        tabLayout.h(object : TabSelectListener {
            override fun onTabSelected(tab: TabLayout.Tab?){
                callback?.let { callback ->
                    when (tab?.g()) {
                        0 -> callback.onTextSelected("A1")
                        1 -> callback.onTextSelected("A2")
                        2 -> callback.onTextSelected("B1")
                        3 -> callback.onTextSelected("B2")
                        4 -> callback.onTextSelected("C1")
                        5 -> callback.onTextSelected("C2")
                    }
                }
            }
        })
    }

    fun bindTabs(listLevelShow: ArrayList<String>, callback: TextSelectCallback?) {
        ensureTabs(listLevelShow)
        setTabListener(callback)
    }

}
