package suggestion

import mobi.belmevex.easygerman.listener.TextSelectCallback

/** The genus label of a suggestion: the one kept in the adapter's cache for it, or none. */
object SuggestionSource {
    fun load(item: String, query: String, cache: MutableMap<String, Any>, callback: TextSelectCallback) {
        callback.onTextSelected(cache[item] as? String ?: "")
    }
}
