/*
 * Holds a translation response read by Gson through the SerializedName keys: translated sentences,
 * dictionary terms per part of speech, synonym sets, spelling and related words. Only
 * getAllMeaning reads the data back. It first joins the sentence translations, then adds
 * dictionary terms for the same source word, so sentences and dict must be filled before it is
 * called.
 */
package mobi.belmevex.easygerman.model.word

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

class GoogleTranslateJSONObjectKT {
    @SerializedName(value = "sentences")
    @Expose
     var sentences: List<Sentence>? = null

    @SerializedName(value = "dict")
    @Expose
    var dict: List<Dict>? = null

    class Sentence {
        @SerializedName(value = "trans")
        @Expose
         var trans: String? = null

        @SerializedName(value = "orig")
        @Expose
        var orig: String? = null

        @SerializedName(value = "src_translit")
        @Expose
         var srcTranslit: String? = null

         var translit: String? = null
    }

    inner class Dict {
        @SerializedName(value = "pos")
        @Expose
         var pos: String? = null

        @SerializedName(value = "entry")
        @Expose
        var entry: List<Entry>? = null

        @SerializedName(value = "base_form")
        @Expose
         var baseForm: String? = null

        @SerializedName(value = "terms")
        @Expose
         var terms: List<String>? = null
    }


    var spell: Spell? = null

    inner class Spell {
         var spell_res: String? = null

         var spell_html_res: String? = null
    }

    @SerializedName(value = "related_words")
    @Expose
     var relatedWords: RelatedWords? = null

    inner class RelatedWords {
        @SerializedName(value = "word")
        @Expose
         var word: List<String>? = null
    }

    @SerializedName(value = "src")
    @Expose
     var src: String? = null

    /**
     * Builds one display string from all sentence translations, joined with no separator, followed
     * by each dictionary term not yet present. A term goes after "; ", or on its own line ending
     * in a period if it has four or more words. translateTab only decides whether those lines get
     * a bullet. Returns null when no sentence has a translation.
     */
    fun getAllMeaning(translateTab: Boolean): String? {
        var meaning: String? = null
        var original: String? = null
        if (sentences != null && sentences!!.size > 0) {
            for (sentence in sentences!!) {
                if (sentence.trans != null) {
                    meaning = if (meaning == null) {
                        sentence.trans
                    } else {
                        meaning + sentence.trans
                    }
                }
                // Only the last non-null orig is kept, so with several sentences the dictionary is
                // matched against the final sentence's source text.
                if (sentence.orig != null) {
                    original = sentence.orig
                }
            }
        }
        if (dict != null && dict!!.size > 0) {
            for (dict in dict!!) {
                // Entries with no terms, or whose baseForm differs from that source text, add
                // nothing.
                if (dict.terms != null && !dict.terms!!.isEmpty() && original == dict.baseForm) {
                    for (o in dict.terms!!) {
                        // Skips terms already contained in the text, compared case-insensitively
                        // in the default locale, and adds nothing while meaning is null. Example:
                        // meaning "house" with terms "House", "home" and "a building to live in"
                        // gives "house; home", then the last term on a new line with a period
                        // added.
                        if (meaning != null && !meaning.lowercase(Locale.getDefault()).contains(o.lowercase(Locale.getDefault()))) {
                            // Counts the pieces split at single whitespace characters, so "to live
                            // in" counts 3 and stays inline, while four or more pieces make a term
                            // long.
                            val words = o.split("\\s".toRegex()).toTypedArray().size
                            var suffix = ""
                            meaning += if (translateTab) {
                                if (words > 3) {
                                    // The period is added only when the term has no dot anywhere.
                                    if (!o.contains(".")) suffix = "."
                                    "\n$o$suffix"
                                } else {
                                    "; $o"
                                }
                            } else {
                                if (words > 3) {
                                    if (!o.contains(".")) suffix = "."
                                    "\n\u2022 $o$suffix"
                                } else {
                                    "; $o"
                                }
                            }
                        }
                    }
                }
            }
        }
        return meaning
    }

    inner class Entry {
        @SerializedName(value = "word")
        @Expose
         var word: String? = null

        @SerializedName(value = "reverse_translation")
        @Expose
         var reverseTranslation: List<String>? = null
    }

    @SerializedName(value = "synsets")
    @Expose
     var synsets: List<Synset>? = null

    inner class Synset {
        @SerializedName(value = "base_form")
        @Expose
         var baseForm: String? = null

        @SerializedName(value = "pos")
        @Expose
         var pos: String? = null

        @SerializedName(value = "entry")
        @Expose
        var entry: List<Entry_>? = null
    }

    inner class Entry_ {
        @SerializedName(value = "definition_id")
        @Expose
        var definitionId: String? = null

        @SerializedName(value = "synonym")
        @Expose
         var synonym: List<String>? = null
    }

    inner class Alternative {
         var src_phrase: String? = null

        @SerializedName(value = "alternative")
        @Expose
        var alter: List<Alter>? = null

        inner class Alter {
            var word_postproc: String? = null
        }
    }
}
