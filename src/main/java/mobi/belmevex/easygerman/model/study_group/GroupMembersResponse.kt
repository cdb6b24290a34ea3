/*
 * Gson model of a group's member listing: active and pending member lists that default to empty,
 * plus the member count and the available slots, which default to 0.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

data class GroupMembersResponse(
    @SerializedName("active")
    val active: List<ActiveMember> = emptyList(),

    @SerializedName("pending")
    val pending: List<PendingMember> = emptyList(),

    @SerializedName("member_count")
    val memberCount: Int = 0,

    @SerializedName("available_slots")
    val availableSlots: Int = 0
)
