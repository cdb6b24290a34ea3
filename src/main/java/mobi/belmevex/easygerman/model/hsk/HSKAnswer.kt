/*
 * Represents one saved attempt at an HSK exam and converts it between a database row, Gson JSON
 * and a snapshot of an HSKExam in progress. The constructor fields are both stored and serialized,
 * while the @Transient body fields are filled from the cursor or the exam and kept out of JSON.
 * create(exam, isDoing) turns every answered child question into a Part, splits the Parts by skill
 * index into two JSON strings, and computes score and progress. getContentValues writes all fields
 * back under HandleHSKAnswer's column names. Timestamps are held in seconds.
 */
package mobi.belmevex.easygerman.model.hsk

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import mobi.belmevex.easygerman.util.language.HskStringHelper
import mobi.belmevex.easygerman.database.hsk.util.HandleHSKAnswer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

data class HSKAnswer(
    @SerializedName("id")
    var id: Int,
    @SerializedName("exam_id")
    val examId: Int,
    @SerializedName("score")
    val score: Float,
    @SerializedName("part_listen")
    val partListen: String,
    @SerializedName("part_read")
    val partRead: String,
    @SerializedName("created_at")
    val createAt: String,
    @SerializedName("timestamp")
    var timeStamp: Long,
    @SerializedName("process")
    val process: Int = 0,
) {
    @Transient
    var isDoing: Boolean? = null

    @Transient
    var totalTime: Long? = null

    @Transient
    var indexQuestions: Int? = null

    @Transient
    var totalQuestions: Int? = null

    @Transient
    var progress: Int? = null

    @Transient
    var indexSkill: Int? = null

    companion object {
        /**
         * The Range lint warning is that getColumnIndex may return -1; every column named by
         * HandleHSKAnswer.columns must be present in the cursor, or the getter throws.
         */
        @SuppressLint("Range")
        fun create(cursor: Cursor): HSKAnswer {
            val columns = HandleHSKAnswer.columns
            val id = cursor.getInt(cursor.getColumnIndex(columns.getIdColumn()))
            val examId = cursor.getInt(cursor.getColumnIndex(columns.getExamIdColumn()))
            val score = cursor.getFloat(cursor.getColumnIndex(columns.getScoreColumn()))
            val partListen = cursor.getString(cursor.getColumnIndex(columns.getPartListenColumn()))
            val partRead = cursor.getString(cursor.getColumnIndex(columns.getPartReadColumn()))
            val createAt = cursor.getString(cursor.getColumnIndex(columns.getCreateAtColumn()))
            val timeStamp = cursor.getLong(cursor.getColumnIndex(columns.getTimeStampColumn()))
            val process = cursor.getInt(cursor.getColumnIndex(columns.getProcessColumn()))

            val item = HSKAnswer(id, examId, score, partListen, partRead, createAt, timeStamp, process)
            // A stored timestamp of 0 means none was saved, so it is rebuilt from createAt. For
            // example, a value ending in "30.120000Z" splits at the last dot followed by two
            // digits into "...30.12" and "0000Z", giving "...30.12+0000Z", which the pattern reads
            // as 12 ms, zone +0000 and a literal Z.
            if (item.timeStamp == 0L) {
                // Derive the timestamp from createAt, inserting '+' after the two fraction digits
                val pt = Pattern.compile("(.*\\.\\d{2})(.*)")
                val matcher = pt.matcher(item.createAt)
                if (matcher.find()) {
                    val group1 = matcher.group(1)
                    val group2 = matcher.group(2)

                    val newDateStr = "$group1+$group2"

                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ'Z'").parse(newDateStr)?.let {
                            // Date.time is in milliseconds; dividing by 1000 stores seconds, the
                            // same unit create(exam, ...) uses.
                            item.timeStamp = it.time / 1000
                        }
                    } catch (e: ParseException) {
                        // Unparsable date: the timestamp stays 0
                    }
                }
            }

            // The flag is stored as an integer, and any positive value reads as true.
            item.isDoing = cursor.getInt(cursor.getColumnIndex(columns.getIsDoingColumn())) > 0
            item.totalTime = cursor.getLong(cursor.getColumnIndex(columns.getTotalTimeColumn()))
            item.indexQuestions = cursor.getInt(cursor.getColumnIndex(columns.getIndexQuestionsColumn()))
            item.totalQuestions = cursor.getInt(cursor.getColumnIndex(columns.getTotalQuestionsColumn()))
            item.progress = cursor.getInt(cursor.getColumnIndex(columns.getProgressColumn()))
            item.indexSkill = cursor.getInt(cursor.getColumnIndex(columns.getIndexSkillColumn()))

            return item
        }

        fun create(json: String): HSKAnswer {
            return GsonBuilder().create().fromJson(json, HSKAnswer::class.java)
        }

        /**
         * Builds an unsaved snapshot with id -1 in which only answered children produce a Part;
         * getContentValues writes that id unchanged.
         */
        fun create(exam: HSKExam, isDoing: Boolean): HSKAnswer {
            val listening = ArrayList<Part>()
            val reading = ArrayList<Part>()
            var totalScore = 0f
            // Every skill adds its calculatePoint() to the score, but only skill 0 feeds the
            // listening list and skill 1 the reading list, so answers under any later skill appear
            // in neither.
            for ((index, skill) in exam.skills.withIndex()) {
                totalScore += skill.calculatePoint()
                for (part in skill.parts) {
                    for (q in part.questions) {
                        for (child in q.children) {
                            if (child.isAnswered()) {
                                // point is always 0 here, and type is 1 when the child has no
                                // answer options (null or empty), else 0; chosenPosition is stored
                                // as its string form.
                                val part = Part(
                                    child.key,
                                    child.chosenPosition.toString(),
                                    child.isAnswerCorrect(),
                                    0.0f,
                                    child.id,
                                    if (child.answers.isNullOrEmpty()) 1 else 0
                                )
                                if (index == 0) listening.add(part)
                                else if (index == 1) reading.add(part)
                            }
                        }
                    }
                }
            }

            val listenJson = Gson().toJson(listening)
            val readJson = Gson().toJson(reading)
            // createAt uses a dd/MM/yyyy pattern, not the ISO form parsed in create(cursor); that
            // parse runs only when timestamp is 0, and this path sets a non-zero one.
            val createAt = HskStringHelper.timeToDate(
                System.currentTimeMillis(),
                "dd/MM/yyyy HH:mm:ss"
            )
            val timestamp = System.currentTimeMillis() / 1000
            val item = HSKAnswer(-1, exam.id, totalScore, listenJson, readJson, createAt, timestamp)
            item.totalTime = exam.totalTime
            item.indexQuestions = exam.indexQuestions
            // indexSkill is taken from the exam's indexPart.
            item.indexSkill = exam.indexPart
            item.isDoing = isDoing
            item.totalQuestions = exam.totalQuestions
            // Progress is the share of recorded parts with a question id out of totalQuestions,
            // times 100 and truncated to Int; when totalQuestions is null the divisor is 1.
            // Example: 12 parts of 40 questions gives 0.3 × 100 = 30.
            val parts = ArrayList<Part>().apply {
                addAll(listening)
                addAll(reading)
            }.filter {
                it.questionId != null
            }
            item.progress = ((parts.size?.toFloat()
                ?.div(item.totalQuestions?.toFloat() ?: 1f))?.times(100f))?.toInt()
            return item
        }
    }

    /**
     * One answered child question, stored as an element of the JSON array in partListen or
     * partRead; every field is nullable, so keys missing from the JSON come back as null.
     */
    data class Part(
        @SerializedName("key")
        val key: Int?,
        @SerializedName("answer")
        val answer: String?,
        @SerializedName("result")
        val result: Boolean?,
        @SerializedName("point")
        val point: Float?,
        @SerializedName("question_id")
        val questionId: Int?,
        @SerializedName("type")
        val type: Int?
    ) {
        companion object {
            fun create(json: String): Part {
                return GsonBuilder().create().fromJson(json, Part::class.java)
            }
        }

        fun toJson(): String {
            return GsonBuilder().create().toJson(this)
        }
    }

    /**
     * Puts each stored and transient field under its column, so a row written here has every value
     * create(cursor) reads back.
     */
    fun getContentValues(): ContentValues {
        return ContentValues().apply {
            val columns = HandleHSKAnswer.columns
            put(columns.getIdColumn(), id)
            put(columns.getExamIdColumn(), examId)
            put(columns.getScoreColumn(), score)
            put(columns.getPartListenColumn(), partListen)
            put(columns.getPartReadColumn(), partRead)
            put(columns.getIsDoingColumn(), isDoing)
            put(columns.getTotalTimeColumn(), totalTime)
            put(columns.getIndexQuestionsColumn(), indexQuestions)
            put(columns.getTotalQuestionsColumn(), totalQuestions)
            put(columns.getProgressColumn(), progress)
            put(columns.getIndexSkillColumn(), indexSkill)
            put(columns.getCreateAtColumn(), createAt)
            put(columns.getTimeStampColumn(), timeStamp)
            put(columns.getProcessColumn(), process)
        }
    }

    fun toJson(): String {
        return GsonBuilder().create().toJson(this)
    }


}
