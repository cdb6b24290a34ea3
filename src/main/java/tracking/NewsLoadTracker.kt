package tracking

import app.goethe.Logger2
import mobi.belmevex.easygerman.model.news.News

/** Times a news list request: now() when it is made, save() logs the list and the time it took. */
object NewsLoadTracker {
    fun now(): Long = System.currentTimeMillis()

    fun save(news: List<News>, time: Long, token: String?) {
        Logger2.log("news_load", "${news.size} news in ${now() - time} ms, signed in: ${token != null}")
    }
}
