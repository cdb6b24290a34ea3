/*
 * Wraps a list of GameData entries under the JSON key "data".
 */
package mobi.belmevex.easygerman.model

import com.google.gson.annotations.SerializedName

data class MiniGameData(
    @SerializedName("data") val data: List<GameData>,
)
