/*
 * Groups nullable feature flags, each false by default; SerializedName maps the hyphenated JSON
 * keys onto the camelCase properties, while progress and flascard match their JSON keys by name.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class WordConfig(
    val progress: Boolean? = false,
    val flascard: Boolean? = false,
    @SerializedName("game-match")
    val gameMatch: Boolean? = false,
    @SerializedName("game-speak")
    val gameSpeak: Boolean? = false,
    @SerializedName("game-arrange")
    val gameArrange: Boolean? = false,
    @SerializedName("speak-ai")
    val speakAi: Boolean? = false
)
