/*
 * Gson maps a response envelope of success flag, message and HistoryExamData payload; any key
 * missing from the JSON leaves its field null.
 */
package mobi.belmevex.easygerman.model.exams.writing

import com.google.gson.annotations.SerializedName

data class HistoryExamObject(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: HistoryExamData? = null
)
