package entity

import mobi.belmevex.easygerman.model.hsk.HSKExam

/** A downloaded exam of a package as the local store keeps it: its id and its JSON ([content]). */
class ExamResult(val id: Int, val content: String?) {
    /** The stored exam; null while the exam has not been downloaded. */
    val savedData: String? get() = content

    companion object {
        fun fromExam(exam: HSKExam) = ExamResult(exam.id, exam.toJson())
    }
}
