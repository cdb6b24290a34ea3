/*
 * Submits the answer for one exam item, by index and url, through the activity's adapter.
 */
package mobi.belmevex.easygerman.activity.exam

internal class LoadItemCoroutine(
    private val activity: ExamQuestionActivity,
    private val index: Int,
    private val url: String
) {
    fun run() {
        activity.examAdapter.submitAnswer(index, url, activity.examSession)
    }
}
