/*
 * Gson maps a quiz question and its answer options from JSON; any field whose key is absent
 * becomes null.
 */
package mobi.belmevex.easygerman.model.game_award

import com.google.gson.annotations.SerializedName

data class QuestionGameAward(
    @SerializedName("answer")
    val answer: List<String>?,
    @SerializedName("correct")
    val correct: Int?,
    @SerializedName("question")
    val question: String?
)
