/*
 * Carries one grammar block as plain text, a string list or a table of string rows, which Gson
 * maps from the keys text, arr_1 and arr_2; any of these may be null.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import com.google.gson.annotations.SerializedName

class GrammarContent {

    constructor(
        grammarString: String?,
        grammarList: List<String>?,
        grammarTable: List<List<String>>?
    ) {
        this.grammarString = grammarString
        this.grammarList = grammarList
        this.grammarTable = grammarTable
    }

    @SerializedName("text")
    var grammarString: String?

    @SerializedName("arr_1")
    var grammarList: List<String>?

    @SerializedName("arr_2")
    var grammarTable: List<List<String>>?
}
