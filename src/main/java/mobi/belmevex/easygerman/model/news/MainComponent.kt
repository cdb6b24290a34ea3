/*
 * Text with its meaning and analysis items, plus a mutable isExpanded flag.
 */
package mobi.belmevex.easygerman.model.news

data class MainComponent(
    var isExpanded: Boolean = false,
    val text: String = "",
    val meaning: String = "",
    val component: String = "",
    val analysis: List<AnalysisItem> = emptyList()
)
