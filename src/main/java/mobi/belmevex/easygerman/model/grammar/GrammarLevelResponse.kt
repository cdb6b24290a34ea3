/*
 * Summary of one grammar level: its number, code, item total, and whether it is locked.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarLevelResponse(
    @SerializedName("level") val level: Int,
    @SerializedName("level_code") val levelCode: String,
    @SerializedName("total") val total: Int,
    @SerializedName("is_locked") val isLocked: Boolean
)
