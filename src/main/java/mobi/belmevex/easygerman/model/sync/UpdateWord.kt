/*
 * Request body for changing one note. Gson writes it with note_id plus most of the keys that
 * NoteServer reads.
 */
package mobi.belmevex.easygerman.model.sync

import com.google.gson.annotations.SerializedName

/**
 * level and favorite have defaults but come before parameters without defaults, so a caller who
 * skips them must name the later arguments. Under Gson's default settings, null optional fields
 * are left out of the JSON.
 */
data class UpdateWord(

    @SerializedName("note_id")
    val noteId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("mean")
    val mean: String,

    @SerializedName("phonetic")
    val phonetic: String,

    @SerializedName("gt")
    val genus: String?,

    @SerializedName("plural_noun")
    val pluralNoun: String?,

    @SerializedName("plural_noun_pronounce")
    val pluralNounPronounce: String?,

    @SerializedName("remember")
    val remember: Int,

    @SerializedName("comment")
    val comment: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("kind")
    val kind: String?,

    @SerializedName("favorite")
    val favorite: Int = 0,

    @SerializedName("category_local")
    val categoryLocal: String?,

    )
