/*
 * Nullable feature toggles that default to false, with two hyphenated JSON keys mapped through
 * SerializedName.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class DetailNewsConfig(
    val like: Boolean? = false,
    val speak: Boolean? = false,
    @SerializedName("speak-ai")
    val speakAi: Boolean? = false,
    @SerializedName("translate-user")
    val translateUser: Boolean? = false,
    val word: Boolean? = false,
)
