/*
 * Request body whose name, language and level are all required and sent under the same JSON keys.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class RequestUpdateProfile(
    @SerializedName("name")
    val name: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("level")
    val level: String
)
