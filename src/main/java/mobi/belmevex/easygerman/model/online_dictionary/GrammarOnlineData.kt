/*
 * Holds the result of an online grammar search, a found flag, a key and a possibly null list of
 * Grammar, which toJson and create turn to and from JSON with Gson.
 */
package mobi.belmevex.easygerman.model.online_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar

data class GrammarOnlineData(
    @SerializedName("found")
    val found: Boolean,
    @SerializedName("key")
    val key: String,
    @SerializedName("result")
    val result: List<Grammar>?,
    ) {
        fun toJson(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            fun create(json: String): GrammarOnlineData {
                return GsonBuilder().create().fromJson(json, GrammarOnlineData::class.java)
            }
        }
}
