/*
 * Colours words inside an HTML string: each key from WordReviewDB.fetchTagColors that appears in
 * the visible text has its letters wrapped in colour-named tags. convertTag first swaps every
 * existing tag for an indexed placeholder via compressTagList, so matching only sees text and
 * placeholders. Newly inserted colour tags are compressed the same way with a continuing index,
 * and at the end all placeholders are expanded back from tagsList.
 */
package mobi.belmevex.easygerman.util.news

import androidx.core.text.HtmlCompat
import java.util.regex.Pattern
import mobi.belmevex.easygerman.database.WordReviewDB

class TagColorHelper {
    companion object {
        private val classTags =
            arrayOf("red", "orange", "yellow", "green", "blue", "purple", "gray")

        // Replaces every HTML tag with an indexed placeholder "<[n]>" and collects the tag bodies.
        fun compressTagList(
            text: String,
            tagsList: MutableList<String>,
            i: Int,
            onResult: (index: Int, result: String) -> Unit
        ) {
            var index = i

            // The lookahead skips bodies that are already placeholders, e.g. "a<b>c</b>" from
            // index 0 gives "a<[0]>c<[1]>" with tagsList [b, /b] and index 2.
            val matcher = Pattern.compile("<((?!\\[\\d+\\]).*?)>").matcher(text)
            var result = text
            while (matcher.find()) {
                tagsList.add(matcher.group(1))
                result = result.replaceFirst(matcher.group(), "<[$index]>")
                index++
            }

            onResult(index, result)
        }

        fun convertTag(orgHtml: String): String {
            val tagsList = mutableListOf<String>()
            val fetchTagColors = WordReviewDB.fetchTagColors()
            var index = 0
            var result = ""
            compressTagList(orgHtml, tagsList, index) { i, res ->
                result = res
                index = i
            }
            // Visible text without punctuation, used only to test whether a key occurs before
            // doing the costlier regex work.
            val clearHtml = HtmlCompat.fromHtml(orgHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                .replace("[\\!\\.\\{\\}\\|\\/,\\*\\?\\^@#$\\(\\)\\-=\\[\\]\\\\_<>\"\\']".toRegex(), "")

            fetchTagColors.forEach { (k, v) ->
                val key = k
                    .replace(
                        "[\\!\\.\\{\\}\\|\\/,\\*\\?\\^@#$\\(\\)\\-=\\[\\]\\\\_<>\"\\']".toRegex(),
                        ""
                    )
                    .replace("\\d".toRegex(), "")
                    .trim()
                if (clearHtml.contains(key, true)) {
                    // Each character of the key may be separated by placeholders or whitespace
                    var regex = ""
                    // For key "ab" this builds (a)(([<\[\d\]>]|\s)*?)(b), letting the letters span
                    // placeholders or whitespace.
                    key.split("").forEach {
                        if (it.isNotEmpty()) {
                            regex += if (regex.isNotEmpty()) "(([<\\[\\d\\]>]|\\s)*?)" else ""
                            regex += "($it)"
                        }
                    }
                    val matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                        .matcher(result)
                    while (matcher.find()) {
                        val phrase = matcher.group()
                        var html = phrase
                        var completedPhrase = ""
                        key.split("").forEach {
                            // Each distinct letter is wrapped once, since replace already covers
                            // every occurrence in the phrase.
                            if (it.isNotEmpty() && !completedPhrase.contains(it, true)) {
                                html = html.replace(
                                    "(?i)($it)".toRegex(),
                                    "<{$v}>$1</{$v}>"
                                )
                                completedPhrase += it
                            }
                        }

                        // Turns "<{0}>" and "</{0}>" into "<red>" and "</red>", using v as the
                        // index into classTags.
                        html = html
                            .replace("<(.*?)\\{(\\d+)\\}>".toRegex(), "<$1${classTags[v]}>")
                        result = result.replace(phrase, html)
                        // Re-compress so the new colour tags become placeholders and later keys
                        // cannot match inside them; index continues so numbers stay unique.
                        compressTagList(result, tagsList, index) { i, res ->
                            index = i
                            result = res
                        }
                    }
                }
            }

            // Restore the original tags from their placeholders
            val tagMatcher = Pattern.compile("<\\[(\\d+)\\]>").matcher(result)
            while (tagMatcher.find()) {
                val key = tagMatcher.group(1)
                val int = try {
                    Integer.parseInt(key)
                } catch (e: NumberFormatException) {
                    continue
                }
                // Each number indexes tagsList, which holds the tag bodies in the order their
                // placeholders were issued.
                result = result.replace("<[$int]>", "<${tagsList[int]}>")
            }

            return result
        }
    }
}
