/*
 * Holds one correction: the original answer, suggested fix and explanation, in camelCase.
 */
package mobi.belmevex.easygerman.aichat.model

data class CorrectionItem(
    val originalAnswer: String,
    val suggestedCorrection: String,
    val explanation: String
)
