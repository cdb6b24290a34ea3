/*
 * Gson model of a pronunciation-assessment reply: overall scores, timing and texts, plus per-word
 * results in a nested class.
 */
package mobi.belmevex.easygerman.model.recognize

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because any JSON key may be missing; only accuracyScore is var, so it
 * alone can be changed after parsing.
 */
data class PronunciationsResponse(
    @SerializedName("accuracy_score")
    var accuracyScore: Double?,
    @SerializedName("completeness_score")
    val completenessScore: Double?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("fluency_score")
    val fluencyScore: Double?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("pronunciation_score")
    val pronunciationScore: Double?,
    @SerializedName("recognized_text")
    val recognizedText: String?,
    @SerializedName("reference_text")
    val referenceText: String?,
    @SerializedName("word_results")
    val wordResults: List<WordResult>?
) {
    /**
     * One element of word_results, mapped from snake_case keys.
     */
    data class WordResult(
        @SerializedName("accuracy_score")
        val accuracyScore: Double?,
        @SerializedName("error_type")
        val errorType: String?,
        @SerializedName("word")
        val word: String?
    )
}
