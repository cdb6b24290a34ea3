package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Result of removing a group member.
 */
data class RemoveMemberResponse(
    @SerializedName("success") val success: Boolean = true,
    @SerializedName("member_count") val memberCount: Int = 0,
    @SerializedName("available_slots") val availableSlots: Int = 0
)
