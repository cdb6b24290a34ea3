/*
 * Maps one stored exam answer, with the user who gave it, between JSON and Kotlin objects through
 * Gson. The SerializedName keys tie snake_case JSON fields to the camelCase properties. Both the
 * outer class and the nested User can be encoded and decoded on their own.
 */
package mobi.belmevex.easygerman.model.hsk

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class HSKUserAnswer(
    @SerializedName("id") val id: Int,
    @SerializedName("exam_id") val examId: Int,
    @SerializedName("history_id") val historyId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("score") val score: Int?,
    @SerializedName("content") val content: String,
    @SerializedName("process") val process: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("max_score") val maxScore: Int,
    @SerializedName("question_id") val questionId: Int,
    @SerializedName("user") val user: User,
) {
    /**
     * A new default Gson is built on each call, and the nested user is written as an object under
     * "user".
     */
    fun toJson(): String = GsonBuilder().create().toJson(this)

    companion object {
        // Gson fills fields by reflection, so a missing key leaves a field null or 0 even where
        // its Kotlin type is non-null.
        fun create(json: String): HSKUserAnswer =
            GsonBuilder().create().fromJson(json, HSKUserAnswer::class.java)
    }

    data class User(
        @SerializedName("username") val username: String,
        @SerializedName("image") val image: String,
        @SerializedName("id") val id: Int,
        @SerializedName("is_premium") val isPremium: Int,
        @SerializedName("premium_expired") val premiumExpired: Int
    ) {
        fun toJson(): String = GsonBuilder().create().toJson(this)

        companion object {
            fun create(json: String): User = GsonBuilder().create().fromJson(json, User::class.java)
        }
    }
}
