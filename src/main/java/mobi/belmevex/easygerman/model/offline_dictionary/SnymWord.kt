/*
 * Represents the synonym and antonym data of a word, tagged with a kind, and converts it to and
 * from JSON with Gson. Each Content groups synonyms and antonyms as lists of string lists.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class SnymWord(
    @SerializedName("content") val content: List<Content>?,
    @SerializedName("kind") val kind: String?
) {

    class Content(
        @SerializedName("syno") val syno: List<List<String>>?,
        @SerializedName("anto") val anto: List<List<String>>?,
    ){
        fun toJson(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            /**
             * Parses with a new Gson instance. Malformed JSON makes Gson throw
             * JsonSyntaxException.
             */
            fun create(json: String): Content {
                return GsonBuilder().create().fromJson(json, Content::class.java)
            }
        }

    }

    fun toJson(): String {
        return GsonBuilder().create().toJson(this)
    }

    companion object {
        fun create(json: String): SnymWord {
            return GsonBuilder().create().fromJson(json, SnymWord::class.java)
        }
    }

}
