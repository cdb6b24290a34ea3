/*
 * Gson model for one note record from the server: the word, its meaning, pronunciation, plural
 * forms and sync data. Gson sets every field by reflection. Only comment, favorite, id, name and
 * remember have public setters, so other code can change just those five after parsing.
 */
package mobi.belmevex.easygerman.model.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NoteServer {
    @SerializedName("category_id")
    @Expose
    var categoryId: Int? = null
        private set

    @SerializedName("category_local")
    @Expose
    var categoryLocal: Any? = null
        private set

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: Int? = null
        private set

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean? = null
        private set

    @SerializedName("favorite")
    @Expose
    var favorite: Int? = null

    /**
     * The JSON key gt is read into the field genus.
     */
    @SerializedName("gt")
    @Expose
    var genus: String? = null
        private set

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("kind")
    @Expose
    var kind: Any? = null
        private set

    @SerializedName("level")
    @Expose
    var level: Int? = null
        private set

    @SerializedName("mean")
    @Expose
    var mean: String? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phonetic")
    @Expose
    var phonetic: String? = null
        private set

    @SerializedName("plural_noun")
    @Expose
    var pluralNoun: String? = null
        private set

    @SerializedName("plural_noun_pronounce")
    @Expose
    var pluralNounPronounce: String? = null
        private set

    @SerializedName("remember")
    @Expose
    var remember: Int? = null

    @SerializedName("sync_time")
    @Expose
    var syncTime: Int? = null
        private set

    @SerializedName("type")
    @Expose
    var type: String? = null
        private set
}
