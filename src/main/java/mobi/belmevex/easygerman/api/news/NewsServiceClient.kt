/*
 * Wraps a service from BaseRepository and turns its responses into RxJava streams, Retrofit Calls
 * or a suspend result, rewriting relative image and link paths into full URLs along the way. News
 * list requests all pass through processNewsListSingle, which mutates each item before a success
 * hook hands the list to NewsLoadTracker with a time read just before the request. Split
 * translations are looked up locally first, then fetched and stored from the server, then read
 * locally once more as a last resort. The Call-returning wrappers catch exceptions raised while
 * the Call is built and return null, leaving execution to the caller.
 */
package mobi.belmevex.easygerman.api.news

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOnline
import mobi.belmevex.easygerman.util.app.AppPreferences
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import tracking.NewsLoadTracker
import app.goethe.Logger2
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.news.GetPracticeResponse
import mobi.belmevex.easygerman.model.news.SentenceItem
import mobi.belmevex.easygerman.model.news.translation.ResponseTranslation

class NewsServiceClient : BaseRepository<NewsService>(NewsService::class.java, "https://backend.example/api/v1/") {
    private val cache: HashMap<Any,Any> by lazy { hashMapOf() }
    private val tracker: AppPreferences by lazy { AppPreferences(AnalyticsApp.getInstance(), "eup.mobi.germannews") }

    /**
     * The time is read before the request is built, so the value passed to the store step is the
     * start of the load. doOnSuccess runs only after normalization succeeds, so a failed request
     * or mapping reaches the subscriber without anything being stored.
     */
    fun searchNews2(keyword: String, type: String, page: Int, limit: Int, cacheKey: String?): Single<List<News>> {
        val params = hashMapOf("type" to type, "limit" to limit.toString(), "page" to page.toString(), "key" to keyword)
        val time = NewsLoadTracker.now()
        val server = service.searchNews(params, cacheKey)
        var result = processNewsListSingle(server)
        var consumer = { it: List<News> -> storeNewsList(time, cacheKey, it) }
        return result.doOnSuccess(consumer)
    }

    /**
     * Optional filters are put into the map only when non-null and non-empty, so the server gets
     * no key rather than a blank value. The map is typed Any because topics goes in as a list
     * while the other values are strings.
     */
    fun filterNews2(keyword: String? = null, topics: List<String>? = null, level: String? = null, type: String, limit: Int, page: Int, date: String? = null, cacheKey: String? = null): Single<List<News>> {
        val params = hashMapOf<String, Any>()
        if (!keyword.isNullOrEmpty()) params["source"] = keyword
        if (!topics.isNullOrEmpty()) params["topic"] = topics
        params["type"] = type
        params["limit"] = limit.toString()
        params["page"] = page.toString()
        // This formatter has no explicit Locale, so it uses the device default. The pattern yields
        // a four-digit year, a two-digit month and a two-digit day joined by hyphens.
        params["timestamp"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (!date.isNullOrEmpty()) params["date"] = date
        if (!level.isNullOrEmpty()) params["level"] = level
        val time = NewsLoadTracker.now()
        val server = service.filterNews(params, cacheKey)

        var result = processNewsListSingle(server)
        var consumer = { it: List<News> -> storeNewsListQuietly(time, cacheKey, it) }
        return result.doOnSuccess(consumer)
    }

    fun getHardNews2(page: Int, limit: Int, type: String, keyword: String?, cacheKey: String?): Single<List<News>> {
        val time = NewsLoadTracker.now()
        val server = service.getHardNews(page, limit, type, keyword, cacheKey)
        var result = processNewsListSingle(server)
        var consumer = { it: List<News> -> storeNewsListSilently(time, cacheKey, it) }
        return result.doOnSuccess(consumer)
    }

    /**
     * The fallback order is local, then server, then local again. Any error from the first local
     * read, including the NullPointerException it throws for missing data, starts the server
     * fetch. Server data is saved before it is emitted. If the fetch or the save fails, the second
     * local read runs.
     */
    fun getSplitNewsOffline(newsId: String): Single<List<NewsSplitTranslationOnline>> {
        var creator = { loadOfflineSplitNews(newsId) }
        var offline = createSingle(creator)

        var consumer = { it: Throwable -> fetchSplitNewsWithFallback(newsId, it) }
        return offline.onErrorResumeNext(consumer)
    }

    private fun loadOfflineSplitNews(newsId: String): List<NewsSplitTranslationOnline> {
        // One exception instance covers both missing cases: no stored row, or a row that
        // NewsSplitTranslationOnline.create cannot turn into a list. Either way the stream moves
        // on to the server.
        val fallbackNoData = NullPointerException("No data in local")
        var offline = NewsQueries.loadSplitTranslation(newsId)
        var translation = offline ?: throw fallbackNoData
        var online = NewsSplitTranslationOnline.create(translation)
        return online ?: throw fallbackNoData
    }

    /**
     * The error from the local read is not examined. Every failure leads to the same server
     * request.
     */
    private fun fetchSplitNewsWithFallback(newsId: String, ignored: Throwable): Single<List<NewsSplitTranslationOnline>> {
        var server = service.loadSplitTranslationNews(newsId)
        var saveResult = server.flatMap { saveSplitTranslations(newsId, it) }

        var fallback = { it: Throwable -> fallbackSplitNews(newsId, it) }
        return saveResult.onErrorResumeNext(fallback)
    }

    private fun fallbackSplitNews(newsId: String, ignored: Throwable): Single<List<NewsSplitTranslationOnline>> {
        var result = { readOfflineSplitNews(newsId) }
        return createSingle(result)
    }

    /**
     * Unlike loadOfflineSplitNews, missing data here yields an empty list instead of an exception,
     * so the last step of the chain does not fail only because nothing is stored.
     */
    private fun readOfflineSplitNews(newsId: String): List<NewsSplitTranslationOnline> {
        var offline = NewsQueries.loadSplitTranslation(newsId)
        var translation = offline?.let { NewsSplitTranslationOnline.create(it) }
        return translation ?: emptyList()
    }

    private fun saveSplitTranslations(newsId: String, translation: List<NewsSplitTranslationOnline>): Single<List<NewsSplitTranslationOnline>> {
        var result = { saveSplitTranslationsNow(newsId, translation) }
        return createSingle(result)
    }

    /**
     * The list is stored first and then returned unchanged, so subscribers receive exactly what
     * was written to NewsQueries.
     */
    private fun saveSplitTranslationsNow(newsId: String, translation: List<NewsSplitTranslationOnline>): List<NewsSplitTranslationOnline> {
        NewsQueries.saveSplitTranslation(newsId, translation)
        return translation
    }

    /**
     * Each DetailNews the server emits is mutated in place by normalizeDetailNews inside
     * createObservable, and that same object is emitted.
     */
    fun getDetailNews2(id: String, cacheKey: String?): Observable<DetailNews> {
        var server = service.getDetailNews(id, cacheKey)
        var tracker = { it: DetailNews -> normalizeDetailNewsAsync(it) }
        return server.flatMap(tracker)
    }

    private fun normalizeDetailNewsAsync(it: DetailNews): Observable<DetailNews> {
        var result = { normalizeDetailNews(it) }
        return createObservable(result)
    }

    private fun normalizeDetailNews(detailNews: DetailNews): DetailNews {
        if (!detailNews.image.isNullOrEmpty() && detailNews.image?.startsWith("http") != true)
            detailNews.image = "https://media.example/storage/${detailNews.image}"

        // link is non-nullable here, so only the empty check is needed. An empty link is kept as
        // it is, not turned into a bare storage URL.
        if (detailNews.link.isNotEmpty() && !detailNews.link.startsWith("http"))
            detailNews.link = "https://media.example/storage/${detailNews.link}"

        return detailNews
    }

    fun listTranslations(id: String, lang: String, key: String?): Single<List<Any>> {
        // The server list is copied into an ArrayList<Any> so that fillFromOfflineTranslations can
        // append local entries to a mutable list.
        var server = service.getListTranslate(id, lang, key).map { ArrayList<Any>(it) }
        val fallbackTracker = { it: MutableList<Any> -> offlineTranslationFallback(id, lang, it) }
        return server.flatMap(fallbackTracker)
    }

    private fun offlineTranslationFallback(id: String, lang: String, translations: MutableList<Any>): Single<List<Any>> {
        var result = { fillFromOfflineTranslations(translations, id, lang) }
        return createSingle(result)
    }

    // Falls back to the locally stored translations when the server returned none
    private fun fillFromOfflineTranslations(translations: MutableList<Any>, id: String, lang: String): MutableList<Any> {
        // Local rows are used only when the server returned nothing. A non-empty server list is
        // never merged with local data, and null local rows are dropped before they are added.
        if (translations.isEmpty()) {
            var localTranslations = NewsQueries.getTranslationOfflineById(id, lang)
            translations.addAll(localTranslations.filterNotNull())
        }
        return translations
    }

    private fun handleNewsListResponse(newsList: List<News>): Single<List<News>> {
        Logger2.log("handleListNewsResponse", "time response = ")
        var result = { normalizeNewsValues(newsList) }
        return createSingle(result)
    }

    /**
     * Items are mutated in place and the same list is returned. News whose value is null are
     * skipped. The source check lowercases first, so "DerWesten" also matches. The link is rebuilt
     * from idParent before source itself is lowercased.
     */
    private fun normalizeNewsValues(newsList: List<News>): List<News> {
        for (news in newsList) {
            news.value?.let {
                if (!it.image.isNullOrEmpty() && it.image?.startsWith("http") != true) {
                    it.image = "https://media.example/storage/${it.image}"
                }
                if (it.source.lowercase() == "derwesten") {
                    it.link = "https://portal.example/news/detail/${news.idParent}"
                }
                it.source = it.source.lowercase()
            }
        }
        return newsList
    }

    /**
     * Every list endpoint in this class goes through this step, so the image and source rules in
     * normalizeNewsValues apply to search, filter, hard and related news alike.
     */
    private fun processNewsListSingle(source: Single<List<News>>): Single<List<News>> {
        return source.flatMap { this.handleNewsListResponse(it) }
    }

    fun getRelatedNews(id: String): Single<List<News>> = processNewsListSingle(service.getRelatedNews(id))

    /**
     * A true state sends the id under "add_ids" and a false state under "delete_ids". It is always
     * a one-element string list, for example 42 with false gives {"delete_ids": ["42"]}.
     */
    fun updateNewsState(token: String, newsId: Int, state: Boolean): Single<Any> =
        service.updateNewsState(token, hashMapOf((if (state) "add_ids" else "delete_ids") to listOf("$newsId")))

    fun sendNewsTranslation2(token: String, newsId: String, content: String, country: String): Single<String> {
        var params = hashMapOf<String, String>()
        params["news_id"] = newsId
        params["content"] = content
        params["country"] = country
        return service.sendNewsTranslation(token, params)
    }

    /**
     * title is sent as "trans_id", and the content flag becomes status "1" when true and "0" when
     * false.
     */
    fun reactToNewsTranslation2(token: String, title: Int, content: Boolean): Single<String> {
        var params = HashMap<String, String>()
        params["trans_id"] = title.toString()
        params["status"] = if (content) "1" else "0"
        return service.reactToNewsTranslation(token, params)
    }

    /**
     * The try covers only building the Call. A null return means building it threw, and a non-null
     * Call still has to be executed by the caller.
     */
    fun deleteAllFavoriteNews2(token: String): Call<Any>? {
        return try {
            service.deleteAllFavoriteNews(token)
        } catch (ignored: Exception) {
            null
        }
    }

    fun getNewsList(token: String, cacheKey: Int?): Call<Any>? {
        return try {
            service.getListNewsLiked(token, cacheKey)
        } catch (ignored: Exception) {
            null
        }
    }

    fun getGrammarAnalysis2(token: String, newId: String, lang: String): Call<List<SentenceItem>>? {
        return try {
            service.getGrammarAnalysis(token, newId, lang)
        } catch (ignored: Exception) {
            null
        }
    }

    fun getNewsPractice2(id: String): Single<GetPracticeResponse> {
        return service.getNewsPractice(id)
    }

    fun deleteTranslation2(token: String, title: Int): Call<String>? {
        return try {
            service.deleteTranslation(token, title)
        } catch (ignored: Exception) {
            null
        }
    }

    fun getListUserTranslations2(token: String, title: Int, content: Int): Call<ResponseTranslation>? {
        return try {
            service.getListUserTranslations(token, title, content)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * The answers map is nested under "answers" beside "news_id", and the whole body is logged as
     * JSON through Gson before the request is made.
     */
    fun sendNewsPracticeAnswers(token: String, newsId: String, answers: HashMap<String, Any>): Single<String> {
        var result = hashMapOf<String, Any>()
        result["news_id"] = newsId
        result["answers"] = answers
        Logger2.log("sendNewsPractice", Gson().toJson(result))
        return service.sendNewsPractice(token, result)
    }

    fun saveView2(newId: String, country: String): Single<String>? {
        return try {
            service.saveView(newId, country)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * The ids are wrapped under the single key "data". An exception while the Call is built turns
     * into null.
     */
    fun saveNewsRead2(token: String, listIdNews: List<String>): Call<List<News>?>? {
        return try {
            var content = HashMap<String, List<String>>()
            content["data"] = listIdNews
            service.saveNewsRead(token,content)
        } catch (ignored: Exception) {
            null
        }
    }

    fun getNewsRead2(token: String, cacheKey: Int, advKey: Int): Call<List<News>?>? {
        return try {
            return service.getNewsRead(token, cacheKey, advKey)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Likes and dislikes go out together in one request, under "add_ids" and "delete_ids".
     */
    fun likeNews2(token: String, listIdLike: List<String>, listIdDislike: List<String>): Call<Any>? {
        return try {
            var params = HashMap<String, List<String>>()
            params["add_ids"] = listIdLike
            params["delete_ids"] = listIdDislike

            service.likeNews(token,params)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Unlike the Rx list methods, this marks each item as seen from the local database and
     * converts key from "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy • HH:mm" using the default locale.
     * Both formatters are created per call, not shared.
     */
    suspend fun getNewsByWord(keyword: String?, limit: Int): List<News> {
        var items = service.getNewsByWord(keyword, limit)
        var isoformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var localFormat = SimpleDateFormat("dd/MM/yyyy • HH:mm", Locale.getDefault())

        for (item in items) {
            item.isSeen = NewsQueries.isNewsSeen(item.idParent)

            try {
                var parsed = isoformat.parse(item.key)
                parsed?.let { item.key = localFormat.format(it) }
            } catch (ex: Exception) { /* giữ ngày cũ */ }

            item.value?.let {
                if (!it.image.isNullOrEmpty() && it.image?.startsWith("http") != true) {
                    it.image = "https://media.example/storage/${it.image}"
                }
                // The derwesten rule differs from normalizeNewsValues: here the link stays as it
                // is, and the source shows as "EG news". Any other source is lowercased and then
                // gets a capital first letter, so "ABC" becomes "Abc".
                var source = if (it.source.equals("derwesten", ignoreCase = true)) "EG news"
                else it.source.lowercase().replaceFirstChar { c -> c.uppercase() }
                it.source = source
            }
        }
        return items
    }

    /**
     * This and the two methods below each forward to NewsLoadTracker.save with the list, the
     * pre-request time and the cache key, in that order.
     */
    private fun storeNewsList(time: Long, cacheKey: String?, news: List<News>) {
        NewsLoadTracker.save(news, time, cacheKey)
    }

    private fun storeNewsListQuietly(time: Long, cacheKey: String?, newsList: List<News>) {
        NewsLoadTracker.save(newsList, time, cacheKey)
    }

    private fun storeNewsListSilently(time: Long, source: String?, news: List<News>) {
        NewsLoadTracker.save(news, time, source)
    }

    companion object
}
