/*
 * Converts a dictionary lookup response, made of a found flag and an optional list of Word
 * entries, to and from JSON with Gson, and does the same for a nested example record. Each create
 * and toJson call builds its own Gson instance, so no state is shared between calls.
 */
package mobi.belmevex.easygerman.model.online_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.offline_dictionary.Word

data class WordOnlineData(
    @SerializedName("found") val found: Boolean,
    @SerializedName("result") val result: List<Word>?
) {
    companion object {
        /**
         * Gson fills fields by reflection, so non-null Kotlin properties can still end up null
         * when keys are missing; malformed JSON throws JsonSyntaxException.
         */
        fun create(json: String): WordOnlineData =
            GsonBuilder().create().fromJson(json, WordOnlineData::class.java)
    }

    fun toJson(): String =
        GsonBuilder().create().toJson(this)

    /**
     * The underscore-prefixed keys "_id" and "_rev" are bound to Id and Rev through
     * SerializedName.
     */
    data class Examples(
        @SerializedName("_id") val Id: String,
        @SerializedName("_rev") val Rev: String,
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: String,
        @SerializedName("e") val e: String,
        @SerializedName("m") val m: String,
        @SerializedName("language") val language: String,
        @SerializedName("p_cn") val pCn: String,
        @SerializedName("p_vn") val pVn: String,
        @SerializedName("p") val p: String
    ) {
        companion object {
            fun create(json: String): Examples =
                GsonBuilder().create().fromJson(json, Examples::class.java)
        }

        fun toJson(): String =
            GsonBuilder().create().toJson(this)
    }
}
