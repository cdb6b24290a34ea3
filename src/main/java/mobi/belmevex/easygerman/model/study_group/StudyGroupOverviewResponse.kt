package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Overview totals of study groups and their members.
 */
data class StudyGroupOverviewResponse(
    @SerializedName("total_groups") val totalGroups: Int = 0,
    @SerializedName("total_members") val totalMembers: Int = 0
)
