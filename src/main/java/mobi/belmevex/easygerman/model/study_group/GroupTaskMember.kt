/*
 * Holds one member's share of a group task, keyed by user id, with raw progress and a percentage
 * that the JSON supplies as separate fields.
 */
package mobi.belmevex.easygerman.model.study_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupTaskMember(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("premium_type") val premiumType: Int = 0,
    @SerializedName("progress") val progress: Int = 0,
    @SerializedName("progress_percent") val progressPercent: Int = 0
) : Parcelable
