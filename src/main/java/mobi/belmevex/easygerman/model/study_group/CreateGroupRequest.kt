/*
 * Gson request body for creating a group: a required name and an optional description defaulting
 * to null.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

data class CreateGroupRequest(
    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String? = null
)
