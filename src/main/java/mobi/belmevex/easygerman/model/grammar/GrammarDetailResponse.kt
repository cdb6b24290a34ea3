/*
 * A full grammar topic parsed from JSON, with plain and HTML titles, its content parts, and
 * exercises whose questions carry the answers.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarDetailResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("title_html") val titleHtml: String,
    @SerializedName("parts") val parts: List<GrammarPart>,
    @SerializedName("exercises") val exercises: List<GrammarExercise>
)
