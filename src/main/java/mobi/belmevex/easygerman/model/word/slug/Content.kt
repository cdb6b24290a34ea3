/*
 * Gson model of one word's content, grouping its example, kind, plural_noun and translate objects.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any JSON key may be missing and callers must check each one.
 */
data class Content(
    @SerializedName("example")
    val example: Example?,
    @SerializedName("gt")
    val gt: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("kind")
    val kind: Kind?,
    @SerializedName("plural_noun")
    val pluralNoun: PluralNoun?,
    @SerializedName("pronounce")
    val pronounce: String?,
    @SerializedName("translate")
    val translate: Translate?
)
