/*
 * Holds one translation of a news item, with its vote counts and author, and maps each property to
 * a JSON key through SerializedName.
 */
package mobi.belmevex.easygerman.model.news.translation

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class NewsTranslation(
    @SerializedName("id") val id: Int,
    @SerializedName("news_id") val newsId: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("content") var content: String,
    @SerializedName("like") var like: Int,
    @SerializedName("dislike") var dislike: Int,
    @SerializedName("country") val country: String,
    @SerializedName("voted") var voted: Int?,
    @SerializedName("user") val author: Author,
) {
    data class Author(
        @SerializedName("id") val id: String,
        @SerializedName("username") val name: String
    ) {
        /**
         * Each toJson and create call builds a fresh Gson instance, so no serializer state is
         * shared between calls.
         */
        fun toJson(): String = GsonBuilder().create().toJson(this)

        companion object {
            fun create(json: String): Author = GsonBuilder().create().fromJson(json, Author::class.java)
        }
    }

    /**
     * Serialization uses the current values of the var fields content, like, dislike and voted,
     * which can change after parsing.
     */
    fun toJson(): String = GsonBuilder().create().toJson(this)

    companion object {
        fun create(json: String): NewsTranslation =
            GsonBuilder().create().fromJson(json, NewsTranslation::class.java)
    }
}
