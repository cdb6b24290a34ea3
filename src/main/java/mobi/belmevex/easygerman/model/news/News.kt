/*
 * A Gson-mapped news record: the outer News holds the server id, key, per-language translation
 * counts and local read and notebook state, while the inner Value holds the article payload. Value
 * maps a raw kind string to a string resource, inflates the view count for display, picks a
 * translated title or falls back to the HTML-stripped original, and converts itself into a
 * DetailNews only when a body is present. Both classes serialize through a freshly built default
 * Gson, and create parses a JSON string back into a News.
 */
package mobi.belmevex.easygerman.model.news

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.R
import java.util.ArrayList
import java.util.HashMap

data class News(@SerializedName("id") val idParent: String,
                @SerializedName("key") var key: String,
                @SerializedName("value") val value: Value?,
                @SerializedName("translate_data") val translateData: Map<String, Int>?) {

    /**
     * Marked transient, so Gson leaves it out of toJson output and ignores any matching key when
     * parsing.
     */
    @Transient
    val type: Int = 2
    var isSeen = false

    @SerializedName("is_in_notebook")
    var isInNotebook = false

    @SerializedName("notebook_ids")
    var notebookIds: List<Int>? = null

    /**
     * The notebook token and the stamp below are transient, so they live only in memory and are
     * never carried through toJson or create.
     */
    @Transient
    var notebookStateToken: String? = null

    @Transient
    var notebookStateStamp: Long = 0L

    /**
     * Serialized under the field name timeRead; starts empty until set elsewhere.
     */
    var timeRead: String = ""

    inner class Value(
        @SerializedName("title") var title: String,
        @SerializedName("type") val type: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("image") var image: String?,
        @SerializedName("level") var level: Int?,
        @SerializedName("source") var source: String,
        @SerializedName("video") val video: String?,
        @SerializedName("goethe") val goethe: HashMap<String, Int>? = null,
        @SerializedName("audio") val audio: String? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("link") var link: String,
        @SerializedName("date") val date: String,
        @SerializedName("kind") val kind: String?,
        @SerializedName("tag") val tag: String?,
        @SerializedName("tags") val tags: List<String?>? = null,
        @SerializedName("mark") val mark: List<Marks>,
        @SerializedName("level_goethe") val levelGoethe: HashMap<String, ArrayList<String>>,
        @SerializedName("total_views") val totalViews: Int?,
        @SerializedName("translate") val translate: TranslateData?

    ) {

        /**
         * Transient, so JSON never fills it; getAsDetailNews substitutes "-1" while it is still
         * null.
         */
        @Transient
        var id: String? = null

        /**
         * Maps the kind passed in, not this Value's own kind field. Null, empty and unrecognized
         * kinds all give R.string.categories. Lifestyle and family share R.string.family, and
         * technology and science-and-technology share str_indefinite_technology. For example,
         * "politics" gives R.string.legend, and "delicious-food" gives delicious_food_and_drink.
         */
        @StringRes
        fun dataTopic(kind: String?): Int {
            return when (kind) {
                null, "" -> {
                    R.string.categories
                }
                TOPIC_MOVIE -> {
                    R.string.film
                }
                TOPIC_POLITICS -> {
                    R.string.legend
                }
                TOPIC_SPORT -> {
                    R.string.sport
                }
                TOPIC_TECHNOLOGY ->
                    R.string.str_indefinite_technology
                TOPIC_WHAT_TO_SEE_IN_GERMANY -> {
                    R.string.what_to_see_in_germany
                }
                TOPIC_CULTURE -> {
                    R.string.culture
                }
                TOPIC_NATIONAL -> {
                    R.string.national
                }
                TOPIC_FOOD_AND_DRINK -> {
                    R.string.food_and_drink
                }
                TOPIC_DELICIOUS_FOOD_AND_DRINK -> {
                    R.string.delicious_food_and_drink
                }
                TOPIC_TODAI_DIARY -> {
                    R.string.todaii_diary
                }
                TOPIC_CELEB -> {
                    R.string.celeb
                }
                TOPIC_LIFESTYLE,
                TOPIC_FAMILY -> {
                    R.string.family
                }
                TOPIC_FESTIVAL -> {
                    R.string.festival
                }
                TOPIC_HEALTH -> {
                    R.string.health
                }
                TOPIC_MUSIC -> {
                    R.string.music
                }
                TOPIC_TRAVEL -> {
                    R.string.travel
                }
                TOPIC_QUIZ ->
                    R.string.quiz
                TOPIC_TRANSPORTATION -> {
                    R.string.transport
                }
                TOPIC_EXPLORE -> {
                    R.string.explore
                }
                TOPIC_WORLD -> {
                    R.string.world
                }
                TOPIC_WEATHER -> {
                    R.string.weather
                }
                TOPIC_HISTORY -> {
                    R.string.history
                }
                TOPIC_ECONOMIC -> {
                    R.string.economic
                }
                TOPIC_GENERAL -> {
                    R.string.general
                }
                TOPIC_ENTERTAINMENT -> {
                    R.string.entertainment
                }
                TOPIC_PLANT -> {
                    R.string.plant
                }
                TOPIC_STORIES -> {
                    R.string.stories
                }
                TOPIC_NEW_FEATURE -> {
                    R.string.new_rature
                }
                TOPIC_SHOPPING -> {
                    R.string.shopping
                }
                TOPIC_ANIMAL -> {
                    R.string.animal
                }
                TOPIC_SCIENCE_TECH -> {
                    R.string.str_indefinite_technology
                }
                TOPIC_STUDY -> {
                    R.string.study
                }
                else -> {
                    R.string.categories
                }
            }
        }

        /**
         * A null or zero count is replaced by 5 before multiplying by 11, so null gives "55" and 3
         * gives "33". Negative counts pass through unchanged, so -2 gives "-22". Counts above
         * Int.MAX_VALUE / 11 wrap around in the Int multiplication.
         */
        fun displayTotalViews(): String {
            var total = totalViews ?: 5
            if (total == 0) total = 5

            val displayTotal = total * 11

            return displayTotal.toString()
        }

        /**
         * The elvis return sits inside the argument list, so a null body exits the whole function
         * with null before any DetailNews is built. Every other field is copied as is, apart from
         * the id fallback.
         */
        fun getAsDetailNews(): DetailNews? {
            return DetailNews(
                    id = id ?: "-1",
                    title = title,
                    link = link,
                    type = type,
                    image = image,
                    date = date,
                    tag = tag,
                    kind = kind,
                    content = DetailNews.Content(
                            video = video,
                            audio = audio,
                            body = body
                                    ?: return null,
                            mark = mark
                    ),
                    levelGoethe = levelGoethe,
                    source = source,
                    level = level
            )

        }

        /**
         * A null translate, a null title map, a missing language key or an empty translation all
         * fall back to the original title. That title is parsed as legacy-mode HTML and flattened
         * to plain text, so tags are dropped and entities decoded. With translate.title = {"en":
         * "Hello"}, lang "en" returns "Hello", while lang "fr" returns the stripped original.
         */
        fun getDisplayTitle(lang: String): String {
            val value = translate?.title?.get(lang)
            if (value.isNullOrEmpty())
                return HtmlCompat.fromHtml(
                        title,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
            return value
        }

        /**
         * Maps a language code to that language's translated title; getDisplayTitle reads it.
         */
        inner class TranslateData(@SerializedName("title") val title: Map<String, String>?)

        /**
         * Returns 0 both when the goethe map is absent and when it has no entry for the level.
         */
        fun getGoethe(level: String): Int {
            return goethe?.get(level) ?: 0
        }

        /**
         * Builds a new default Gson on every call, so no custom adapters or naming policies apply.
         */
        fun toJson(): String {
            return GsonBuilder().create().toJson(this)
        }

    }


    fun toJson(): String {
        return GsonBuilder().create().toJson(this)
    }

    /**
     * Returns null only when translateData is absent. When the map exists but lacks the language,
     * or lang is null, it returns 0. With {"en": 3}, "en" gives 3 and "de" gives 0.
     */
    fun translateCountOf(lang: String?): Int? {
        return if (translateData == null) null else translateData[lang] ?: 0
    }

    companion object {
        /**
         * Level keys are plain strings "1" to "6". They are not const, so they are read through
         * companion getters.
         */
        val LEVEL_1 = "1"
        val LEVEL_2 = "2"
        val LEVEL_3 = "3"
        val LEVEL_4 = "4"
        val LEVEL_5 = "5"
        val LEVEL_6 = "6"
        val UNKNOW = "unknown"


        /**
         * Raw kind strings that dataTopic matches against.
         */
        const val TOPIC_NEW_FEATURE = "new-feature"
        const val TOPIC_GENERAL = "general"
        const val TOPIC_SPORT = "sport"
        const val TOPIC_ENTERTAINMENT = "entertainment"
        const val TOPIC_MOVIE = "movies"
        const val TOPIC_CELEB = "celebrities"
        const val TOPIC_HISTORY = "history"
        const val TOPIC_MUSIC = "music"
        const val TOPIC_CULTURE = "culture"
        const val TOPIC_TRANSPORTATION = "transportation"
        const val TOPIC_QUIZ = "quiz"
        const val TOPIC_FESTIVAL = "festivals"
        const val TOPIC_TRAVEL = "travel"
        const val TOPIC_FOOD_AND_DRINK = "food-and-drink"
        const val TOPIC_DELICIOUS_FOOD_AND_DRINK = "delicious-food"
        const val TOPIC_PLANT = "plant"
        const val TOPIC_POLITICS = "politics"
        const val TOPIC_STUDY = "study"
        const val TOPIC_TECHNOLOGY = "technology"
        const val TOPIC_HEALTH = "health"
        const val TOPIC_ANIMAL = "animal"
        const val TOPIC_SHOPPING = "shopping"
        /**
         * Holds the same string as TOPIC_DELICIOUS_FOOD_AND_DRINK, so dataTopic resolves it to the
         * same resource.
         */
        const val TOPIC_DELICIOUS_FOOD = "delicious-food"
        const val TOPIC_WORLD = "world"
        const val TOPIC_WEATHER = "weather"
        const val TOPIC_WHAT_TO_SEE_IN_GERMANY = "what-to-see-in-germany"
        const val TOPIC_NATIONAL = "national"
        const val TOPIC_EXPLORE = "explore"
        const val TOPIC_LIFESTYLE = "lifestyle"
        const val TOPIC_FAMILY = "family"
        const val TOPIC_STORIES = "stories"
        const val TOPIC_TODAI_DIARY = "todaii-diary"
        const val TOPIC_SCIENCE_TECH = "science-and-technology"
        const val TOPIC_ECONOMIC = "economic"


        /**
         * Parses with a default Gson; malformed JSON makes Gson throw rather than return a partial
         * object.
         */
        fun create(json: String): News {
            return GsonBuilder().create().fromJson(json, News::class.java)
        }
    }
}
