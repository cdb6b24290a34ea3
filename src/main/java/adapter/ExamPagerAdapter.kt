/*
 * Holds a fixed list of exam page fragments for a pager and forwards page events to them by their
 * concrete type. A caller signals leaving a page with stopPage, entering one with startPage, a
 * finished file load with submitAnswer and a failed load with finishAt. Each of these looks up the
 * fragment at the position and calls that type's own hook, ignoring pages whose type is not
 * listed. The list size, returned by getCount, bounds every lookup.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import mobi.belmevex.easygerman.fragment.exams.PracticeListening2ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeListening3ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeListeningExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeReading3ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeSpeakingExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeWriting2ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeWritingExamFragment

/**
 * Uses the resume-only-current behavior, so only the visible page reaches the resumed lifecycle
 * state while its neighbours stay started; startPage and stopPage add the media and animation
 * handling on top of that.
 */
class ExamPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Positions at or past the list size get a new empty Fragment instead of throwing; with 3
        // pages, position 3 yields a blank page.
        if (position < count)
            return fragments[position % count]
        return Fragment()
    }

    /**
     * Stops the page being left. Out-of-range positions do nothing. Only the four listed page
     * types respond; the first matching type wins.
     */
    fun stopPage(position: Int) {
        if (position < count && position >= 0) {
            val fragment = fragments[position]
            if (fragment is PracticeListeningExamFragment)
                fragment.resetAnimation()
            else if (fragment is PracticeListening3ExamFragment)
                fragment.stopIconAnimation()
            else if (fragment is PracticeListening2ExamFragment)
                fragment.stopBlink()
            else if (fragment is PracticeWritingExamFragment)
                fragment.resetAnimation()
        }
    }

    /**
     * Starts the page shown. Same bounds check as stopPage. Pages of other types are ignored.
     */
    fun startPage(position: Int) {
        if (position < count && position >= 0) {
            val fragment = fragments[position]
            if (fragment is PracticeListeningExamFragment)
                fragment.onAudioReady()
            else if (fragment is PracticeListening3ExamFragment)
                fragment.playAudioIfReady()
            else if (fragment is PracticeListening2ExamFragment)
                fragment.onAudioLoaded()
            else if (fragment is PracticeWritingExamFragment)
                fragment.tryOpenExam()
        }
    }

    /**
     * Hands a loaded file path and its line count to the page at position. A null path does
     * nothing, and only the upper bound is checked here. Seven page types are matched in order,
     * and the first match receives the call under its own callback name.
     */
    fun submitAnswer(
        position: Int,
        filePath: String?,
        totalLine: Int
    ) {
        if (filePath != null && position < count) {
            val fragment = fragments[position]
            if (fragment is PracticeListeningExamFragment)
                fragment.onAudioDownloaded(filePath, totalLine)
            else if (fragment is PracticeListening3ExamFragment)
                fragment.onAudioDownloaded(filePath, totalLine)
            else if (fragment is PracticeReading3ExamFragment)
                fragment.onFileDownloaded(filePath, totalLine)
            else if (fragment is PracticeWritingExamFragment)
                fragment.onResourceLoaded(filePath, totalLine)
            else if (fragment is PracticeWriting2ExamFragment)
                fragment.onResourceLoaded(filePath, totalLine)
            else if (fragment is PracticeListening2ExamFragment)
                fragment.onAudioReady(filePath, totalLine)
            else if (fragment is PracticeSpeakingExamFragment) {
                fragment.onFileDownloaded(filePath, totalLine)
            }
        }
    }

    /**
     * Tells the page at position that its load failed so it shows an error view; out-of-range
     * positions return early and unlisted types are ignored.
     */
    fun finishAt(position: Int) {
        if (position < 0 || position >= count) return
        val fragment = fragments[position]
        if (fragment is PracticeListeningExamFragment)
            fragment.showError()
        else if (fragment is PracticeListening3ExamFragment)
            fragment.showError()
        else if (fragment is PracticeReading3ExamFragment)
            fragment.showError()
        else if (fragment is PracticeWritingExamFragment)
            fragment.showErrorState()
        else if (fragment is PracticeWriting2ExamFragment)
            fragment.showError()
        else if (fragment is PracticeListening2ExamFragment)
            fragment.showError()
        else if (fragment is PracticeSpeakingExamFragment)
            fragment.showError()
    }

    /**
     * Every bounds check in this class compares against this size.
     */
    override fun getCount(): Int {
        return fragments.size
    }
}
