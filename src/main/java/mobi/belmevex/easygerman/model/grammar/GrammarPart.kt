/*
 * One numbered content section of a grammar topic.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarPart(
    @SerializedName("id") val id: Int,
    @SerializedName("part_number") val partNumber: Int,
    @SerializedName("content") val content: String
)
