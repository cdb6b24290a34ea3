package app.quiz.model

data class Quiz(
    val question: String,
    val answers: List<String>,
    val correct: Int,
    val level: String? = null,
    val indexInLevel: Int = -1,
    val answerKeys: List<String> = emptyList()
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selectedIndex: Int = -1
}
