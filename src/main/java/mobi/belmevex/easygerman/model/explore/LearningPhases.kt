/*
 * Maps four JSON integer keys to nullable properties, so a missing key yields null rather than
 * zero.
 */
package mobi.belmevex.easygerman.model.explore

import com.google.gson.annotations.SerializedName

data class LearningPhases(
    @SerializedName("learned")
    val learned: Int?,

    @SerializedName("correct")
    val correct: Int?,

    @SerializedName("difficult")
    val difficult: Int?,

    @SerializedName("practice")
    val practice: Int?
)
