/*
 * Holds one learning record that Gson fills from JSON: each @SerializedName gives the key a
 * property is read from, so renaming a Kotlin property is harmless but editing an annotation
 * string changes which key is read. WordLearning nests a Word, whose Content holds small holder
 * classes, and a separate Note. Every property is nullable, and a key missing from the JSON stays
 * null.
 */
package mobi.belmevex.easygerman.model.learning

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode use all six properties, but note is compared by reference
 * because Note is not a data class.
 */
data class WordLearning(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("word")
    val word: Word?,
    @SerializedName("word_id")
    val wordId: Int?,
    @SerializedName("note")
    val note: Note?,
    @SerializedName("source")
    val source: Int?
) {
    /**
     * All properties start as null, and Gson then sets them by reflection, vals included. Only
     * comment, favorite, id and name are var, so app code can change just those four after
     * parsing.
     */
    class Note(){
        @SerializedName("category_id")
        val categoryId: Int? = null

        /**
         * As Any?, this holds whatever JSON value arrives (for example a string, a Double or a
         * map), so readers must check its runtime type; kind works the same way.
         */
        @SerializedName("category_local")
        val categoryLocal: Any? = null

        @SerializedName("comment")
        var comment: String? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("deleted")
        val deleted: Boolean? = null

        @SerializedName("favorite")
        var favorite: Int? = null

        @SerializedName("gt")
        val gt: String? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("image")
        val image: String? = null

        @SerializedName("kind")
        val kind: Any? = null

        @SerializedName("level")
        val level: Int? = null

        @SerializedName("mean")
        val mean: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("phonetic")
        val phonetic: String? = null

        @SerializedName("plural_noun")
        val pluralNoun: String? = null

        @SerializedName("plural_noun_pronounce")
        val pluralNounPronounce: String? = null

        @SerializedName("sync_time")
        val syncTime: Int? = null

        @SerializedName("type")
        val type: String? = null
    }

    data class Word(
        @SerializedName("audio")
        val audio: String?,
        @SerializedName("content")
        val content: Content?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("level")
        val level: Int?,
        @SerializedName("vocabulary_id")
        val vocabularyId: Int?,
        @SerializedName("word")
        val word: String?
    ) {
        /**
         * A missing nested object leaves its property null, while an object present with missing
         * keys yields an instance whose fields are null.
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
            @SerializedName("plural_noun")
            val pluralNoun: PluralNoun?,
            @SerializedName("pronounce")
            val pronounce: String?,
            @SerializedName("translate")
            val translate: Translate?
        ) {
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

            data class PluralNoun(
                @SerializedName("pn")
                val pn: String?,
                @SerializedName("w")
                val w: String?
            )

            /**
             * Gson ignores any key in this JSON object other than these three.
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
}
