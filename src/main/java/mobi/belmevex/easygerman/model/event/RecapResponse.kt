/*
 * Gson-mapped recap statistics; each field stays null when its JSON key is absent, and exam counts
 * nest per level in TotalExamId.
 */
package mobi.belmevex.easygerman.model.event

import com.google.gson.annotations.SerializedName

data class RecapResponse(
    @SerializedName("use_time")
    val useTime: Int?,
    @SerializedName("total_new")
    val totalNews: Int?,
    @SerializedName("notes")
    val notes: Int?,
    @SerializedName("categories")
    val categories: Int?,
    @SerializedName("translates")
    val translates: Int?,
    @SerializedName("wrong")
    val wrong: Int?,
    @SerializedName("correct")
    val correct: Int?,
    @SerializedName("total_exam_id")
    val totalExamId: TotalExamId?,
    @SerializedName("total_history")
    val totalHistory: Int?
) {
    /**
     * Each level key A1 through C2 maps to its own nullable count, so a missing level reads as
     * null, not zero.
     */
    data class TotalExamId(
        @SerializedName("A1")
        val a1: Int?,
        @SerializedName("A2")
        val a2: Int?,
        @SerializedName("B1")
        val b1: Int?,
        @SerializedName("B2")
        val b2: Int?,
        @SerializedName("C1")
        val c1: Int?,
        @SerializedName("C2")
        val c2: Int?
    )
}
