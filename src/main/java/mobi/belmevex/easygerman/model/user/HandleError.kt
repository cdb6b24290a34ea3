/*
 * Holds per-field validation messages from an error body, which Gson parses from the keys name,
 * email, password and language. The create method parses JSON text into an instance, toJson turns
 * an instance back into JSON, and toString joins the messages for display.
 */
package mobi.belmevex.easygerman.model.user

import android.util.MalformedJsonException

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException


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
        // Each present list adds its bracketed form: name ["a"] and email ["b"] give [a][b], and
        // if every list is null the result is an empty string.
        var errors = ""
        if (!name.isNullOrEmpty()){
            errors += name.toString()
        }
        if (!email.isNullOrEmpty()){
            errors += email.toString()
        }
        if (!password.isNullOrEmpty()){
            errors += password.toString()
        }
        if (!language.isNullOrEmpty()){
            errors += language.toString()
        }
        return errors
    }

    companion object {
        fun create(json: String): HandleError? {
            val gson = GsonBuilder().create()
            // Returns null instead of throwing when the text is not valid JSON.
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
