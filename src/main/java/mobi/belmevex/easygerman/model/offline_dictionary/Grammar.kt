/*
 * Models one grammar entry read by Gson, whose tags arrive either as a ready string or as a JSON
 * list.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

class Grammar(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    val tagStr: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("contents") val contentsResults: List<GrammarContent>?,
    @SerializedName("tag") private val tagObj: List<String>? = null
) {

    /**
     * Uses tagStr first. Otherwise it serializes the tag list back to JSON, so ["a","b"] becomes
     * the string ["a","b"]. It returns null when both are absent.
     */
    val tag: String?
        get() {
            return try {
                tagStr ?: tagObj?.let { Gson().toJson(it) }
            } catch (e: JsonSyntaxException) {
                null
            }
        }

    @Transient var isFavorite: Boolean? = null
}
