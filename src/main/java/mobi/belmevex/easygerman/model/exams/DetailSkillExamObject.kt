/*
 * Gson-mapped model for one exam skill: top-level scoring and identity fields, a list of Question
 * groups, and inside each group a list of Content items. Gson fills the val fields by reflection
 * from their @SerializedName keys, so a field keeps its null default only when its key is absent.
 * Content adds helpers that turn the parsed data into display strings: localized question text and
 * explanations as HTML with <br> breaks, the expected answers as a list, and the stored choice
 * decoded from JSON.
 */
package mobi.belmevex.easygerman.model.exams

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DetailSkillExamObject {
    @SerializedName("point")
    @Expose
    val point: Float? = null

    @SerializedName("exam_id")
    @Expose
    val examId: Int? = null

    @SerializedName("type")
    @Expose
    val type: String? = null

    @SerializedName("amount")
    @Expose
    val amount: Int? = null

    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("skill_id")
    @Expose

    val skillId: Int? = null

    @SerializedName("premium")
    @Expose
    val premium: Int? = null

    @SerializedName("scores")
    @Expose
    val scores: Float? = null

    @SerializedName("kind")
    @Expose
    val kind: Int? = null

    @SerializedName("id")
    @Expose
    val id: Int? = null

    @SerializedName("question")
    @Expose
    val question: List<Question>? = null

    /**
     * A group holds shared material in the g_ fields (images, text, text audio, audio) followed by
     * the Content items that belong to it.
     */
    class Question {
        @SerializedName("contents")
        @Expose
        val contents: ArrayList<Content>? = null

        @SerializedName("g_image")
        @Expose
        val gImage: List<String>? = null

        @SerializedName("g_text")
        @Expose
        val gText: String? = null

        @SerializedName("g_text_audio")
        @Expose
        val gTextAudio: String? = null

        @SerializedName("g_audio")
        @Expose
        val gAudio: String? = null

    }

    class Content {
        @SerializedName("q_text")
        @Expose
        val qText: String? = null

        @SerializedName("audio")
        @Expose
        val audio: String? = null

        @SerializedName("q_text_translate")
        @Expose
        val qTextTranslate: HashMap<String, String>? = null

        @SerializedName("explain")
        @Expose
        val explain: HashMap<String, ArrayList<String>>? = null


        /**
         * Unlike the other fields this one is a var, so code can reassign it after parsing.
         */
        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("answer_image")
        @Expose
        val answerImage: List<String>? = null

        @SerializedName("answers")
        @Expose
        val answers: List<String>? = null

        @SerializedName("correct_answer")
        @Expose
        val correctAnswer: String? = null

        var yourChoose: String? = null

        /**
         * Picks the translation for languageApp, reading the "tl" key when languageApp is "fil",
         * and falls back to "en" when that entry is missing or empty; each newline then becomes
         * <br>. With no usable entry, including a missing "en", the result is the empty string.
         */
        fun getQTextTransHTML(languageApp: String): String {
            return when (languageApp) {
                "fil" -> {

                    if (qTextTranslate?.get("tl")
                            ?.isEmpty() == true || qTextTranslate?.get("tl")
                            .isNullOrEmpty()
                    ) qTextTranslate?.get("en").orEmpty()
                        .replace("\n", "<br>")
                    else qTextTranslate?.get("tl").orEmpty().replace("\n", "<br>")
                }
                else -> {

                    if (qTextTranslate?.get(languageApp)
                            ?.isEmpty() == true || qTextTranslate?.get(languageApp)
                            .isNullOrEmpty()
                    ) qTextTranslate?.get("en").orEmpty()
                        .replace("\n", "<br>")
                    else qTextTranslate?.get(languageApp).orEmpty().replace("\n", "<br>")
                }
            }

        }


        /**
         * Uses the same language choice and "en" fallback as getQTextTransHTML, but each entry is
         * a list of paragraphs: every non-empty one is appended followed by <br><br>, then
         * newlines become <br>. For ["a", "", "b\nc"] the result is "a<br><br>b<br>c<br><br>".
         * When nothing is selected the result is "".
         */
        fun getExplainHTML(languageApp: String): String {
            return when (languageApp) {
                "fil" -> {
                    if (explain?.get("tl")?.isEmpty() == true || explain?.get("tl").isNullOrEmpty()) {
                        explain?.get("en")
                    } else explain?.get("tl")
                }
                else -> {

                    if (explain?.get(languageApp)?.isEmpty() == true || explain?.get(languageApp).isNullOrEmpty()) {
                        explain?.get("en")
                    } else explain?.get(languageApp)
                }
            }?.let {
                return buildString {
                    for (i in it) {
                        if (i.isNotEmpty()) append(i).append("<br><br>")
                    }
                }.replace("\n", "<br>")
            } ?: ""
        }

        /**
         * Returns the expected answers as a list. With idSkill 1 the whole correctAnswer is one
         * entry with newlines turned into "/"; otherwise it is split on newlines, and kind 7 also
         * reorders the lines to follow answers. A null correctAnswer gives an empty list on every
         * path.
         */
        fun getCorrectAnswerTypeWriting(kind: Int, idSkill: Int = 0): ArrayList<String> {
            if (idSkill == 1) {
                correctAnswer?.let {
                    return arrayListOf(it.replace("\n", "/"))
                }
            } else {
                if (kind == 7) {
                    val correct = ArrayList<String>()
                    var canUse = false
                    // Each correctAnswer line goes to the index of the first entry in answers that
                    // contains the line's first character, in a list pre-filled with one empty
                    // string per answer. Example: answers ["B", "A"] and correctAnswer "A x\nB y"
                    // give ["B y", "A x"]. An empty line has first character "", which every
                    // string contains, so it lands at index 0; lines matching no answer are
                    // dropped.
                    correctAnswer?.let { strAns ->
                        val arrStr = strAns.split("\n")
                        val listAnswer = (if (answers == null) ArrayList() else answers) as ArrayList<String>
                        if (listAnswer.isNotEmpty()) {
                            for (i in listAnswer.indices) {
                                correct.add("")
                            }
                        }
                        for (str in arrStr) {
                            val firstChar = if (str.isEmpty()) "" else str[0].toString()
                            if (listAnswer.isNotEmpty()) {
                                for ((index, value) in listAnswer.withIndex()) {
                                    if (value.contains(firstChar)) {
                                        if (index < correct.size) {
                                            correct[index] = str
                                            canUse = true
                                        }
                                        break
                                    }
                                }
                            }

                        }
                    }

                    // If no line was placed, because answers is empty or nothing matched, the
                    // result falls back to the plain newline split.
                    return if (canUse)
                        correct
                    else {
                        correctAnswer?.let {
                            val result = it.split("\n")
                            return ArrayList(result)
                        }
                        return ArrayList()
                    }
                } else {
                    return correctAnswer?.let {
                        return ArrayList(it.split("\n"))
                    } ?: ArrayList()
                }
            }
            return ArrayList()
        }

        /**
         * Decodes yourChoose as a JSON array of strings with Gson; null, empty or malformed input
         * gives a new empty list.
         */
        fun getListChooseTypeWriting(): ArrayList<String> {
            yourChoose?.let {
                if (it.isNotEmpty()) {
                    val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                    try {
                        val arrayList: ArrayList<String> = Gson().fromJson(yourChoose, type)
                        return arrayList
                    } catch (e: JsonSyntaxException) {
                        // malformed JSON yields an empty list
                    }
                }
            }
            return arrayListOf()
        }

    }
}
