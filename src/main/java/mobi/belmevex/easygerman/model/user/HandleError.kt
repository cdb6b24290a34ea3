package mobi.belmevex.easygerman.model.user

import android.util.MalformedJsonException

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import util.Lists

data class HandleError(
    @SerializedName("name")
    val name: List<String>?,
    @SerializedName("email")
    val email: List<String>?,
    @SerializedName("password")
    val password: List<String>?,
    @SerializedName("language")
    val language: List<String>?
) {

    fun toJson(): String = GsonBuilder().create().toJson(this)

    // Concatenates the messages of every non-empty error list
    override fun toString(): String {
        // Messages are appended with no separator. The result stays empty when every list is null
        // or empty.
        var errors = ""
        if (!name.isNullOrEmpty()){
            errors += Lists.describe(name)
        }
        if (!email.isNullOrEmpty()){
            errors += Lists.describe(email)
        }
        if (!password.isNullOrEmpty()){
            errors += Lists.describe(password)
        }
        if (!language.isNullOrEmpty()){
            errors += Lists.describe(language)
        }
        return errors
    }

    companion object {
        /**
         * Returns null for malformed JSON rather than throwing; other exceptions still propagate.
         * Keys missing from the JSON leave the matching list null.
         */
        fun create(json: String): HandleError? {
            val gson = GsonBuilder().create()
            return try {
                gson.fromJson(json, HandleError::class.java)
            } catch (e: JsonSyntaxException) {
                null
            } catch (e: MalformedJsonException) {
                null
            }
        }
    }

}
