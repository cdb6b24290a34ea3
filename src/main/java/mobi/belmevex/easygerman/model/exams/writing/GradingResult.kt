/*
 * Immutable Gson model with the same five JSON keys as DetailQuestionGradedObject.Data; every
 * parameter defaults to null, so missing keys stay null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.SerializedName

data class GradingResult(
    @SerializedName("overview") val overview: Map<String, Int>? = null,
    @SerializedName("details") val details: Map<String, String>? = null,
    @SerializedName("suggestions_raw") val suggestionsRaw: String? = null,
    @SerializedName("improved_text") val improvedText: String? = null,
    @SerializedName("raw_response") val rawResponse: String? = null
)
