package mobi.belmevex.easygerman.network

import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject

/** The parts of one exam skill, and the history record the server opened for this attempt. */
class DetailSkillExamResponse(
    @SerializedName("data") val data: ArrayList<DetailSkillExamObject>?,
    @SerializedName("history_id") val historyId: Int
)

object ExamRepository {
    /** Null when the request fails. */
    suspend fun getDetailSkillExam(token: String, idExam: Int, idSkill: Int, type: String): DetailSkillExamResponse? = try {
        ExamsApiHelper.api.getDetailSkillExam(token, idExam, idSkill, type)
    } catch (e: Exception) {
        null
    }
}
