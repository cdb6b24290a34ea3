package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Request body để rời nhóm
 */
data class LeaveGroupRequest(
    @SerializedName("successor_user_id")
    val successorUserId: Long? = null
)
