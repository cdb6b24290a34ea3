/*
 * Converts between a stored offline record, whose data field holds a JSON array, and a list of
 * online text segments, each with optional audio and an optional map of translations. create
 * parses offline.data with Gson into that list, and toOfflineContent serializes a list back into a
 * record keyed by the news id.
 */
package mobi.belmevex.easygerman.model.news.split_translation

import app.ui.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class NewsSplitTranslationOnline(
    @SerializedName("text") val text: String,
    @SerializedName("audio") val audio: String?,
    @SerializedName("translations") val translations: Map<String, String>?
) {
    companion object {
        fun create(offline: NewsSplitTranslationOffline): List<NewsSplitTranslationOnline>? {
            return try {
                // The anonymous TypeToken subclass keeps the List element type, which erasure
                // would otherwise lose.
                Gson().fromJson<List<NewsSplitTranslationOnline>>(
                    offline.data,
                    object : TypeToken<List<NewsSplitTranslationOnline>>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        fun toOfflineContent(
            newsId: String,
            content: List<NewsSplitTranslationOnline>
        ): NewsSplitTranslationOffline {
            return NewsSplitTranslationOffline(
                newsId,
                content.toJsonString()
            )
        }
    }
}
