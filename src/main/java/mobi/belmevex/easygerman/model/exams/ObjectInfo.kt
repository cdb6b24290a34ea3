/*
 * Plain holder for a question count, a contentBefore value and a kind.
 */
package mobi.belmevex.easygerman.model.exams

class ObjectInfo (val countQuestion: Int, val contentBefore: Int, val kind: Int)
