/*
 * Value bundle of an access token, exam level, exam id and skill id, with type defaulting to
 * "goethe".
 */
package mobi.belmevex.easygerman.model.exams

class ObjectHandlerThreadHistoryExam(val accessToken: String,
                                     val levelExam: Int,
                                     val idExam: Int,
                                     val idSkill: Int,
                                     val type: String? = "goethe")
