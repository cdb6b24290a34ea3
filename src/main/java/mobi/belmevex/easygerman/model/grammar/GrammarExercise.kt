/*
 * An exercise of one numeric type, holding its list of questions.
 */
package mobi.belmevex.easygerman.model.grammar

import com.google.gson.annotations.SerializedName

data class GrammarExercise(
    @SerializedName("id") val id: Int,
    @SerializedName("exercise_type") val exerciseType: Int,
    @SerializedName("questions") val questions: List<GrammarQuestion>
)
