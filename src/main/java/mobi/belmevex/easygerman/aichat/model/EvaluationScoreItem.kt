/*
 * Pairs a score title with its percentage value as one immutable item.
 */
package mobi.belmevex.easygerman.aichat.model

data class EvaluationScoreItem(
    val title: String,
    val scorePercent: Int
)
