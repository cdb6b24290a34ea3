/*
 * Gson fills these classes from the reply: the "data" array becomes the channel list, which is
 * null rather than empty when the key is absent.
 */
package mobi.belmevex.easygerman.model.podcast

import com.google.gson.annotations.SerializedName

/** A page of podcast channels (`podcast/category`). */
data class ResponseCategoryPodcast(@SerializedName("data") val data: List<PodcastChannel>?) {
    /**
     * Every field is nullable, so a channel that lacks a key still parses, with null in that
     * field.
     */
    data class PodcastChannel(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("cover_image") val coverImage: String?,
        @SerializedName("type") val type: String?
    )
}
