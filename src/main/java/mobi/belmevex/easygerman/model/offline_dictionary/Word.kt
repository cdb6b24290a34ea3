/*
 * Models one dictionary entry whose rich data arrives as JSON text in string fields and is turned
 * into objects by Gson when a getter is read. The two content getters parse contentStr into two
 * different shapes, Content and ContentData, and each keeps its result in its own cache.
 * Conjugation, word family and synonyms are parsed again on every access. Several helpers build
 * display strings from the parsed content and pronunciation: short meanings, up to three word
 * kinds, pronunciation text and text to speak. The fields marked @Transient hold UI state, and
 * Gson leaves them out when it reads or writes the object.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import errors.DataParseException

import java.util.HashMap

import mobi.belmevex.easygerman.model.faztaa.Conj
import mobi.belmevex.easygerman.model.faztaa.DictWordFaztaa
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData

import org.json.JSONException

class Word(
    var id: Int,
    var word: String,
    var keyword: String?,
    var pronounceInput: String?,
    var compound: String?,
    var kindStr: String?,
    var snymStr: String?,
    var contentStr: String?,
    var isEnVi: Boolean? = null,
    var wordFamilyStr: String? = null,
    var conjugationStr: String? = null,
    @SerializedName("word_grammar") var wordGrammar: Conj? = null,
    @SerializedName("conjugation") var adjN: AdjN? = null,
    var translationMeaning: String? = null
) {
    @Transient
    var wordSetter: Spanned? = null

    @Transient
    var tagDictState: MutableList<Int> = mutableListOf()

    /**
     * This field and the next three are not transient, so Gson writes and reads them along with
     * the constructor fields.
     */
    var isShowMoreCompounds = false

    var canShowMoreCompounds = false

    var objectFaztaa: DictWordFaztaa? = null

    var type: String? = null

    // Parsed from contentStr on first access and cached
    @Transient
    private var contentObjCache: MutableList<Content>? = null

    @Transient
    private var contentDataCache: MutableList<ContentData>? = null

    @Transient
    var isFavorite: Boolean? = null

    @Transient
    var canShowTag: Boolean? = null

    @Transient
    var conjugationData: MutableList<ConjugationData>? = null

    @Transient
    var goetheTag: String? = null

    /**
     * Sets compound and contentStr to empty strings. Gson returns null for empty input, so
     * contents and contentData return an empty list for such a word.
     */
    constructor(id: Int, word: String, pronounce: String?, keyword: String?) : this(
        id = id,
        word = word,
        pronounceInput = pronounce,
        keyword = keyword,
        compound = "",
        kindStr = null,
        snymStr = null,
        contentStr = ""
    )

    /**
     * The first non-null parse is cached. A null parse, for example from a null or empty
     * contentStr, is not cached, so the next read parses again. Syntax errors give an empty list,
     * and that empty list is cached.
     */
    val contents: MutableList<Content>
        get() {
            contentObjCache?.let {
                return it  ?: mutableListOf()
            }
            val type = object : TypeToken<MutableList<Content>>() {}.type
            val result: MutableList<Content>? = try {
                Gson().fromJson(contentStr, type)
            } catch (e: JsonSyntaxException) {
                mutableListOf()
            } catch (e: JSONException) {
                mutableListOf()
            } catch (e: DataParseException) {
                mutableListOf()
            }
            contentObjCache = result
            return result ?: mutableListOf()
        }

    /**
     * Reads the same contentStr as contents, but as ContentData, whose examples are integers. It
     * keeps its own cache, so changes made to Content objects are not seen here.
     */
    val contentData: MutableList<ContentData>
        get() {
            contentDataCache?.let {
                return it  ?: mutableListOf()
            }
            val type = object : TypeToken<MutableList<ContentData>>() {}.type
            val result: MutableList<ContentData>? = try {
                Gson().fromJson(contentStr, type)
            } catch (e: JsonSyntaxException) {
                mutableListOf()
            } catch (e: JSONException) {
                mutableListOf()
            } catch (e: DataParseException) {
                mutableListOf()
            }
            contentDataCache = result
            return result ?: mutableListOf()
        }

    /**
     * The first callback value is the base pronunciation, and only when de is empty. The second is
     * de wrapped in brackets. For example, base "/ab/" with no de gives "ab" and "[]", while de
     * "/x  y /" gives "" and "[x y]". A JSON syntax error yields "" and an empty bracketed span.
     */
    fun getPronounceElements(onResult: (String?, Spanned?) -> Unit) {
        try {
            // A null pronounceInput is read as "{}", which gives a Pronounce whose fields are both
            // null. The elvis covers Gson returning null, for example for empty input.
            val pronounce = Gson().fromJson(pronounceInput ?: "{}", Pronounce::class.java) ?: Pronounce(null, null)
            val baseP = if (pronounce.base.isNullOrEmpty()) "" else pronounce.base.toString()
            val deP = if (pronounce.de.isNullOrEmpty()) "" else pronounce.de.toString()

            val innerP = if (deP.isNotEmpty()) "" else if (baseP.isNotEmpty()) baseP else if (pronounce.de.isNullOrEmpty()) "" else pronounce.de.toString()

            // Runs of whitespace collapse to one space and slashes are dropped. Trimming happens
            // after the brackets are added, so the replace of " ]" removes a trailing space that
            // was left inside the bracket.
            onResult(innerP.replace("\\s{2,}".toRegex(), " ").replace("/", "").trim(), HtmlCompat.fromHtml(("[" + deP.replace("\\s{2,}".toRegex(), " ").replace("/", "") + "]").trim().replace(" ]", "]"), HtmlCompat.FROM_HTML_MODE_LEGACY))
        } catch (e: JsonSyntaxException) {
            onResult("", HtmlCompat.fromHtml("[<font color=\"#000000\"></font>]",HtmlCompat.FROM_HTML_MODE_LEGACY))
        } catch (e: DataParseException) {
            onResult("", HtmlCompat.fromHtml("[<font color=\"#000000\"></font>]",HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
    }
    /**
     * Returns null for a null pronounceInput and "" when the parse gives null or fails. Because
     * innerP is empty whenever de is set, the result is de when present and otherwise base. For
     * example, base "/ab/" gives "ab".
     */
    val pronounceStr: String? get() {
        return try {
            val pronounce = Gson().fromJson(pronounceInput ?: return null, Pronounce::class.java)
                ?: return ""

            val baseP = if (pronounce.base.isNullOrEmpty()) "" else pronounce.base.toString() + " "
            val deP = if (pronounce.de.isNullOrEmpty()) "" else pronounce.de.toString() + " "
            val innerP =
                if (deP.isNotEmpty()) "" else if (baseP.isNotEmpty()) baseP else if (pronounce.de.isNullOrEmpty()) "" else pronounce.de.toString()

            return (innerP + deP).trim().replace("\\s{2,}".toRegex(), " ").replace("/", "")
        } catch (e: JsonSyntaxException) {
            ""
        } catch (e: DataParseException) {
            ""
        }
    }

    /**
     * Like pronounceStr, this prefers de and falls back to base. Here a null parse or a parse
     * error returns null instead of "".
     */
    fun getPronounceOnlyDe(): String? {
        return try {
            val pronounce =
                Gson().fromJson(pronounceInput ?: return null, Pronounce::class.java) ?: return null

            val baseP = if (pronounce.base.isNullOrEmpty()) "" else pronounce.base.toString() + " "
            val deP = if (pronounce.de.isNullOrEmpty()) "" else pronounce.de.toString()
            val innerP =
                if (deP.isNotEmpty()) deP else baseP

            return (innerP).trim().replace("\\s{2,}".toRegex(), " ").replace("/", "")
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: DataParseException) {
            null
        }
    }

    fun toggleShowMoreCompounds() {
        isShowMoreCompounds = !isShowMoreCompounds
    }

    fun tableName(): String {
        // A null isEnVi takes the same "vide" branch as false.
        return when (this.isEnVi ?: return "vide") {
            true -> "devi"
            false -> "vide"
        }
    }

    /**
     * Collects up to three trimmed kinds and counts the rest. Once one kind has been taken, any
     * later entry with a non-empty field is skipped and not counted. Five plain kinds a to e give
     * "a, b, c, +2".
     */
    fun getMiniKind(): String {
        val limit = 3
        val kinds = mutableListOf<String>()
        var count = 0
        for (content in contents) {
            val field = content.field
            val kind = content.kind
            if (kind.isNullOrEmpty()) continue
            if (!field.isNullOrEmpty() && kinds.isNotEmpty()) {
                continue
            }
            if (kinds.size < limit) {
                kinds.add(kind.trim())
            } else {
                count++
            }
        }
        if (count > 0) {
            kinds.add("+$count")
        }
        return kinds.joinToString(", ")
    }

    /**
     * Joins every mean of every content with "; ". With isFirstMean it returns right after the
     * first mean. shortKind is overwritten on each loop, so when no means exist the result is the
     * kind of the last content, or "" when there is none.
     */
    fun getShortMean(isFirstMean: Boolean = false): String {
        var shortMean = ""
        var shortKind = ""
        for (content in contents) {
            val means = content.means
            shortKind = content.kind ?: ""
            means?.let {
                for (i in 0 until it.size) {
                    val mean = it[i].mean
                    shortMean += (if (shortMean.isNotEmpty()) "; " else "") + mean
                    if (isFirstMean) {
                        return shortMean
                    }
                }
            }
        }
        return if (shortMean.isEmpty()) {
            shortKind
        } else {
            shortMean
        }
    }

    /**
     * Parsed on every read with no cache. A null conjugationStr or malformed JSON gives null.
     */
    val conjugation: HashMap<String, HashMap<String, String>>? get() {
        return try {
            Gson().fromJson(conjugationStr ?: return null, object : TypeToken<HashMap<String, HashMap<String, String>>>() {}.type)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    val wordFamily: MutableList<WordFamily>? get() {
        return try {
            Gson().fromJson(wordFamilyStr ?: return null, object : TypeToken<MutableList<WordFamily>>() {}.type)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    val snymWord: MutableList<SnymWord>? get() {
        return if (snymStr.isNullOrEmpty()) {
            null
        } else {
            try {
                // Any exception here, not just a syntax error, is turned into null.
                Gson().fromJson(snymStr, object : TypeToken<MutableList<SnymWord>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Every id that is zero or negative counts here except -10, which isOnlineWord alone reports.
     */
    val isGGTrans: Boolean get() {
        return id <= 0 && id != -10
    }

    fun isOnlineWord(): Boolean {
        return id == -10
    }

    /**
     * Puts the w value found under adjN.gt, when both are present, before the word, separated by a
     * space.
     */
    val wordWithGenus: String get() {
        val adjective = adjN
        val genus = if (adjective != null && adjective.gt != null) adjective.gt!!.w else null

        return if (genus != null) "$genus $word" else word
    }

    /**
     * The lazy match removes each parenthesised part on its own, so "a (b) c (d)" becomes "a  c ".
     * The spaces around each removed part are left in place.
     */
    val textSpeaking: String get() {
        if (this.isEnVi == true) return word
        return getShortMean().replace(Regex("\\(.*?\\)"), "")
    }

    class Content {
        @SerializedName("field")
        @Expose
        var field: String? = null

        @SerializedName("kind")
        @Expose
        var kind: String? = null

        @SerializedName("means")
        @Expose
        var means: MutableList<Mean>? = null
        @Transient
        var isShow: Boolean = false
    }

    /**
     * meanSetter and isShow are transient, so createContent's JSON holds only the mean, explain
     * and examples values.
     */
    class Mean(
        @SerializedName("mean") @Expose var mean: String? = null,
        @SerializedName("explain") @Expose var explain: String? = null,
        @SerializedName("examples") @Expose var examples: MutableList<Example>? = null,
        @Transient var meanSetter: Spanned? = null,
        @Transient var isShow: Boolean = true
    )

    class Pronounce(
        val base: String?,
        @SerializedName("de") val de: String?,
    )

    class ContentData {
        @SerializedName("field")
        @Expose
        var field: String? = null

        @SerializedName("kind")
        @Expose
        var kind: String? = null

        @SerializedName("means")
        @Expose
        var means: MutableList<MeanData>? = null
    }

    class MeanData(
        @SerializedName("mean") @Expose var mean: String? = null,
        @SerializedName("explain") @Expose var explain: String? = null,
        @SerializedName("examples") @Expose var examples: MutableList<Int>? = null
    )

    companion object {
        /**
         * Wraps a single translated meaning in one Content with an empty kind and returns it as a
         * JSON array in the shape that contents parses. Gson leaves out null fields by default, so
         * field, explain and examples are not written.
         */
        fun createContent(ggTranslateMean: String): String {
            val means = mutableListOf<Mean>()
            val mean = Mean()
            mean.mean = ggTranslateMean
            means.add(mean)
            val content = Content()
            content.kind = ""
            content.means = means

            return Gson().toJson(mutableListOf(content))
        }
    }
}
