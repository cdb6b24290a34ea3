/*
 * Models a nested dictionary result: a list of word entries, each with pronunciation, Snym groups,
 * meaning groups with examples, word family groups, a Conj and a two-part conjugation. No
 * constructor or public setter assigns the data properties, so their values can only arrive
 * through reflection-based deserialization, and other code can only read them. Every property is
 * nullable, so callers must check each level before going deeper.
 */
package mobi.belmevex.easygerman.model.faztaa

import java.util.ArrayList

class DictWordFaztaa {

    var result: ArrayList<WordData>? = null
        private set

    class WordData {

        var word: String? = null
            private set

        var keyword: String? = null
            private set

        var id: Int? = null
            private set

        var pronounce: WordPronounce? = null
            private set

        var type: String? = null
            private set

        var snym: ArrayList<Snym>? = null
            private set

        var content: ArrayList<Content>? = null
            private set

        var word_family: ArrayList<WordFamily>? = null
            private set

        /**
         * Its single integer is fixed when the Conj is built.
         */
        var word_grammar: Conj? = null
            private set

        var conjugation: ConjugationWord? = null
            private set

    }

    class WordPronounce {

        var base: String? = null
            private set

        var de: String? = null
            private set

    }

    class Snym {

        var kind: String? = null
            private set

        var content: ArrayList<SnymContent>? = null
            private set
    }

    class SnymContent {

        /**
         * Each element is itself a list of strings, so terms come in groups rather than one flat
         * list.
         */
        var anto: ArrayList<ArrayList<String>>? = null
            private set

        var syno: ArrayList<ArrayList<String>>? = null
            private set
    }

    class Content {

        var kind: String? = null
            private set

        var means: ArrayList<Means>? = null
            private set

    }

    class Means {

        var mean: String? = null
            private set

        var examples: ArrayList<Examples>? = null
            private set

        /**
         * The only public mutable property in these classes; it starts false and other code can
         * change it for each meaning.
         */
        var isExpand = false

    }

    class Examples {

        var e: String? = null
            private set

        var m: String? = null
            private set

        var p: String? = null
            private set

    }

    class WordFamily {

        var kind: String? = null
            private set

        var field: String? = null
            private set

        var content: ArrayList<String>? = null
            private set

    }

    class ConjugationWord {

        var gt: ContentConjugation? = null
            private set

        var sn: ContentConjugation? = null
            private set
    }

    class ContentConjugation {

        var p: String? = null
            private set

        var w: String? = null
            private set
    }
}
