/*
 * Describes one shared task of a study group, read from snake_case JSON keys through Gson, with
 * the group's overall progress toward a target and each member's contribution.
 */
package mobi.belmevex.easygerman.model.study_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the nested members list relies on GroupTaskMember
 * being Parcelable too.
 */
@Parcelize
data class GroupTask(
    @SerializedName("id") val id: Long,
    @SerializedName("task_type") val taskType: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("beer_reward") val beerReward: Int = 0,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("group_completed") val groupCompleted: Boolean = false,
    @SerializedName("group_progress") val groupProgress: Int = 0,
    @SerializedName("group_target") val groupTarget: Int = 0,
    @SerializedName("members") val members: List<GroupTaskMember> = emptyList()
) : Parcelable
