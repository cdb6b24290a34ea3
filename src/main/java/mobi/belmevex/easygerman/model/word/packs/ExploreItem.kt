/*
 * Holds one explore pack parsed by Gson: id, slug, status, name_en and name_vi names, and its
 * vocabulary.
 */
package mobi.belmevex.easygerman.model.word.packs

import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.word.WordsNewItem

/**
 * Every field is var, so a parsed item can change in place; vocabulary is nullable, so callers
 * must handle a missing word list.
 */
data class ExploreItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name_en")
    var nameEn: String,
    @SerializedName("name_vi")
    var nameVi: String,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("vocabulary")
    var vocabulary: ArrayList<WordsNewItem>?
)
