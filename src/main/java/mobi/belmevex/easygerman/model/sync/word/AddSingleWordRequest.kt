/*
 * Gson request body for one word record, covering text, meaning, phonetic and plural forms and
 * integer favorite, level and remember values. It can point to a category either by a numeric
 * category_id or by a category_local string.
 */
package mobi.belmevex.easygerman.model.sync.word

import com.google.gson.annotations.SerializedName

/**
 * Property names repeat the JSON keys exactly, and as a data class it gets value equality,
 * toString and copy.
 */
data class AddSingleWordRequest(
    @SerializedName("category_id")
    val category_id: Int?,
    @SerializedName("category_local")
    val category_local: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("favorite")
    val favorite: Int?,
    @SerializedName("gt")
    val gt: String?,
    @SerializedName("kind")
    val kind: String?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("mean")
    val mean: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phonetic")
    val phonetic: String?,
    @SerializedName("plural_noun")
    val plural_noun: String?,
    @SerializedName("plural_noun_pronounce")
    val plural_noun_pronounce: String?,
    @SerializedName("remember")
    val remember: Int?,
    @SerializedName("type")
    val type: String?
)
