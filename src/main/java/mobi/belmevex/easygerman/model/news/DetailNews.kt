/*
 * Models a news item that Gson reads from and writes to JSON, mapping snake-case keys through
 * SerializedName. The nested Content holds the media and body and converts to and from JSON on its
 * own. Gson skips Transient fields in both directions. getTimeMilies turns the date into epoch
 * milliseconds, and displayImage chooses which image to show.
 */
package mobi.belmevex.easygerman.model.news

import android.annotation.SuppressLint
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

data class DetailNews(

    @SerializedName("_id")
    var id: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("link")
    var link: String,

    @SerializedName("image")
    var image: String?,

    @SerializedName("date")
    val date: String,

    @SerializedName("tag")
    val tag: String?,

    @SerializedName("type")
    val type: String,

    @SerializedName("content")
    val content: Content,

    @SerializedName("level_goethe")
    val levelGoethe: HashMap<String, ArrayList<String>>,

    @SerializedName("source")
    val source: String,


    @SerializedName("kind")
    val kind: String? = null,

    @SerializedName("level")
    val level: Int? = null

) {

    /**
     * These fields are declared in the body, not the constructor, so equals, hashCode, copy and
     * toString leave them out.
     */
    @SerializedName("is_in_notebook")
    var isInNotebook: Boolean = false

    @SerializedName("notebook_ids")
    var notebookIds: List<Int>? = null

    @Transient
    var imageLocal: String? = null

    @Transient
    var isFromServer = false

    data class Content(
        var video: String?,
        val audio: String?,
        val body: String?,
        val mark: List<Marks>?
    ) {
        fun toJson(): String {
            val gson = GsonBuilder().create()
            return gson.toJson(this)
        }

        companion object {
            fun create(json: String): Content {
                val gson = GsonBuilder().create()
                return gson.fromJson(json, Content::class.java)
            }
        }
    }

    fun toJson(): String {
        val gson = GsonBuilder().create()
        return gson.toJson(this)
    }

    @SuppressLint("SimpleDateFormat")
    fun getTimeMilies(): Long {
        // This fallback is returned when parsing fails, so an unparseable date reads as the
        // current time.
        val defTime = System.currentTimeMillis()
        // The pattern expects year-month-day, then 24-hour time with minutes, and is parsed in the
        // device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return try {
            val date: Date = sdf.parse(this.date)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            defTime
        }

    }

    fun displayImage(): String? {
        // A null or empty local path falls back to the remote image, which may itself be null.
        return imageLocal?.takeIf { it.isNotEmpty() } ?: image
    }


    companion object {
        fun create(json: String): DetailNews {
            return GsonBuilder().create().fromJson(json, DetailNews::class.java)
        }
    }
}
