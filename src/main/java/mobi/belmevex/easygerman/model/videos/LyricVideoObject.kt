/*
 * Gson fills a list of Datum, one per lyric line; the start and end times are kept as the strings
 * the server sends, unparsed.
 */
package mobi.belmevex.easygerman.model.videos

import com.google.gson.annotations.SerializedName

/** A song's timed lyric lines (`SongSentences/getListLyricsBylanguageCode`). */
class LyricVideoObject(@SerializedName("data") val data: List<Datum>?) {
    /**
     * All fields are var and nullable, so any of them can be missing from a line or replaced after
     * parsing.
     */
    class Datum(
        @SerializedName("start_time") var startTime: String?,
        @SerializedName("end_time") var endTime: String?,
        @SerializedName("sentence_value") var sentenceValue: String?,
        @SerializedName("sentence_ro") var sentenceRo: String?,
        @SerializedName("sentence_hira") var sentenceHira: String?,
        @SerializedName("sentence_vn") var sentenceVn: String?
    ) {
        @Transient
        var isSelected: Boolean = false
    }
}
