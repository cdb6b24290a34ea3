/*
 * Extension helpers that turn a question's loosely typed answer into an option index or a display
 * text.
 */
@file:JvmName("GrammarDetailResponseKt")

package mobi.belmevex.easygerman.model.grammar

/**
 * Gson reads untyped JSON numbers as Double, so 2.0 becomes index 2, while unparsable strings and
 * other types give -1.
 */
fun GrammarQuestion.correctIndex(): Int = when (val a = answer) {
    is Double -> a.toInt()
    is Int -> a
    is String -> a.toIntOrNull() ?: -1
    else -> -1
}

/**
 * Only string answers give text, with each "..." replaced by one space, so "a...b" becomes "a b";
 * any other answer gives an empty string.
 */
fun GrammarQuestion.correctText(): String = when (answer) {
    is String -> answer.toString().replace("...", " ")
    else -> ""
}
