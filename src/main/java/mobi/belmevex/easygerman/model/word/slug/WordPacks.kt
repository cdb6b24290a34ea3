/*
 * Groups one pack as parsed by Gson: an id, a count, two vocabulary strings and a list of Word
 * entries.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

/**
 * Both the list and its items may be null.
 */
data class WordPacks(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("vocabulary_en")
    val vocabularyEn: String?,
    @SerializedName("vocabulary_vi")
    val vocabularyVi: String?,
    @SerializedName("word")
    val word: List<Word?>?
)
