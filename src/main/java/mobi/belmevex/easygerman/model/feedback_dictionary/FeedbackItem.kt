/*
 * Maps a feedback JSON object, including a nested User, to properties. The annotations map
 * snake_case keys such as likes_count to camelCase names. Only word, feedback, likesCount and
 * isLiked are var, so they can change after parsing.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

data class FeedbackItem(
    @SerializedName("id") val id: Int,
    @SerializedName("word") var word: String?,
    @SerializedName("lang") val lang: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("feedback") var feedback: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("likes_count") var likesCount: Int,
    @SerializedName("is_liked") var isLiked: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user") val user: User
)
