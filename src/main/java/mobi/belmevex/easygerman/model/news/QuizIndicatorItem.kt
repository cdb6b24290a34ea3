/*
 * Pairs a quiz indicator label with whether that answer was correct.
 */
package mobi.belmevex.easygerman.model.news

data class QuizIndicatorItem(
    val label: String,
    val isCorrect: Boolean
)
