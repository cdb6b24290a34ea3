package app.dictionary

import mobi.belmevex.easygerman.model.news.News

/**
 * Row layout of the dictionary detail list (DictionaryFeedbackAdapter): each word takes two rows,
 * the word at 2 * i and its comments at 2 * i + 1, then one row of related words, then the news
 * row while news is loading or listed.
 */
object Calc {
    enum class ViewType {
        VOCABULARY, FEEDBACK, RELATED, NEWS_BY_WORD;

        fun code() = ordinal
    }

    fun hasNewsRow(expanded: Boolean, newsCount: Int) = expanded || newsCount > 0

    fun newsPosition(wordCount: Int) = wordCount * 2 + 1

    fun itemCount(wordCount: Int, expanded: Boolean, newsCount: Int) =
        wordCount * 2 + 1 + if (hasNewsRow(expanded, newsCount)) 1 else 0

    fun itemType(wordCount: Int, position: Int) = when {
        position < wordCount * 2 -> if (position % 2 == 0) ViewType.VOCABULARY else ViewType.FEEDBACK
        position == wordCount * 2 -> ViewType.RELATED
        else -> ViewType.NEWS_BY_WORD
    }

    fun findNewsIndex(news: List<News>, id: String) = news.indexOfFirst { it.idParent == id }
}
