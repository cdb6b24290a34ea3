/*
 * Nested holder for a list of grammar entries and their content blocks. All fields start as null
 * and have private setters, so only the class itself or reflection can fill them.
 */
package mobi.belmevex.easygerman.model.grammar

import java.util.ArrayList

class GrammarPlaceHolder {
    var result: ArrayList<Grammar>? = null
        private set

    class Grammar {
        var id: Int? = null
            private set
        var title: String? = null
            private set
        var level: String? = null
            private set
        var contents: ArrayList<Contents>? = null
            private set
        var tag: ArrayList<String>? = null
            private set
        var related: ArrayList<Int>? = null
            private set

        var key: String? = null
            private set

        /**
         * This is the only field here with a public setter, and it defaults to 0, so callers can
         * change it after the entry has been filled.
         */
        var typeView = 0
    }

    class Contents {
        var text: String? = null
            private set
        var arr_1: ArrayList<String>? = null
            private set
        var arr_2: ArrayList<ArrayList<String>>? = null
            private set
    }
}
