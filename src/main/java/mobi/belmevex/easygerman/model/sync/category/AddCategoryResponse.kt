/*
 * Gson-mapped category record with snake_case JSON keys mapped to camelCase properties. Every
 * field is nullable, so an absent key shows up as null, and callers must check it.
 */
package mobi.belmevex.easygerman.model.sync.category

import com.google.gson.annotations.SerializedName

data class AddCategoryResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("sync_time")
    val syncTime: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?
)
