/*
 * Gson maps one exam history record from snake_case JSON keys such as exam_id and
 * writing_histories, and any missing key leaves its nullable field null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.SerializedName

/**
 * parts is a string-to-string map taken as-is from the JSON object, and writingHistories holds the
 * per-question WritingHistory entries.
 */
data class HistoryWritingExamObject(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("exam_id")
    val examId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("skill")
    val skill: Int? = null,
    @SerializedName("parts")
    val parts: Map<String, String>? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("writing_histories")
    val writingHistories: List<WritingHistory>? = null
)
