/*
 * Captures the full generic list type so Gson builds typed elements.
 */
package mobi.belmevex.easygerman.view.bottomsheet

import com.google.gson.reflect.TypeToken
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject

class SkillDetailTypeToken : TypeToken<ArrayList<DetailSkillExamObject>>()
