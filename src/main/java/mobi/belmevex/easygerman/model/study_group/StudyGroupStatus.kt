/*
 * Holds the current user's study group status as read through Gson field names, and reduces its
 * status string to three flags: none, pending or active.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * The current user's study group status.
 */
data class StudyGroupStatus(
    @SerializedName("status") val status: String?,
    @SerializedName("group_id") val groupId: Long?,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("invite_code") val inviteCode: String?,
    @SerializedName("member_count") val memberCount: Int = 0,
    @SerializedName("available_slots") val availableSlots: Int = 0,
    @SerializedName("is_admin") val isAdmin: Boolean = false,
    @SerializedName("pending_count") val pendingCount: Int = 0
) {
    /**
     * A null status counts as none, not as pending or active; any other unknown string leaves all
     * three flags false.
     */
    val isNone: Boolean get() = status == STATUS_NONE || status == null
    val isPending: Boolean get() = status == STATUS_PENDING
    val isActive: Boolean get() = status == STATUS_ACTIVE

    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ACTIVE = "active"
        const val STATUS_NONE = "none"
    }
}
