/*
 * Serializes a word id, status and source as JSON; source defaults to 1.
 */
package mobi.belmevex.easygerman.model

import com.google.gson.annotations.SerializedName

data class GameData(
    @SerializedName("word_id") var idServer: Int,
    @SerializedName("status") var status: Int,
    @SerializedName("source") var source: Int = 1,
)
