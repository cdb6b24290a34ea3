/*
 * Reply echoing the word and language, with an id and the text result read from key res.
 */
package mobi.belmevex.easygerman.model.gpt

import com.google.gson.annotations.SerializedName

class GPTResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("word")
    val word: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("res")
    val result: String
)
