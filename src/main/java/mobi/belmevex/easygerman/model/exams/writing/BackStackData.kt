/*
 * Singleton holding one mutable, nullable result string shared across the whole process.
 */
package mobi.belmevex.easygerman.model.exams.writing

object BackStackData {
    var resultData: String? = null
}
