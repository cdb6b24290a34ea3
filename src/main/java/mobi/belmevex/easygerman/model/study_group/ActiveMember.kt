/*
 * Parcelable Gson model of one active study group member. When it is built from Kotlin, role,
 * joinedAt and premiumType take their defaults, and isAdmin compares role with ROLE_ADMIN.
 */
package mobi.belmevex.easygerman.model.study_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveMember(
    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("role")
    val role: Int = 0,

    @SerializedName("joined_at")
    val joinedAt: String? = null,

    @SerializedName("premium_type")
    val premiumType: Int = 0
) : Parcelable {
    /**
     * Computed on each read and not stored, so it is never parceled.
     */
    val isAdmin: Boolean
        get() = role == ROLE_ADMIN

    companion object {
        const val ROLE_ADMIN = 1
    }
}
