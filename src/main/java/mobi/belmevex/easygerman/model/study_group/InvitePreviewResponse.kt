/*
 * Holds the group details that are shown before a user joins through an invite: name, description,
 * member count, free slots, whether the group is full, and the caller's own membership status.
 * Gson fills each field from the snake_case JSON key named in its annotation.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Response để preview nhóm trước khi join
 */
data class InvitePreviewResponse(
    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("member_count")
    val memberCount: Int = 0,

    @SerializedName("available_slots")
    val availableSlots: Int = 0,

    @SerializedName("is_full")
    val isFull: Boolean = false,

    @SerializedName("user_status")
    val userStatus: String? = null      // "active" | "pending" | "none"
) {
    /**
     * These are the three values that userStatus is documented to carry, so callers can compare
     * against these constants instead of literal strings.
     */
    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ACTIVE = "active"
        const val STATUS_NONE = "none"
    }
}
