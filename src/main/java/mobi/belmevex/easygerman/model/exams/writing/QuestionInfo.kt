/*
 * Carries a question id, a history id and content text; language is "en" unless a value is passed
 * in.
 */
package mobi.belmevex.easygerman.model.exams.writing

class QuestionInfo(
    val question_id: Int,
    val history_id: Int,
    val content: String,
    val language: String = "en"
)
