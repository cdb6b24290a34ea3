/*
 * Gson reads the reply's "data" array into episode records held in detailPodcast, a property name
 * that differs from the JSON key it maps.
 */
package mobi.belmevex.easygerman.model.podcast

import com.google.gson.annotations.SerializedName

/** A page of one channel's episodes (`podcast/category/{id}/newsletter`). */
data class ResponseDetailPodcast(@SerializedName("data") val detailPodcast: List<DetailPodcast>?) {
    /**
     * Only link is var, so it can be replaced after parsing; the other fields stay as the server
     * sent them, each null when absent.
     */
    data class DetailPodcast(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("pub_date") val pubDate: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("name_audio") val nameAudio: String?,
        @SerializedName("link") var link: String?
    )
}
