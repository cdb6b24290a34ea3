/*
 * Groups nullable on/off flags that Gson reads from JSON, each defaulting to false.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class NewsConfig(
    val camera: Boolean? = false,
    val like: Boolean? = false,
    val history: Boolean? = false,
    val analysis: Boolean? = false,
    val audio: Boolean? = false,
    val game: Boolean? = false,
    val store: Boolean? = false,
    @SerializedName("roll-call") val rollCall: Boolean? = false
)
