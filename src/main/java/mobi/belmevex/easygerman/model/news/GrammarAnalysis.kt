/*
 * Gson model of a grammar analysis whose fields all have defaults; two snake_case JSON keys map
 * onto camelCase properties.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class GrammarAnalysis(
    @SerializedName("grammar_points")
    val grammarPoints: List<GrammarPoint> = emptyList(),
    val meaning: String = "",
    @SerializedName("similar_example")
    val similarExample: SimilarExample = SimilarExample(),
    val structure: Structure = Structure()
)
