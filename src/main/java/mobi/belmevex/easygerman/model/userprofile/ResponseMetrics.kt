/*
 * Gson maps a JSON object of per-category counts onto these nullable Int fields.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class ResponseMetrics(
    @SerializedName("categories")
    val categories: Int?,
    @SerializedName("new_translates")
    val newTranslates: Int?,
    @SerializedName("news")
    val news: Int?,
    @SerializedName("notes")
    val notes: Int?,
    @SerializedName("translate")
    val translates: Int?,
    @SerializedName("videos")
    val videos: Int?,
    @SerializedName("newsRead")
    val newsRead: Int?
)
