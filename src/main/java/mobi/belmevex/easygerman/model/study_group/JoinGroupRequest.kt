package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Request body để join nhóm
 */
data class JoinGroupRequest(
    @SerializedName("invite_code")
    val inviteCode: String
)
