/*
 * Holds four nullable flags, each false unless given another value.
 */
package mobi.belmevex.easygerman.model.news

data class DictConfig(
    val flashcard: Boolean? = false,
    val tips: Boolean? = false,
    val explain: Boolean? = false,
    val tab: Boolean? = false,
)
