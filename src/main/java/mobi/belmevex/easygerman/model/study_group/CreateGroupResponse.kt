/*
 * Gson model of a create-group reply: the new group's id and its invite code.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @SerializedName("group_id")
    val groupId: Long,

    @SerializedName("invite_code")
    val inviteCode: String
)
