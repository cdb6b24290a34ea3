/*
 * Holds one vocabulary entry as Gson reads it from JSON: its text, audio, level, status and ids,
 * plus a nested Content value.
 */
package mobi.belmevex.easygerman.model.word.slug

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent keys.
 */
data class Word(
    @SerializedName("content")
    val content: Content?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("vocabulary_id")
    val vocabularyId: Int?,
    @SerializedName("word")
    val word: String?,
    @SerializedName("audio")
    val audio: String?,
)
