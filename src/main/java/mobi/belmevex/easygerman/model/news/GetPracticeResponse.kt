/*
 * Gson model of a practice response: an optional Questions holder groups Question lists under the
 * easy, medium and hard keys.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class GetPracticeResponse(
    @SerializedName("questions")
    var questions: Questions? = Questions(),
) {
    /**
     * Each list defaults to empty, so a missing difficulty reads as no questions.
     */
    data class Questions(
        @SerializedName("medium")
        var medium: List<Question> = emptyList(),
        @SerializedName("hard")
        var hard: List<Question> = emptyList(),
        @SerializedName("easy")
        var easy: List<Question> = emptyList(),
    )

    data class Question(
        @SerializedName("solution")
        var solution: String? = null,
        @SerializedName("options")
        var options: Map<String, String>? = null,
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("selected")
        var selected: Boolean? = null,
    )
}
