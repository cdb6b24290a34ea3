/*
 * Exam result record with score, skill id, time and part map; type defaults to "goethe" but
 * accepts null.
 */
package mobi.belmevex.easygerman.model.exams.answer

class ObjectPushHistoryExam(
    val exam_id: Int,
    val score: Float,
    val skill_id: Int,
    val time: Long,
    val parts: HashMap<String, String>,
    val type:String? = "goethe"
) {
    /**
     * Not a constructor parameter, so it stays null until assigned.
     */
    var created_at: String? = null
}
