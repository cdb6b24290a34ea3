/*
 * Record of a stored exam attempt with score, skill, creation time and string-keyed part values.
 */
package mobi.belmevex.easygerman.model.exams.answer

class ObjectGetHistoryExam(
    val id: Int,
    val exam_id: Int,
    val score: Float,
    val skill: Int,
    val created_at: String,
    val parts: HashMap<String, String>
)
