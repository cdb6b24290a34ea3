/*
 * Immutable Gson model of one exam history record; @SerializedName maps snake_case keys such as
 * exam_id and created_at onto camelCase properties, and every field defaults to null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.SerializedName

data class HistoryExamData(
    @SerializedName("exam_id") val examId: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("skill") val skill: Int? = null,
    @SerializedName("score") val score: Float? = null,
    @SerializedName("parts") val parts: Map<String, String>? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: Int? = null
)
