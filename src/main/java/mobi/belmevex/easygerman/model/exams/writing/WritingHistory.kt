/*
 * Gson maps one per-question writing record, which links question_id and history_id to a
 * GradingResult with timestamps, and every field defaults to null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay as raw strings, and no date parsing happens here.
 */
data class WritingHistory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("question_id")
    val questionId: Int? = null,
    @SerializedName("history_id")
    val historyId: Int? = null,
    @SerializedName("result")
    val result: GradingResult? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
