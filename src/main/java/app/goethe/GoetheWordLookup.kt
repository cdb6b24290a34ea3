/*
 * Looks up Goethe levels for words by a regex search over the bundled asset text
 * free_notebook/goethe.txt, which is read in full on each call. highlightLevels splits an HTML
 * string on spaces, wraps each cleaned token in a span whose class carries the level that
 * extractLevel finds, and records the token in the caller's levelWords map under the matching News
 * level key. lookupWordAsync runs getGoetheLevel off the main thread and passes its label, or
 * null, to a callback on the main thread. Both search paths build the same pattern, so a change to
 * the asset's layout affects both.
 */
package app.goethe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.belmevex.easygerman.model.news.News

import android.app.Activity
import android.content.Context

import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

abstract class GoetheWordLookup {
    companion object {
        /**
         * Mutates levelWords in place. Keys are created on first use and each list holds a word at
         * most once, so repeated calls keep adding to the same map across texts.
         */
        fun highlightLevels(activity: Activity, levelWords: HashMap<String, ArrayList<String>>, html: String): String {
            var highlighted = ""
            // Splitting on a single space keeps empty tokens between consecutive spaces, and only
            // trailing empty ones are dropped. Inner empty tokens are rejoined unchanged, so the
            // inner spacing is kept.
            val words = html.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var goetheTxt = ""
            // The whole asset is loaded once per call and shared by every token lookup below; use
            // closes the reader even if reading throws.
            activity.assets.open("free_notebook/goethe.txt").bufferedReader().use {
                it.readText()
            }.also { t ->
                goetheTxt = t
            }

            for (i in words.indices) {
                val fullWord = words[i]

                // Don't care if punctuation
                val word = fullWord.replace(Regex("[^A-Za-z0-9ÄÖÜäöüßÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêếìíòóôõùúăđĩũơƯĂẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỀỂưăạảấầẩẫậắằẳẵặẹẻẽềềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹý]+"), "")

                // This lookup also runs when the cleaned word is empty. In that case the token is
                // emitted unchanged, so the level goes unused.
                val level = extractLevel(word, goetheTxt)
                highlighted += if (i == 0) "" else " "
                // Example: token Haus, cleans to Haus, and with level 2 it becomes a span with
                // class goethe-2 around Haus, followed by the comma. String.replace substitutes
                // every occurrence of the cleaned word inside the token.
                highlighted += if (word.isEmpty()) fullWord else fullWord.replace(word, "<span class=\"goethe-$level\">$word</span>")

                // Numbers are not collected as words
                if (word != "" && word.toIntOrNull() == null) {
                    // Level strings 1 to 6 go to LEVEL_1 to LEVEL_6. Any other value goes to
                    // UNKNOW, including the 0 returned when nothing matches.
                    when (level) {
                        "1" -> {
                            if (null == levelWords[News.LEVEL_1]) {
                                levelWords[News.LEVEL_1] = arrayListOf()
                            }

                            levelWords[News.LEVEL_1]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_1]?.add(word)
                                }
                            }
                        }
                        "2" -> {
                            if (null == levelWords[News.LEVEL_2]) {
                                levelWords[News.LEVEL_2] = arrayListOf()
                            }

                            levelWords[News.LEVEL_2]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_2]?.add(word)
                                }
                            }
                        }
                        "3" -> {
                            if (null == levelWords[News.LEVEL_3]) {
                                levelWords[News.LEVEL_3] = arrayListOf()
                            }

                            levelWords[News.LEVEL_3]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_3]?.add(word)
                                }
                            }
                        }
                        "4" -> {
                            if (null == levelWords[News.LEVEL_4]) {
                                levelWords[News.LEVEL_4] = arrayListOf()
                            }

                            levelWords[News.LEVEL_4]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_4]?.add(word)
                                }
                            }
                        }
                        "5" -> {
                            if (null == levelWords[News.LEVEL_5]) {
                                levelWords[News.LEVEL_5] = arrayListOf()
                            }

                            levelWords[News.LEVEL_5]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_5]?.add(word)
                                }
                            }
                        }
                        "6" -> {
                            if (null == levelWords[News.LEVEL_6]) {
                                levelWords[News.LEVEL_6] = arrayListOf()
                            }

                            levelWords[News.LEVEL_6]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.LEVEL_6]?.add(word)
                                }
                            }
                        }
                        else -> {
                            if (null == levelWords[News.UNKNOW]) {
                                levelWords[News.UNKNOW] = arrayListOf()
                            }

                            levelWords[News.UNKNOW]?.let {
                                if (!it.contains(word)) {
                                    levelWords[News.UNKNOW]?.add(word)
                                }
                            }
                        }
                    }
                }
            }

            return "<p>$highlighted</p>"
        }


        /**
         * Each call starts a new coroutine in a fresh IO scope and returns its Job. The asset read
         * and the search run there, and onResult is invoked on the main dispatcher.
         */
        fun lookupWordAsync(context: Context, word: String, onResult: (String?) -> Unit) =
            CoroutineScope(Dispatchers.IO).launch {
                val goetheLevel = getGoetheLevel(context, word)
                withContext(Dispatchers.Main) {
                    onResult(goetheLevel)
                }
            }

        /**
         * Returns the digit after the colon that follows the word, or 0 when nothing matches.
         * Without MULTILINE, ^ anchors only at the start of the whole text, so elsewhere the word
         * must follow a colon and one digit. An empty word searches for unknown instead. Example:
         * in text containing :1haus:2, the word Haus matches and the result is 2, because the lazy
         * \d+? at the end of the pattern takes just one digit.
         */
        private fun extractLevel(word: String, goetheTxt: String): String {
            val regex = if (word.isNotEmpty()) {
                "((:\\d${word.lowercase(Locale.getDefault())})|(^${word.lowercase(Locale.getDefault())})):(\\d+?)"
            } else {
                "((:\\d${"unknown".lowercase(Locale.getDefault())})|(^${"unknown".lowercase(Locale.getDefault())})):(\\d+?)"
            }

            // The first match in the text wins, and group 4 holds the trailing level digit.
            val matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(goetheTxt)
            return if (matcher.find()) {
                matcher.group(4) ?: "0"
            } else {
                "0"
            }
        }

        /**
         * Uses the same pattern as extractLevel, but the word is inserted without stripping. A
         * word that does not compile as a regex yields null, as does no match. Digits 1 to 6
         * become the labels A1 through C2, and any other digit gives null.
         */
        private fun getGoetheLevel(context: Context, word: String): String? {
            val goetheTxt = context.assets.open("free_notebook/goethe.txt").bufferedReader().use {
                it.readText()
            }
            val lowerWord = word.lowercase(Locale.getDefault())
            return try {
                val pattern =
                    Pattern.compile("((:\\d" + lowerWord + ")|(^" + lowerWord + ")):(\\d+?)",
                        Pattern.CASE_INSENSITIVE)

                val matcher = pattern.matcher(goetheTxt)

                return if (matcher.find())
                    when (matcher.group(4)) {
                        "1" -> {
                            "GOETHE A1"
                        }
                        "2" -> {
                            "GOETHE A2"
                        }
                        "3" -> {
                            "GOETHE B1"
                        }
                        "4" -> {
                            "GOETHE B2"
                        }
                        "5" -> {
                            "GOETHE C1"
                        }
                        "6" -> {
                            "GOETHE C2"
                        }
                        else -> {
                            null
                        }
                    }
                else
                    null
            } catch (e: PatternSyntaxException) {
                return null
            }
        }
    }
}
