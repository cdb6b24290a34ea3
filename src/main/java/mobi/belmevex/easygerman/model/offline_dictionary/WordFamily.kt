package mobi.belmevex.easygerman.model.offline_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class WordFamily(
    @SerializedName("content")
    val content: List<String> = mutableListOf<String>(),
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("p")
    val pronounce: List<String>? = null
){
    companion object {
        /**
         * With every parameter defaulted Gson builds through the no-argument constructor, so a
         * missing "content" key leaves content an empty list, here and in Word.wordFamily.
         */
        fun create(json: String): WordFamily {
            return GsonBuilder().create()
                .fromJson(json, WordFamily::class.java)
        }
    }

    fun toJson(): String {
        return GsonBuilder().create().toJson(this)
    }
}
