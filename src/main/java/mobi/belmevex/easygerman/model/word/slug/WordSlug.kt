/*
 * Carries a name with page and limit values under the JSON keys shown, and page and limit can
 * never be null.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

class WordSlug(
    @SerializedName("name")
    val name: String?,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int
)
