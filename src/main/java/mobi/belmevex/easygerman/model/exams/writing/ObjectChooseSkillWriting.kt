/*
 * Bundles a question position, a content position and one DetailSkillExamObject.Content entry into
 * one object.
 */
package mobi.belmevex.easygerman.model.exams.writing

import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject

class ObjectChooseSkillWriting(
    val posQuesInPart: Int,
    val postContentInQues: Int,
    val content: DetailSkillExamObject.Content
)
