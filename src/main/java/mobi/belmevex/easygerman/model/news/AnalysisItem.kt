/*
 * Type, explanation and word strings, each defaulting to empty when omitted.
 */
package mobi.belmevex.easygerman.model.news

data class AnalysisItem(
    val type: String = "",
    val explanation: String = "",
    val word: String = ""
)
