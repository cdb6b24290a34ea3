/*
 * Data class pairing nullable question_id and answer_id, both mutable, for Gson mapping.
 */
package mobi.belmevex.easygerman.model.onboarding

import com.google.gson.annotations.SerializedName

data class PollsId(
    @SerializedName("question_id")
    var questionId: Int?,
    @SerializedName("answer_id")
    var answerId: Int?,
)
