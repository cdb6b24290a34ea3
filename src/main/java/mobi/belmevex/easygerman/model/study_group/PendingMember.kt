package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * A member waiting for admin approval.
 */
data class PendingMember(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("level") val level: String? = null,
    @SerializedName("requested_at") val requestedAt: String? = null
)
