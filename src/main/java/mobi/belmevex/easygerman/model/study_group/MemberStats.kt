/*
 * Holds one group member's profile and activity totals, decoded by Gson from the snake_case keys
 * in the annotations. Two flags mark the viewing user's own row and whether the member is online.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

/**
 * Study time is kept in seconds, so 5400 means 90 minutes. Level is the only nullable number here,
 * so a missing level stays separate from zero.
 */
data class MemberStats(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("level")
    val level: Int? = null,
    @SerializedName("streak")
    val streak: Int = 0,
    @SerializedName("beer")
    val beer: Int = 0,
    @SerializedName("premium_type")
    val premiumType: Int = 0,

    @SerializedName("study_time_seconds")
    val studyTimeSeconds: Int = 0,
    @SerializedName("tasks_completed")
    val tasksCompleted: Int = 0,
    @SerializedName("vocab_learned")
    val vocabLearned: Int = 0,
    @SerializedName("articles_read")
    val articlesRead: Int = 0,

    @SerializedName("is_me")
    val isMe: Boolean = false,          // đánh dấu bản thân
    @SerializedName("is_online")
    val isOnline: Boolean = false
)
