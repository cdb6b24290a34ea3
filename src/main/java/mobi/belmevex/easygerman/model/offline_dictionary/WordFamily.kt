package mobi.belmevex.easygerman.model.offline_dictionary

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class WordFamily(
    @SerializedName("content")
    val content: List<String> = mutableListOf<String>(),
    @SerializedName("kind")
    val kind: String?,
    @SerializedName("field")
    val field: String?,
    @SerializedName("p")
    val pronounce: List<String>?
){
    companion object {
        /**
         * Gson bypasses the Kotlin constructor here, so a missing "content" key leaves content
         * null despite its non-null type and default.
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
