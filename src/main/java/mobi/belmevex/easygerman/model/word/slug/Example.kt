/*
 * Holds the ex_en and ex_vi strings of a Content example; both are nullable.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

data class Example(
    @SerializedName("ex_en")
    val exEn: String?,
    @SerializedName("ex_vi")
    val exVi: String?
)
