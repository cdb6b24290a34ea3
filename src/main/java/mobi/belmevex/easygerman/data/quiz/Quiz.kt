/*
 * Quiz question data; selectedAnswer, declared in the body, is left out of equals, copy and
 * toString.
 */
package mobi.belmevex.easygerman.data.quiz

data class Quiz(
    val question: String,
    val answers: List<String>,
    val correct: Int,
) {
    var selectedAnswer: Int = -1
}
