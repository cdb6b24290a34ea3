/*
 * Holds the kind_en and kind_vi strings of a Content kind; both are nullable.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

data class Kind(
    @SerializedName("kind_en")
    val kindEn: String?,
    @SerializedName("kind_vi")
    val kindVi: String?
)
