/*
 * Wraps the whole group tasks reply: the task list, flags for completion and claiming, beer reward
 * figures, and a countdown in seconds to the next reset.
 */
package mobi.belmevex.easygerman.model.study_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Kotlin defaults give an empty state that cannot be claimed when the class is built in code
 * without those arguments.
 */
@Parcelize
data class GroupTasksResponse(
    @SerializedName("tasks") val tasks: List<GroupTask> = emptyList(),
    @SerializedName("all_tasks_completed") val allTasksCompleted: Boolean = false,
    @SerializedName("can_claim") val canClaim: Boolean = false,
    @SerializedName("max_beer") val maxBeer: Int = 0,
    @SerializedName("my_beer_estimate") val myBeerEstimate: Int = 0,
    @SerializedName("date") val date: String? = null,
    @SerializedName("is_first_day") val isFirstDay: Boolean = false,
    @SerializedName("is_new_member") val isNewMember: Boolean = false,
    @SerializedName("seconds_until_reset") val secondsUntilReset: Int = 0
) : Parcelable
