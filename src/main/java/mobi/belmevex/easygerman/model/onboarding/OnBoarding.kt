/*
 * Gson fills a question record and its nested list of answers from JSON; every field is nullable
 * and starts as null, so any key missing from the JSON stays null.
 */
package mobi.belmevex.easygerman.model.onboarding

import com.google.gson.annotations.SerializedName

class OnBoarding {

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("question")
    val question: String? = null

    @SerializedName("keyword")
    val keyword: String? = null

    @SerializedName("question_id")
    val questionId: Int? = null

    @SerializedName("language")
    val language: String? = null

    @SerializedName("answer")
    val answer: List<Answer>? = null


    /**
     * Each Answer maps answer_id, content and slug, with a missing key likewise left null.
     */
    class Answer {
        @SerializedName("answer_id")
        val answerId: Int? = null

        @SerializedName("content")
        val content: String? = null

        @SerializedName("slug")
        val slug: String? = null


    }
}
