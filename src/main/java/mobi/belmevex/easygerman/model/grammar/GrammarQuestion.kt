/*
 * A quiz question with options and an untyped answer, read through correctIndex or correctText.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarQuestion(
    @SerializedName("text") val text: String,
    @SerializedName("answer") val answer: Any?,
    @SerializedName("options") val options: List<String>
)
