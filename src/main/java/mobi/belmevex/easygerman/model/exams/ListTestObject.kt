/*
 * Gson-mapped description of a test: identity, level, premium and type fields plus a list of Skill
 * entries, each with scoring, timing and an optional Intro whose title is a Title pair. Fields
 * without @SerializedName map to JSON keys equal to their Kotlin names, so renaming one such as
 * type_exam changes which key is read.
 */
package mobi.belmevex.easygerman.model.exams

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam

class ListTestObject {
    val skills: List<Skill>? = null

    val id: Int? = null

    val type_exam: String? = null

    val level: Int? = null

    val premium: Int? = null

    val type: String? = null
    class Title{

        val title: String? = null

        val content: String? = null
    }

    class Intro {

        @SerializedName("type")
        @Expose
        val type: String? = null

        @SerializedName("audio")
        @Expose
        val audio: String? = null

        @SerializedName("title")
        @Expose
        val title: Title? = null

        @SerializedName("image")
        @Expose
        val image: String? = null
    }

    class Skill {
        @SerializedName("bonus")
        @Expose
        val bonus: Int? = null

        @SerializedName("premium")
        @Expose
        val premium: Int? = null

        @SerializedName("coefficients")
        @Expose
        val coefficients: Float? = null

        @SerializedName("time")
        @Expose
        val time: Int? = null

        @SerializedName("exam_id")
        @Expose
        val examId: Int? = null

        @SerializedName("type")
        @Expose
        val type: String? = null

        @SerializedName("scores")
        @Expose
        val scores: Float? = null

        @SerializedName("intro")
        @Expose
        val intro: Intro? = null

        @SerializedName("id")
        @Expose

        val id: Int? = null

        @SerializedName("count")
        @Expose
        val count: Int? = null
        /**
         * Carries no JSON annotations and is a var, so ObjectGetHistoryExam records can be
         * attached to the skill after parsing.
         */
        var listHistoryObject: ArrayList<ObjectGetHistoryExam>? = null
    }
}
