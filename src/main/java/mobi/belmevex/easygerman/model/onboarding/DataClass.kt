/*
 * Mutable holder tying an id, posLang, image and country to a questionId.
 */
package mobi.belmevex.easygerman.model.onboarding

class DataClass(
    var id: Int,
    var posLang: Int,
    var image: Int,
    var country: String,
    var questionId: Int
)
