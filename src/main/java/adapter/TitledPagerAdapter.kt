/*
 * Pages a fixed list of fragments with matching titles in a state-saving pager. dispatchResult
 * routes a history exam result to the level list fragment whose level matches it. saveState clears
 * the saved fragment states before returning the bundle.
 */
package adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.fragment.exams.ListExamOfLevelFragment
import mobi.belmevex.easygerman.model.exams.ObjectHandlerThreadHistoryExam

class TitledPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titleList: List<CharSequence>
) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position % count]
    }

    fun dispatchResult(objectHandlerResult: ObjectHandlerThreadHistoryExam, historyExams: ArrayList<*>?) {
        // Runs on the main dispatcher so the fragment can update its views. The loop stops at the
        // first ListExamOfLevelFragment with an equal level, and a result with no matching
        // fragment is dropped.
        CoroutineScope(Dispatchers.Main).launch {
            for (fragment in fragments) {
                if (fragment is ListExamOfLevelFragment) {
                    if (fragment.getLevelExam() == objectHandlerResult.levelExam) {
                        fragment.showResult(objectHandlerResult, historyExams)
                        break
                    }
                }
            }
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are looked up by the same position as fragments, so titleList needs at least as
        // many entries as fragments.
        return titleList[position % count]
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        // Drop the saved fragment states so they are not restored
        bundle?.putParcelableArray("states", null)
        return bundle
    }
}
