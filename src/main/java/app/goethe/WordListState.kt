package app.goethe

/**
 * Plain mutable holder; every list starts empty and loaded starts false.
 */
class WordListState {
    var text: String = ""
    var words = arrayListOf<String>()
    var favorites = arrayListOf<String>()
    var wordLevels = hashMapOf<String, ArrayList<String>>()
    var sentences: List<String> = listOf()
    var translations: List<String> = listOf()
    var hints: List<String> = listOf()
    var loaded: Boolean = false
}
