/*
 * Maps a local WordReviewItem into Gson-serializable shapes whose keys are the JSON field names
 * used in sync. The outer class is built from an entry: its init copies the word, phonetic,
 * meaning, level, kind, genus and plural, and puts defaults in place of nulls. The nested create
 * and update shapes take no constructor arguments, so their fields are set one by one after
 * creation.
 */
package mobi.belmevex.easygerman.util.sync

import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.word.WordReviewItem

class EntryServer (entry: WordReviewItem) {


    /**
     * Stays -1 after construction, since init never reads an id from the entry.
     */
    @SerializedName("id")
    var id: Int = -1
    @SerializedName("name")
    var name: String = ""
    @SerializedName("phonetic")
    var phonetic: String ?= null
    @SerializedName("mean")
    var mean: String = ""
    @SerializedName("level")
    var level: Int = 0
    /**
     * Also left at -1 by init.
     */
    @SerializedName("category_id")
    var category_id: Int = -1
    /**
     * This field and the rest below except gt, type and plural_noun keep their declared defaults,
     * because init does not set them.
     */
    @SerializedName("created_at")
    var created_at: Int = 0
    @SerializedName("sync_time")
    var sync_time: Int = 0
    @SerializedName("category_local")
    var category_local: String ?= null
    @SerializedName("comment")
    var comment: String?= null
    @SerializedName("kind")
    var kind: String?= null
    @SerializedName("deleted")
    var deleted: Boolean = false
    @SerializedName("remember")
    var remember: Int = 0
    @SerializedName("favorite")
    var favorite : Int = 0
    @SerializedName("gt")
    var gt: String?= null
    @SerializedName("type")
    var type: String?= null
    @SerializedName("plural_noun")
    var plural_noun: String?= null
    @SerializedName("plural_noun_pronounce")
    var plural_noun_pronounce: String?= null



    /**
     * Create payload with the same keys as the outer class, minus id, created_at, sync_time and
     * deleted.
     */
    class EntryServerPost {
        @SerializedName("name")
        var name: String ?= null
        @SerializedName("phonetic")
        var phonetic: String ?= null
        @SerializedName("mean")
        var mean: String ?= null
        @SerializedName("level")
        var level: Int = 0
        /**
         * Defaults to 0 here, unlike -1 in the outer class.
         */
        @SerializedName("category_id")
        var category_id: Int = 0
        @SerializedName("category_local")
        var category_local: String ?= null
        @SerializedName("comment")
        var comment: String? = null
        @SerializedName("kind")
        var kind: String? = null
        @SerializedName("remember")
        var remember: Int = 0
        @SerializedName("favorite")
        var favorite : Int = 0
        @SerializedName("gt")
        var gt: String?= null
        @SerializedName("type")
        var type: String?= null
        @SerializedName("plural_noun")
        var plural_noun: String?= null
        @SerializedName("plural_noun_pronounce")
        var plural_noun_pronounce: String?= null
    }

    class EntryServerPut() {
        var id: Int = 0
        var name: String?= null
        var phonetic: String?= null
        var mean: String?= null
        var level: Int = 0
        var category_id: Int = 0
        var category_local: String ?= null
        var comment: String? = null
        var type: String? = null
        var kind: String? = null
        var remember: Int = 0
        var favorite : Int = 0
        var gt: String?= null
        var plural_noun: String?= null
        var plural_noun_pronounce: String?= null
    }

    /**
     * Runs after the property initializers, so the first four assignments repeat the defaults, and
     * name is then replaced by entry.word.
     */
    init {
        id = -1
        name = ""
        mean = ""
        category_id = -1
        // In the phonetic step below, null becomes "" and trim runs after the brackets are
        // removed, so " 「ha:us」 " gives "ha:us".
        name = entry.word
        // strip the 「」 brackets around the phonetic text
        phonetic =
            if (entry.phonetic != null ) Regex("[\u300c\u300d]").replace(entry.phonetic!!, "").trim() else ""
        // A null meaning becomes the literal "mean", while null kind, genus and plural become "".
        mean = entry.mean ?: "mean"
        level = entry.level
        kind = entry.kind ?: ""
        gt = entry.genus ?: ""
        plural_noun = entry.plural ?: ""
        // Every object built by this constructor gets type "word".
        type = "word"
    }
}
