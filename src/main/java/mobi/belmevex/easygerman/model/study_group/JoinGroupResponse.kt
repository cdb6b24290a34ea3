package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Response khi join nhóm
 */
data class JoinGroupResponse(
    @SerializedName("group_id")
    val groupId: Long? = null,

    @SerializedName("group_name")
    val groupName: String? = null
)
