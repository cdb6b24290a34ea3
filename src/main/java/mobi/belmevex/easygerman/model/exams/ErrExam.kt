/*
 * Flat record of one exam item keyed by exam, skill, kind and id.
 */
package mobi.belmevex.easygerman.model.exams

class ErrExam(val exam_id: Int, val skill_id: Int, val kind_id: Int, val id: Int, val contents: String, val type: String)
