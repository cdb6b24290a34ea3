package mobi.belmevex.easygerman.fragment.exams

/**
 * Wraps every word of an exam passage in an "unknown" span, so the page script can select it by
 * tapping. Text straight in the passage keeps its outer spaces, and line breaks stay. Runs of
 * whitespace are collapsed and empty pieces dropped: "  Guten Tag " yields two spans.
 */
internal fun wrapWordsInSpans(htmlContent: String): String {
    val document = org.jsoup.Jsoup.parseBodyFragment(htmlContent)
    val elements = document.body().children()
    document.body().textNodes().forEach { node ->
        val whole = node.wholeText
        val spans = wrapWords(whole)
        if (spans.isEmpty()) return@forEach
        val lead = if (whole.first().isWhitespace()) " " else ""
        val trail = if (whole.last().isWhitespace()) " " else ""
        node.after(lead + spans + trail)
        node.remove()
    }
    elements.forEach { element ->
        if (element.tagName() == "br") return@forEach
        element.html(wrapWords(element.text()))
        element.unwrap()
    }
    return document.body().html()
}

private fun wrapWords(text: String): String =
    text.split(Regex("\\s+")).filter { it.isNotEmpty() }
        .joinToString(" ") { word -> "<span class=\"unknown\">${org.jsoup.nodes.Entities.escape(word)}</span>" }
