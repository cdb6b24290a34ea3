/*
 * Immutable pair of a text string and an image URL string.
 */
package mobi.belmevex.easygerman.model.exams.listening

class ObjectKind2Listening(val string: String, val urlImage: String)
