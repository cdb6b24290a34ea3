/*
 * One grammar point from Gson; only isExpanded is mutable, so it can change after parsing.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class GrammarPoint(
    var isExpanded: Boolean = false,
    val usage: String = "",
    @SerializedName("example_meaning")
    val exampleMeaning: String? = "",
    val title: String = "",
    val example: String = "",
    val function: String = ""
)
