/*
 * Pairs a resource id with its current score, without Gson annotations.
 */
package mobi.belmevex.easygerman.model.reward

data class AnalysisResource(
    val resourceId: Int,
    val currentScore: Int
)
