/*
 * Models an exam that Gson builds from JSON as a tree of skills, parts, questions and child items,
 * and keeps the learner's progress on that tree. initData prepares a freshly parsed exam: it
 * numbers the answerable items, pulls image URLs out of the HTML text, clears every choice and
 * flattens the parts into partsUnPack. applyHSKAnswer then copies a saved HSKAnswer back in,
 * restoring position, timing and each child's chosen option by matching child ids. Scoring walks
 * the same tree: each part counts its correct children, and each skill sums its parts and maps
 * that count to points through fixed bands. Gson skips the fields marked @Transient, so toJson
 * keeps the structure but drops views and child selections.
 */
package mobi.belmevex.easygerman.model.hsk

import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class HSKExam(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("time") val time: Int,
    @SerializedName("type") val type: String,
    @SerializedName("purchase") val purchase: Int,
    @SerializedName("skills") val skills: List<Skills>
) {
    var hskName: String? = ""
    var examName: String? = null
    var submitTime: Long? = null
    var orgTotalTime: Long? = null
    var totalTime: Long? = null
    var indexHSK: Int? = null
    var totalQuestions: Int? = null
    var score: Float? = null

    /**
     * Held only in memory, since Gson skips transient fields; it is set by applyHSKAnswer.
     */
    @Transient
    var hskAnswer: HSKAnswer? = null

    /**
     * Parses data as a JSON array of HSKAnswer.Part and indexes it by questionId, which is matched
     * against child ids, not question ids.
     */
    private fun applyForSkill(data: String?, skill: Skills) {
        val listQuestion = ArrayList<HSKAnswer.Part>()
        listQuestion.addAll(Gson().fromJson(data, Array<HSKAnswer.Part>::class.java))
        // If a questionId repeats, toMap keeps the last entry.
        val mapQuestion = listQuestion.map { it.questionId to it }.toMap()
        // Only children get a restored chosenPosition. A matched entry with a null answer becomes
        // -1, and unmatched children keep their current value.
        skill.parts.forEach { part ->
            part.questions.forEach { q ->
                q.children.forEach { c ->
                    mapQuestion[c.id]?.let { answer ->
                        c.chosenPosition = answer.answer?.toInt() ?: -1
                    }
                }
            }

        }
    }


    /**
     * Restores saved progress. Call it after initData, because initData resets every child's
     * chosenPosition to -1 and would wipe the restored choices.
     */
    fun applyHSKAnswer(hskAnswer: HSKAnswer) {
        this.hskAnswer = hskAnswer
        totalTime = hskAnswer.totalTime
        indexQuestions = hskAnswer.indexQuestions
        indexPart = hskAnswer.indexSkill ?: 0
        score = hskAnswer.score
        val partSize = skills.size
        // With 2 skills, a saved index of 5 or -1 falls back to 0. A null indexSkill already
        // became 0 on the line above.
        if (indexPart < 0 || indexPart >= partSize) {
            indexPart = 0
        }
        // The saved timeStamp is multiplied by 1000 before it is stored as submitTime.
        this.submitTime = hskAnswer.timeStamp * 1000
        // Answers are routed by position: skill 0 gets partListen, skill 1 gets partRead, and any
        // later skills get nothing.
        skills.forEachIndexed { index, skill ->
            when (index) {
                0 -> applyForSkill(hskAnswer.partListen, skill)
                1 -> applyForSkill(hskAnswer.partRead, skill)
            }
        }
    }

    override fun toString(): String {
        return "HSKExam(id=$id, name=$name, time=$time, type=$type, purchase=$purchase, skills=$skills)"
    }

    @Transient
    var indexPart: Int = 0

    @Transient
    var indexQuestions: Int? = null

    @Transient
    var totalPoint: Float = 0f

    /**
     * Counts correct items across the exam, but only for questions with more than one child.
     * Questions.isAnswerCorrect returns false, so the count always comes from summing the
     * children.
     */
    fun getAmountCorrectAnswers(): Int {
        var amount = 0
        skills.forEach { skill ->
            skill.parts.forEach { part ->
                part.questions.forEach { question ->
                    if (question.children.size > 1) {
                        if (question.isAnswerCorrect()) {
                            amount++
                        } else {
                            question.children.forEach {
                                if (it.isAnswerCorrect())
                                    amount++
                            }
                        }
                    }
                }
            }
        }
        return amount
    }

    /**
     * Resets navigation and choices, then rebuilds per-question state. Each call recreates
     * partsUnPack and the image lists, so calling it twice does not duplicate entries.
     */
    fun initData() {
        indexPart = 0
        indexQuestions = 0
        partsUnPack = mutableListOf()
        // Keys run from 1 across the whole exam. A standalone question takes 1, then a group with
        // three children gives those children 2, 3 and 4, and the group itself gets no key.
        var key = 1
        skills.forEach { skill ->
            skill.amount = 0
            skill.parts.forEach { part ->
                skill.amount = skill.amount?.let { it + part.amount }
                part.skillName = skill.name
                part.questions.forEach { q ->
                    q.images = mutableListOf()
                    if (q.image != null) {
                        q.images?.add(q.image)
                    }

                    // Get image url from text_read
                    val regex = "<img.*?src=\"(.*?)\"(.*?)>"
                    val imgUrl = regex.toRegex().find(q.textRead, startIndex = 0)?.let {
                        it.groupValues[1]
                    }
                    if (imgUrl != null) {
                        q.images?.add(imgUrl)
                    }

                    // Every img tag is removed, not just the first one, and the paragraphs left
                    // empty are dropped.
                    q.textRead = q.textRead.replace(regex.toRegex(), "").replace("<p></p>", "")
                    q.chosenPosition = -1
                    q.chosenView = null
                    q.orderAnswerList = arrayListOf()
                    if (q.children.isEmpty()) {
                        q.key = key++
                    }
                    if (q.children.isNotEmpty()) {
                        q.children.forEach { c ->
                            c.chosenPosition = -1
                            c.chosenView = null
                            c.key = key++
                        }
                    }
                }

            }

            // Parts are appended in skill order, giving one flat list that indexPart and
            // indexQuestions can walk.
            partsUnPack.addAll(skill.parts)
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Parses an exam with Gson. The transient state stays unset until initData runs.
         */
        fun create(json: String): HSKExam {
            return GsonBuilder().create().fromJson(json, HSKExam::class.java)
        }
    }

    /**
     * Flat list of all parts across the skills, filled only by initData.
     */
    @Transient
    var partsUnPack: MutableList<Parts> = mutableListOf()

    data class Skills(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("type") val type: String,
        @SerializedName("time") val time: Int,
        @SerializedName("is_listening") val isListening: Int,
        @SerializedName("parts") val parts: List<Parts>
    ) {
        // Recomputed by initData as the sum of its parts' amount values.
        var amount: Int? = 0

        // Maps this skill's correct count through a band table. For a listening skill, 10 correct
        // gives (10-5)*5 = 25, 44 gives 200+(44-43)*10 = 210, and 94 or more up to 100 gives 495.
        // Counts below 7 or above 100 fall to the else branch and score 5.
        fun calculatePoint(): Float {
            val correctAnswer = getAmountCorrectAnswer().toFloat()
            return if (isListening == 1) {
                when (correctAnswer) {
                    in 7f..30f -> (correctAnswer - 5) * 5
                    in 31f..38f -> 135 + (correctAnswer - 31) * 5
                    in 39f..43f -> 180 + (correctAnswer - 39) * 5
                    in 44f..45f -> 200 + (correctAnswer - 43) * 10
                    in 46f..53f -> 225 + (correctAnswer - 46) * 5
                    in 54f..69f -> 270 + (correctAnswer - 54) * 5
                    in 70f..74f -> 360 + (correctAnswer - 70) * 5
                    in 75f..79f -> 390 + (correctAnswer - 75) * 5
                    in 80f..84f -> 420 + (correctAnswer - 80) * 5
                    in 85f..87f -> 450 + (correctAnswer - 85) * 5
                    in 88f..93f -> 470 + (correctAnswer - 88) * 5
                    in 94f..100f -> 495f
                    else -> 5f
                }
            } else {
                // Non-listening table: 10 correct gives (10-8)*5 = 10, 30 gives 110+(30-28)*5 =
                // 120, and 98 to 100 gives 495. Below 10 the result is 5.
                when (correctAnswer) {
                    in 10f..24f -> (correctAnswer - 8) * 5
                    in 25f..27f -> 90 + (correctAnswer - 25) * 5
                    in 28f..38f -> 110 + (correctAnswer - 28) * 5
                    in 39f..42f -> 170 + (correctAnswer - 39) * 5
                    in 43f..46f -> 195 + (correctAnswer - 43) * 5
                    in 47f..51f -> 220 + (correctAnswer - 47) * 5
                    in 52f..54f -> 250 + (correctAnswer - 52) * 5
                    in 55f..63f -> 270 + (correctAnswer - 55) * 5
                    in 64f..81f -> 320 + (correctAnswer - 64) * 5
                    in 82f..88f -> 405 + (correctAnswer - 82) * 5
                    in 89f..91f -> 445 + (correctAnswer - 89) * 5
                    in 92f..93f -> 465 + (correctAnswer - 92) * 5
                    in 94f..97f -> 480 + (correctAnswer - 94) * 5
                    in 98f..100f -> 495f
                    else -> 5f
                }
            }
        }

        // Sums the correct children of every part in this skill.
        fun getAmountCorrectAnswer(): Int {
            var amount = 0
            parts.forEach { part ->
                amount += part.getAmountCorrectAnswer()
            }
            return amount
        }

        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            fun create(json: String): Skills {
                return GsonBuilder().create().fromJson(json, Skills::class.java)
            }
        }
    }

    data class Parts(
        @SerializedName("id") val id: Int,
        @SerializedName("e_skill_id") val eSkillId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("title") val title: String,
        @SerializedName("amount") val amount: Int,
        @SerializedName("intro") val intro: Intro?,
        @SerializedName("questions") val questions: List<Questions>
    ) {
        /**
         * A question with no children adds nothing here, because only children are checked.
         */
        fun getAmountCorrectAnswer(): Int {
            var amount = 0
            questions.forEach { question ->
                question.children.forEach {
                    if (it.isAnswerCorrect()) {
                        amount += 1
                    }
                }
            }
            return amount
        }

        /**
         * Copied from the owning skill by initData, so it stays null until then.
         */
        @Transient
        var skillName: String? = null

        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            fun create(json: String): Parts {
                return GsonBuilder().create().fromJson(json, Parts::class.java)
            }
        }
    }

    data class Intro(
        @SerializedName("id") val id: Int,
        @SerializedName("e_part_id") val ePartId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("audio") val audio: String,
        @SerializedName("answers") val answers: String?,
        @SerializedName("correct_answer") val correctAnswer: Int,
        @SerializedName("image") val image: String,
        @SerializedName("explains") val explains: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String
    ) {
        /**
         * Decodes answers as a JSON string array. It returns an empty list when answers is null,
         * empty or not valid JSON.
         */
        fun getAnswerList(): List<String> {
            val list = mutableListOf<String>()
            if (answers != null && answers.isNotEmpty()) {
                try {
                    val listType: Type = object : TypeToken<List<String>>() {}.type
                    list.addAll(Gson().fromJson(answers, listType))
                } catch (parseException: JsonSyntaxException) {
                }
            }
            return list
        }

        fun toJson(): String {
            return GsonBuilder().create().toJson(this)
        }

        override fun toString(): String {
            return "Intro(id=$id, ePartId=$ePartId, title=$title, audio=$audio, answers=$answers, correctAnswer=$correctAnswer, image=$image, explains=$explains, createdAt=$createdAt, updatedAt=$updatedAt)"
        }

        companion object {
            fun create(json: String): Intro {
                return GsonBuilder().create().fromJson(json, Intro::class.java)
            }
        }

    }

    /**
     * One question. Its children are the answerable items, and a single question can hold one
     * child or a group of them.
     */
    data class Questions(
        @SerializedName("id") val id: Int,
        @SerializedName("e_part_id") val ePartId: Int,
        @SerializedName("e_skill_id") val eSkillId: Int,
        @SerializedName("e_exam_id") val eExamId: Int,
        @SerializedName("audio") val audio: String,
        @SerializedName("text_read") var textRead: String,
        @SerializedName("text_read_trans") val textReadTrans: String,
        @SerializedName("text_audio") val textAudio: String,
        @SerializedName("text_audio_trans") val textAudioTrans: String,
        @SerializedName("childrens") val children: List<Children>,
        @SerializedName("image") val image: String? = null
    ) {
        /**
         * UI state that Gson skips; initData clears it.
         */
        @Transient
        var chosenView: View? = null

        @Transient
        var images: MutableList<String>? = null

        /**
         * Set by initData only when the question has no children; unlike the child key, this one
         * is serialized.
         */
        var key: Int? = null

        @Transient
        var typeAnswer: Int = 0

        /**
         * Not transient, so it is serialized; initData resets it to -1.
         */
        var chosenPosition: Int? = -1

        @Transient
        var orderAnswerList: ArrayList<String> = arrayListOf()

        fun isGroupQuestion() = children.size > 1

        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            fun create(json: String): Questions {
                return GsonBuilder().create().fromJson(json, Questions::class.java)
            }
        }

        /**
         * Returns false as written, so correctness is always judged per child.
         */
        fun isAnswerCorrect(): Boolean {
            return false
        }

    }

    /**
     * A single answerable item. correctAnswer is compared against the chosen option index.
     */
    data class Children(
        @SerializedName("id") val id: Int,
        @SerializedName("e_question_id") val eQuestionId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("answers") val answers: String?,
        @SerializedName("correct_answer") val correctAnswer: Int,
        @SerializedName("image") val image: String?,
        @SerializedName("explains") private val explainsJson: String
    ) {
        @Transient
        var chosenView: View? = null

        /**
         * -1 means no choice. applyForSkill sets it from saved answers, and it is not serialized.
         */
        @Transient
        var chosenPosition: Int? = -1

        @Transient
        var key: Int? = null

        /**
         * Same decoding as Intro.getAnswerList, but it returns a mutable list.
         */
        fun getAnswerList(): MutableList<String> {
            val list = mutableListOf<String>()
            if (answers != null && answers.isNotEmpty()) {
                try {
                    val listType: Type = object : TypeToken<List<String>>() {}.type
                    list.addAll(Gson().fromJson(answers, listType))
                } catch (parseException: JsonSyntaxException) {
                }
            }
            return list
        }

        /**
         * Reads explainsJson as a string-to-string JSON object and returns its "en" entry. It
         * gives null when the text is empty, is not valid JSON, or has no "en" key.
         */
        fun getExplains(): String? {
            return if (explainsJson.isEmpty()) {
                null
            } else {
                try {
                    val listType: Type = object : TypeToken<HashMap<String, String>>() {}.type
                    Gson().fromJson<HashMap<String, String>>(this.explainsJson, listType)["en"]
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

        /**
         * An unanswered child (-1) matches only if correctAnswer is also -1.
         */
        fun isAnswerCorrect(): Boolean {
            return if (chosenPosition != null) {
                chosenPosition == correctAnswer
            } else {
                false
            }
        }

        /**
         * A null chosenPosition counts as answered, and only -1 counts as unanswered.
         */
        fun isAnswered(): Boolean {
            return if (chosenPosition == null)
                true
            else
                chosenPosition != -1
        }

        /**
         * Built from Gson output, so transient fields such as chosenPosition and key do not
         * appear.
         */
        override fun toString(): String {
            return GsonBuilder().create().toJson(this)
        }

        companion object {
            fun create(json: String): Children {
                return GsonBuilder().create().fromJson(json, Children::class.java)
            }
        }
    }

}
