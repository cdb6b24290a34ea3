/*
 * Holds the pn and w strings read from a Content plural_noun object; both are nullable.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

data class PluralNoun(
    @SerializedName("pn")
    val pn: String?,
    @SerializedName("w")
    val w: String?
)
