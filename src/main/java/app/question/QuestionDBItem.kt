package app.question

/**
 * dataJson is nullable, so readers must handle a question without a payload.
 */
data class QuestionDBItem(
    val type : String,
    val dataJson : String?)
