@file:JvmName("GrammarKt")

package mobi.belmevex.easygerman.model.offline_dictionary

fun Any.getType(): GRAMMARTYPE{
    val json = this
    // An empty list holds no non-string item, so it counts as TYPE_LIST, not TYPE_TABLE.
    return when (json) {
        is String -> {
            GRAMMARTYPE.TYPE_STRING
        }
        is MutableList<*> -> {
            // A list holding anything other than strings is treated as a table
            if (json.any { it !is String})
                GRAMMARTYPE.TYPE_TABLE
            else
                GRAMMARTYPE.TYPE_LIST
        }
        else -> {
            GRAMMARTYPE.TYPE_UNKNOWN
        }
    }
}
