/*
 * Pairs a word with a language code for JSON serialization.
 */
package mobi.belmevex.easygerman.model.gpt

import com.google.gson.annotations.SerializedName

class GPTRequest(
    @SerializedName("word")
    val word: String,
    @SerializedName("lang")
    val lang: String
)
