/*
 * Pairs a list of answer options with an optional chosen index and whether that choice was
 * correct.
 */
package mobi.belmevex.easygerman.model.game_award

class GameAnswer(var listData: List<String>?, var checkAnswer: CheckAnswer?) {
    data class CheckAnswer(var indexAnswer: Int, var isCorrect: Boolean)
}
