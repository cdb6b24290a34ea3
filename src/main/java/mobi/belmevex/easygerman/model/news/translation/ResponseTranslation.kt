package mobi.belmevex.easygerman.model.news.translation

import com.google.gson.annotations.SerializedName

/** A page of the user's own news translations (`translate/user`). */
data class ResponseTranslation(@SerializedName("result") val result: Result?) {
    data class Result(@SerializedName("data") val data: MutableList<Data>?) {
        data class Data(
            @SerializedName("id") val id: Int,
            @SerializedName("news_id") val newsId: String,
            @SerializedName("title") val title: String?,
            @SerializedName("country") val country: String?,
            @SerializedName("created_at") val createdAt: String?
        ) {
            @Transient var time: String = ""
            @Transient var resourceImage: Int = 0
        }
    }
}

/** A row of the translations list: 0 date, 1 translation, 2 divider, 3 end space. */
data class TranslationType(val type: Int, val data: Any?)
