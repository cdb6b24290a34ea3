/*
 * Captures the generic type ArrayList<DetailSkillExamObject> so Gson can deserialize such lists.
 */
package mobi.belmevex.easygerman.activity.exam

import com.google.gson.reflect.TypeToken
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject

internal class DetailSkillExamListType : TypeToken<ArrayList<DetailSkillExamObject>>()
