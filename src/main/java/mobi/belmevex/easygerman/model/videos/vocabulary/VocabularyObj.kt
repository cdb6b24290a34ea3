/*
 * Gson model for a vocabulary response: an "Err" value of any JSON type and a list of sentence
 * records, each with timing strings, several text forms of the sentence and a list of word
 * entries. Every field is nullable, list elements included, so callers must null-check at each
 * level.
 */
package mobi.belmevex.easygerman.model.videos.vocabulary

import com.google.gson.annotations.SerializedName

data class VocabularyObj(
    @field:SerializedName("Err")
    val err: Any?,
    @field:SerializedName("Data")
    val listData: List<Data?>?
) {
    /**
     * One sentence record; start and end times stay as the strings received, with no parsing here.
     */
    data class Data(
        @field:SerializedName("end_time")
        val endTime: String?,
        @field:SerializedName("id")
        val id: Int?,
        @field:SerializedName("listword")
        val listWord: List<ListWord?>?,
        @field:SerializedName("sentence_hira")
        val sentenceHira: String?,
        @field:SerializedName("sentence_ro")
        val sentenceRo: String?,
        @field:SerializedName("sentence_trans")
        val sentenceTrans: String?,
        @field:SerializedName("sentence_value")
        val sentenceValue: String?,
        @field:SerializedName("song_id")
        val songId: Int?,
        @field:SerializedName("song_period_id")
        val songPeriodId: Int?,
        @field:SerializedName("start_time")
        val startTime: String?
    ) {
        /**
         * A word entry holding its meaning, phonetic and level id, plus song_sentence_id and
         * word_id keys.
         */
        data class ListWord(
            @field:SerializedName("component_value")
            val componentValue: String?,
            @field:SerializedName("level_id")
            val levelId: Int?,
            @field:SerializedName("meaning")
            val meaning: String?,
            @field:SerializedName("phonetic")
            val phonetic: String?,
            @field:SerializedName("song_sentence_id")
            val songSentenceId: Int?,
            @field:SerializedName("word_id")
            val wordId: Int?
        )
    }
}
