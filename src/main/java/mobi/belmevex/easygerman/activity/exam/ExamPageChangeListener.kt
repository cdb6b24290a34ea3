/*
 * Scrolls the exam pager to a tapped page after a half-second delay, ignoring out-of-range
 * positions and the page already shown.
 */
package mobi.belmevex.easygerman.activity.exam

import mobi.belmevex.easygerman.listener.ItemClickListener
import android.os.Handler
import android.os.Looper

class ExamPageChangeListener(private val activity: ExamQuestionActivity) :
    ItemClickListener {

    override fun onItemClick(position: Int) {
        if (position < 0 || position >= activity.examAdapter.count || position == activity.currentPage) {
            return
        }

        // Posting to the main looper keeps the pager change on the UI thread, with a 500 ms delay.
        Handler(Looper.getMainLooper())
            .postDelayed({ scrollToPage(activity, position) }, 500)
    }

    companion object {
        private fun scrollToPage(activity: ExamQuestionActivity, position: Int) {
            activity.binding.viewPager.setCurrentItem(position, true)
        }
    }
}
