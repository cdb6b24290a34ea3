/*
 * A grammar topic list entry with plain and HTML titles, counts of parts and exercises, and a sort
 * position.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarTopicResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("title_html") val titleHtml: String,
    @SerializedName("total_parts") val totalParts: Int,
    @SerializedName("total_exercises") val totalExercises: Int,
    @SerializedName("sort_order") val sortOrder: Int
)
