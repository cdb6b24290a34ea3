package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Request body to approve or reject a pending member.
 */
data class ReviewMemberRequest(
    @SerializedName("action") val action: String
) {
    /**
     * Only these two strings are defined for the action field.
     */
    companion object {
        const val ACTION_APPROVE = "approve"
        const val ACTION_REJECT = "reject"
    }
}
