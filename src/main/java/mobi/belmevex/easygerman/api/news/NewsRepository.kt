/*
 * Wraps a remote news service, reached through the inherited service object, and adjusts its
 * responses before callers see them. The list calls (filter, hard news and search) all pass
 * through one shared step. That step makes relative image paths absolute, rewrites links for one
 * source and lowercases source names. Detail and translation calls get their own fix-ups, and
 * translation lists fall back to locally stored rows when the server returns none. Write calls
 * build string query maps and return the service result unchanged.
 */
package mobi.belmevex.easygerman.api.news

import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation

class NewsRepository : BaseRepository<NewsService>(
    NewsService::class.java,
    "https://api-german.news.example/api/"
) {
    /**
     * Mutates each item in place. Items whose value is null are skipped but are still returned in
     * the list.
     */
    private fun handleListNewsResponse(single: Single<List<News>>): Single<MutableList<News>> {
        return single.flatMap {
            createSingle {
                it.forEach { news ->
                    val value = news.value ?: return@forEach
                    // The storage base is prefixed only when the image is non-empty and lacks
                    // "http", so absolute URLs and null or empty images pass through unchanged.
                    if (!value.image.isNullOrEmpty() && value.image?.contains("http") != true) {
                        value.image = "https://api-german.news.example/storage/" + value.image
                    }

                    // The comparison ignores case, so "DerWesten" also matches. Its link is
                    // rebuilt from idParent, not from the item's own id.
                    if (value.source.lowercase() == "derwesten") {
                        value.link = "https://german.news.example/news/detail/${news.idParent}"
                    }

                    value.source = value.source.lowercase()
                }
                it.toMutableList()
            }
        }
    }

    fun filter(
        source: String? = null,
        topic: String? = null,
        type: String,
        limit: Int,
        page: Int,
        date: String? = null,
    ): Single<MutableList<News>> {
        // Optional filters are added only when non-empty, and limit and page are sent as strings.
        // The timestamp holds today's date as yyyy-MM-dd in the device's default time zone.
        val query = HashMap<String, Any>()
        if (!source.isNullOrEmpty()) query["source"] = source
        if (!topic.isNullOrEmpty()) query["topic"] = topic
        query["type"] = type
        query["limit"] = limit.toString()
        query["page"] = page.toString()
        query["timestamp"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (!date.isNullOrEmpty()) query["date"] = date
        return handleListNewsResponse(service.filterNews(query, null))
    }

    fun getDetailNews(id: String): Observable<DetailNews> {
        return service.getDetailNews(id, null).flatMap {
            createObservable {
                //Update image
                if (!it.image.isNullOrEmpty() && it.image?.contains("http") != true) {
                    it.image = "https://api-german.news.example/storage/" + it.image

                }

                //Update link
                if (it.link.isNotEmpty() && !it.link.contains("http")) {
                    it.link = "https://api-german.news.example/storage/" + it.link
                }
                it
            }
        }
    }

    fun getHardNew(page: Int, limit: Int, type: String): Single<MutableList<News>> {
        return handleListNewsResponse(service.getHardNews(page, limit, type, null, null))
    }

    fun getListTranslateNews(
        id: String,
        lang: String,
        token: String? = null,
    ): Single<MutableList<NewsTranslation>> {

        return service.getListTranslate(id, lang, token).flatMap {
            createSingle {
                // Only an empty server list triggers the offline lookup. filterIsInstance drops
                // any stored rows that are not NewsTranslation.
                if (it.isEmpty()) {
                    it.addAll(NewsQueries.getTranslationOfflineById(id, lang).filterIsInstance<NewsTranslation>())
                }
                it
            }
        }
    }

    fun reactToNewsTranslation(
        token: String,
        idTranslation: Int,
        isLike: Boolean,
    ): Single<String> {
        val query = HashMap<String, String>()
        query["trans_id"] = idTranslation.toString()
        // A like is sent as status "1" and a dislike as "0".
        query["status"] = if (isLike) "1" else "0"
        return service.reactToNewsTranslation(token, query)
    }

    fun searchNews(
        keyword: String,
        type: String,
        page: Int,
        limit: Int
    ): Single<MutableList<News>> {
        val query = HashMap<String, String>()
        query["type"] = type
        query["limit"] = limit.toString()
        query["page"] = page.toString()
        // The keyword is sent under "key", and the results get the same list processing as filter.
        query["key"] = keyword
        return handleListNewsResponse(service.searchNews(query, null))
    }

    fun sendNewsTranslation(
        token: String,
        newsId: String,
        content: String,
        country: String,
    ): Single<String> {
        val query = HashMap<String, String>()
        query["news_id"] = newsId
        query["content"] = content
        query["country"] = country
        return service.sendNewsTranslation(token, query)
    }
}
