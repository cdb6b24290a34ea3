/*
 * Holds one word record decoded from JSON by Gson, with nested types mirroring the nested JSON
 * objects; each @SerializedName ties a property to its JSON key, so changing a key string breaks
 * decoding.
 */
package mobi.belmevex.easygerman.model.lock_screen

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a record missing any key still maps, with that property left
 * null; callers must null-check each one.
 */
data class WordDifficult(
    @SerializedName("audio")
    val audio: String?,
    @SerializedName("content")
    val content: Content?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_vi")
    val nameVi: String?,
    @SerializedName("vocabulary_id")
    val vocabularyId: Int?,
    @SerializedName("word")
    val word: String?
) {
    /**
     * Object under the "content" key, holding the nested example, kind and translate objects plus
     * plain strings.
     */
    data class Content(
        @SerializedName("example")
        val example: Example?,
        @SerializedName("gt")
        val gt: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("kind")
        val kind: Kind?,
        @SerializedName("pronounce")
        val pronounce: String?,
        @SerializedName("translate")
        val translate: Translate?
    ) {
        /**
         * Either "ex_en" or "ex_vi" may be null independently.
         */
        data class Example(
            @SerializedName("ex_en")
            val exEn: String?,
            @SerializedName("ex_vi")
            val exVi: String?
        )

        data class Kind(
            @SerializedName("kind_en")
            val kindEn: String?,
            @SerializedName("kind_vi")
            val kindVi: String?
        )

        /**
         * A missing key leaves only that property null.
         */
        data class Translate(
            @SerializedName("tran_en")
            val tranEn: String?,
            @SerializedName("tran_tw")
            val tranTw: String?,
            @SerializedName("tran_vi")
            val tranVi: String?
        )
    }
}
