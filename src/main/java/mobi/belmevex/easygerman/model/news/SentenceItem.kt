/*
 * Pairs a sentence's text with its grammar analysis, which is read from the JSON key
 * grammar_analysis.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class SentenceItem(
    val text: String = "",
    @SerializedName("grammar_analysis")
    val grammarAnalysis: GrammarAnalysis = GrammarAnalysis()
)
