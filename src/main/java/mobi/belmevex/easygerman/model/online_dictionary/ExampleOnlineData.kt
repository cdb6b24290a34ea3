/*
 * Holds the result of an online example search, a found flag and a possibly null list of Example,
 * and round-trips it through JSON with Gson.
 */
package mobi.belmevex.easygerman.model.online_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.offline_dictionary.Example

data class ExampleOnlineData(
    @SerializedName("found")
    val found: Boolean,
    @SerializedName("result")
    val result: List<Example>?,
) {
    fun toJson(): String {
        return GsonBuilder().create().toJson(this)
    }

    companion object {
        fun create(json: String): ExampleOnlineData {
            return GsonBuilder().create().fromJson(json, ExampleOnlineData::class.java)
        }
    }


}
