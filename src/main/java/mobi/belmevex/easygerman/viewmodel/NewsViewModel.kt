/*
 * Feeds the news screens through LiveData: news lists, detail, related and similar news, history,
 * favorites, read and seen lists, and translations. Each public loader starts a request on the
 * lazily built NewsServiceClient or a NewsQueries lookup, then posts the result or a fallback
 * value into one of the private MutableLiveData fields. Those fields are exposed, unwrapped, by
 * the getter properties at the end. List results fetched online are also written to the offline
 * store in the background by saveNewsOffline. When an online request fails, several loaders turn
 * to that store for premium users.
 */
package mobi.belmevex.easygerman.viewmodel

import org.greenrobot.eventbus.EventBus
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import mobi.belmevex.easygerman.base.BaseViewModel
import com.bumptech.glide.Glide
import app.goethe.Logger2
import app.goethe.SingleLiveEvent
import event.EventMessage
import event.EventType
import app.ui.capitalizeFirst
import app.language.HtmlText
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.news.NewsDetailOffline
import mobi.belmevex.easygerman.model.news.NewsOffline
import mobi.belmevex.easygerman.model.news.translation.ResponseTranslation
import mobi.belmevex.easygerman.util.network.NetworkHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first read of newsApi, so screens that never load news never create the client.
     */
    private val newsApiLazy = lazy {
        NewsServiceClient()
    }

    companion object {
        private const val PROVIDER_GOOGLE = "google"
        private const val PROVIDER_FACEBOOK = "facebook"
        /**
         * These are the type strings sent to the server. Throughout the class, type == TYPE_NORMAL
         * becomes the isNormal flag that picks the normal or easy half of the offline store.
         */
        private const val TYPE_NORMAL = "normal"
        private const val TYPE_EASY = "easy"

        val googleProvider get() = PROVIDER_GOOGLE

        val normalType get() = TYPE_NORMAL
        val easyType get() = TYPE_EASY

        /**
         * Creates or returns the instance through BaseViewModel's newInstanceSuper for the given
         * owner.
         */
        fun getViewModel(owner: ViewModelStoreOwner): NewsViewModel {
            return newInstanceSuper(owner, NewsViewModel::class.java)
        }
    }

    /**
     * Shared by loadNewsPage, searchNews, filterNews and loadNewsWithOwnTranslation, so the
     * request that finishes last decides what is shown. On failure these loaders post an empty
     * list, not null.
     */
    private val newsList = MutableLiveData<List<News>>()
    /**
     * Null here means no detail could be loaded, either online or from the store.
     */
    private val detailNews = MutableLiveData<DetailNews?>()
    /**
     * Written both by loadHistoryNews from the store and by loadHistoryFromServer through
     * historyNewsLiveData. Failure posts null in both cases.
     */
    private val historyNews = MutableLiveData<List<News>?>()
    private val favoriteNews = MutableLiveData<List<News>>()
    private val grammarAnalysis = MutableLiveData<List<Any>>()
    private val otherNews = MutableLiveData<List<News>>()
    private val saveResult = MutableLiveData<Boolean>()
    /**
     * Holds the server's translation list, or null when the call fails or returns no body.
     */
    private var translationState = MutableLiveData<ResponseTranslation?>()
    /**
     * Set by loadNewsFromServer: the response body (or "" when the body is missing) on success,
     * null on any failure.
     */
    private val translation = MutableLiveData<String?>()
    private var readNews = MutableLiveData<List<News>?>()
    private var seenNews = MutableLiveData<List<News>?>()

    /**
     * Each value is paired with the news id it was requested for, so an observer can match answers
     * to requests. On failure the list is empty.
     */
    private val relatedNews by lazy { MutableLiveData<Pair<String, List<News>>>() }

    /**
     * Parses news keys, which begin with "yyyy-MM-dd HH:mm:ss"; formatNewsDate rewrites them with
     * displayDateFormat.
     */
    private val dateParser by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    private val displayDateFormat by lazy {
        SimpleDateFormat("dd/MM/yyyy • HH:mm", Locale.getDefault())
    }

    /**
     * Filled only by isUserLoggedIn, with the requested id paired with the fetched detail.
     */
    private val newsDetailState = MutableLiveData<Pair<String, DetailNews>>()

    /**
     * Receives the news id when downloadDetailNews fails.
     */
    private val newsViewLogger = SingleLiveEvent<String>()

    private val newsApi: NewsServiceClient
        get() = newsApiLazy.value

    // Shuffles, in place, the news that share the day of the last entry.
    fun shuffleSameDayNews(list: MutableList<News>): MutableList<News> {
        // The guard is needed because list.last() throws on an empty list.
        if (list.isEmpty()) return list

        // The first 10 characters of a key are taken as its day, so every key must be at least 10
        // characters long or substring throws.
        val lastDay = list.last().key.substring(0, 10)
        // Example: with days [A, B, B], the last day is B, so the indexes are [1, 2]. Only those
        // two slots get the shuffled items back, and index 0 stays in place.
        val sameDayIndexes = list.indices.filter { list[it].key.substring(0, 10) == lastDay }
        val sameDayNews = sameDayIndexes.map { list[it] }.toMutableList()
        Collections.shuffle(sameDayNews)
        sameDayIndexes.forEachIndexed { shuffledIndex, listIndex ->
            list[listIndex] = sameDayNews[shuffledIndex]
        }
        return list
    }

    // Downloads the image of the news and keeps its local file path.
    private fun cacheDetailImage(news: DetailNews): Single<DetailNews> {
        // Glide's submit().get() blocks until the file is ready, so this block must run off the
        // main thread. In loadNewsDetail the thread is set by applyScheduler. If get() throws, the
        // news is not returned.
        return createSingle {
            if (!news.image.isNullOrEmpty()) {
                val imageFile = Glide.with(context)
                    .asFile()
                    .load(news.image)
                    .submit()
                    .get()
                // Only imageLocal changes. The remote image URL stays on the object.
                news.imageLocal = "file://${imageFile.absolutePath}"
            }
            news
        }
    }

    /**
     * A missing or empty stored token becomes null, so the cacheKey arguments below get either a
     * real token or null.
     */
    private val rememberToken
        get() = preferenceHelper.user.rememberToken.takeIf { !it.isNullOrEmpty() }

    /**
     * Fire-and-forget on the io scheduler. Both handlers are empty, so a failed save goes
     * unnoticed and never touches LiveData.
     */
    private fun saveNewsOffline(list: List<News>, isNormal: Boolean) {
        createSingle {
            for (news in list) {
                // Copies the parent id onto the inner value before it is converted, so the stored
                // detail carries the id used for lookups.
                news.value?.id = news.idParent
                val asDetailNews = news.value?.getAsDetailNews()
                if (asDetailNews != null) {
                    // The favorite flag is read from the store before the row is rewritten, so
                    // refreshing a news item from the server keeps the user's favorite mark.
                    val isFavorite = NewsQueries.isNewsFavorite(news.idParent)
                    val offline = NewsOffline.create(asDetailNews, news, isNormal)
                    if (offline != null) {
                        offline.setFavorite(isFavorite)
                        offline.save()
                    }
                    // The detail row is saved even when NewsOffline.create returned null.
                    NewsDetailOffline.create(asDetailNews)?.save()
                }
            }
        }.subscribeOn(Schedulers.io()).subscribe({ }, { })
    }

    fun loadRelatedNews(newsId: String) {
        newsApi.getRelatedNews(newsId).applyScheduler(
            { relatedNews.value = Pair(newsId, emptyList()) },
            { relatedNews.value = Pair(newsId, it) }
        )
    }

    /**
     * Without a stored token this returns and sends nothing. The server's answer is not observed.
     */
    fun updateNewsState(newsId: Int, state: Boolean) {
        val api = newsApi
        val rememberToken = preferenceHelper.user.rememberToken ?: return
        api.updateNewsState(rememberToken, newsId, state).applyScheduler()
    }

    /**
     * Requests page 1 with 20 items. The keyword becomes a one-topic filter and text is sent as
     * the level. The list is then trimmed by filterSimilarNews on a worker. Any failure in either
     * step falls back to loadOtherNewsOffline.
     */
    fun loadSimilarNews(id: String, text: String?, keyword: String?, isGerman: Boolean) {
        newsApi.filterNews2(
            topics = if (keyword != null) listOf(keyword) else null,
            level = text,
            type = if (isGerman) TYPE_NORMAL else TYPE_EASY,
            limit = 20,
            page = 1,
            cacheKey = rememberToken
        ).flatMap { listRes ->
            createSingle { filterSimilarNews(listRes, id) }
        }.applyScheduler(
            { loadOtherNewsOffline(id, keyword, isGerman) },
            { otherNews.value = it }
        )
    }

    // Keeps up to five unseen news other than the given one, filled up with other stored news.
    private fun filterSimilarNews(list: List<News>, id: String): MutableList<News> {
        // Ids the user has already seen, according to the local store, restricted to this batch.
        // The hash set makes each membership check in the filter constant-time.
        val readList = NewsQueries.getSeenIdsIn(list.map { news -> news.idParent })
        val readSet = readList.toHashSet()

        // Example: from 20 results, removing the current news and 8 seen ones leaves 11. These are
        // shuffled and 5 are taken, so the top-up below is skipped.
        val filteredNews = list.filter { news -> news.idParent != id && !readSet.contains(news.idParent) }
            .shuffled()
            .take(5)
            .toMutableList()

        // Tops the list up to five from stored news, leaving out the given id and the ids already
        // picked. For example, with 3 picked, 2 more are loaded.
        if (filteredNews.size < 5) {
            val remaining = NewsQueries.loadNewsExcluding(
                filteredNews.map { news -> news.idParent } + id,
                5 - filteredNews.size
            )
            filteredNews.addAll(remaining)
        }
        return filteredNews
    }

    /**
     * Offline fallback for similar news. A failed query posts an empty list, so the section is
     * cleared rather than left stale.
     */
    private fun loadOtherNewsOffline(id: String, keyword: String?, isGerman: Boolean) {
        NewsQueries.loadOtherNews(id, keyword, isGerman).applyScheduler(
            { otherNews.value = ArrayList() },
            { otherNews.value = it }
        )
    }

    /**
     * Non-premium users without a network go straight to the online loader. Everyone else tries
     * the store first and caches the image. A store miss or error, including a failed image
     * download, then falls back to loadDetailNewsOnline.
     */
    fun loadNewsDetail(id: String) {
        if (!preferenceHelper.user.isUserPremium && !NetworkHelper.isNetWork(context)) {
            loadDetailNewsOnline(id)
            return
        }
        NewsQueries.loadDetailNews(id)
            .flatMap { cacheDetailImage(it) }
            .applyScheduler(
                { loadDetailNewsOnline(id) },
                { result ->
                    result.id = id
                    detailNews.value = result
                })
    }

    /**
     * On success the detail is marked as coming from the server. On failure premium users get the
     * stored copy and others get null.
     */
    fun loadDetailNewsOnline(id: String) {
        newsApi.getDetailNews2(id, rememberToken).applyScheduler(
            {
                if (preferenceHelper.user.isUserPremium) {
                    loadDetailNewsOffline(id)
                } else {
                    detailNews.value = null
                }
            },
            { news ->
                news.id = id
                news.isFromServer = true
                detailNews.value = news
            })
    }

    /**
     * Reads only the store and posts null on any failure.
     */
    fun loadDetailNewsOffline(idNews: String) {
        NewsQueries.loadDetailNews(idNews).applyScheduler(
            { detailNews.value = null },
            { news ->
                news.id = idNews
                detailNews.value = news
            })
    }

    /**
     * On success the detail is shown and then saved to the store on io, with save errors ignored.
     * On failure nothing is posted to detailNews; only the id goes out through newsLogger.
     */
    fun downloadDetailNews(id: String) {
        newsApi.getDetailNews2(id, rememberToken).applyScheduler(
            { newsViewLogger.value = id },
            { news ->
                news.id = id
                news.isFromServer = true
                detailNews.value = news
                createSingle { NewsQueries.saveDetailNews(news) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
            })
    }

    /**
     * The client may return no Call, in which case no request is made and translationState keeps
     * its old value.
     */
    fun loadTranslations(token: String, page: Int, limit: Int) {
        val call = newsApi.getListUserTranslations2(token, page, limit)
        call?.enqueue(object : Callback<ResponseTranslation> {
            override fun onResponse(
                call: Call<ResponseTranslation>,
                response: Response<ResponseTranslation>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    translationState.value = response.body()
                } else {
                    translationState.value = null
                }
            }

            override fun onFailure(call: Call<ResponseTranslation>, t: Throwable) {
                translationState.value = null
            }
        })
    }

    /**
     * Uses the same endpoint as loadNewsRead but posts into historyNews, so history screens and
     * the read list update separately.
     */
    fun loadHistoryFromServer(token: String, page: Int, limit: Int) {
        val call = newsApi.getNewsRead2(token, page, limit)
        call?.enqueue(object : Callback<List<News>?> {
            override fun onResponse(
                call: Call<List<News>?>,
                response: Response<List<News>?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    historyNewsLiveData.value = response.body()
                } else {
                    historyNewsLiveData.value = null
                }
            }

            override fun onFailure(call: Call<List<News>?>, t: Throwable) {
                historyNewsLiveData.value = null
            }
        })
    }

    /**
     * The page size is fixed at 10, unlike loadHistoryFromServer, which takes a limit.
     */
    fun loadNewsRead(token: String, page: Int) {
        val call = newsApi.getNewsRead2(token, page, 10)
        call?.enqueue(object : Callback<List<News>?> {
            override fun onResponse(
                call: Call<List<News>?>,
                response: Response<List<News>?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    readNewsLiveData.value = response.body()
                } else {
                    readNewsLiveData.value = null
                }
            }

            override fun onFailure(call: Call<List<News>?>, t: Throwable) {
                readNewsLiveData.value = null
            }
        })
    }

    /**
     * Sends the viewed ids and posts whatever list the server returns into seenNews, or null on
     * failure.
     */
    fun sendViewedNews(token: String, listIdNews: List<String>) {
        val call = newsApi.saveNewsRead2(token, listIdNews)
        call?.enqueue(object : Callback<List<News>?> {
            override fun onResponse(
                call: Call<List<News>?>,
                response: Response<List<News>?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    seenNewsLiveData.value = response.body()
                } else {
                    seenNewsLiveData.value = null
                }
            }

            override fun onFailure(call: Call<List<News>?>, t: Throwable) {
                seenNewsLiveData.value = null
            }
        })
    }

    /**
     * Falls back to "en" when no language code is stored. saveView2 may return null, in which case
     * nothing is sent. The outcome is only logged.
     */
    fun saveNewsView(newsId: String) {
        var currentLanguage: String? = preferenceHelper.currentLanguageCode
        if (currentLanguage == null) currentLanguage = "en"
        Logger2.log("hcl", "save view: $currentLanguage")
        newsApi.saveView2(newsId, currentLanguage)?.let {
            it.applyScheduler(
                { Logger2.log("hcl", "save view error") },
                { Logger2.log("hcl", "save view ok") })
        }
    }

    fun searchNews(keyword: String, type: String, sort: String?, page: Int, limit: Int) {
        clearDisposable()

        // Matches day/month/year with 1–2, 1–2 and 2–4 digits anywhere in the keyword. A one-digit
        // day or month gets a leading 0, a two-digit year gets the prefix 20 and a three-digit
        // year the prefix 2, which builds a yyyy-MM-dd string.
        val pattern = "(\\d{1,2})/(\\d{1,2})/(\\d{2,4})"
        val r = Pattern.compile(pattern)
        val m = r.matcher(keyword)
        // Once a date is found, the search becomes a date filter, and the rest of the keyword is
        // not sent.
        if (m.find()) {
            var day: String? = m.group(1)
            var month: String? = m.group(2)
            var year: String? = m.group(3)
            if (day != null && day.length == 1) {
                day = "0$day"
            }
            if (month != null && month.length == 1) {
                month = "0$month"
            }
            if (year != null && year.length == 2) {
                year = "20$year"
            }
            if (year != null && year.length == 3) {
                year = "2$year"
            }
            // Sent with no category or tags. Results are saved offline under the type's flag, just
            // like text-search results.
            newsApi.filterNews2(null, null, sort, type, limit, page, "$year-$month-$day", rememberToken)
                .applyScheduler(
                    { newsList.value = ArrayList() },
                    { result ->
                        newsList.value = result
                        saveNewsOffline(result, type == TYPE_NORMAL)
                    }
                )
            return
        }

        // Without a date in the keyword, a plain text search is made. Failure clears the list.
        newsApi.searchNews2(keyword, type, page, limit, rememberToken).applyScheduler(
            { newsList.value = ArrayList() },
            { result ->
                newsList.value = result
                saveNewsOffline(result, type == TYPE_NORMAL)
            }
        )
    }

    /**
     * "derwesten" in any letter case is shown as "EG news", and other sources get their first
     * letter capitalized. A null or empty source is stored as "".
     */
    private fun normalizeNewsSource(news: News) {
        val rawSource = news.value?.source
        val formattedSource = when {
            rawSource.equals("derwesten", ignoreCase = true) -> "EG news"
            rawSource != null -> rawSource.capitalizeFirst()
            else -> null
        }

        news.value?.source = if (!formattedSource.isNullOrEmpty()) formattedSource else ""
    }

    /**
     * Rewrites the key in place into the display format. If parsing fails, the exception is
     * swallowed and the key stays as it was.
     */
    private fun formatNewsDate(news: News) {
        try {
            val parsedDate = dateParser.parse(news.key)
            if (parsedDate != null) {
                news.key = displayDateFormat.format(parsedDate)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reading time is the word count divided by 120, rounded up, with a minimum of 1. For example,
     * 300 words give 2.5 and so 3 min, and 0 words give 1 min. Any exception leaves timeRead
     * unset.
     */
    private fun computeTimeRead(news: News) {
        try {
            val value = news.value ?: return
            val text = HtmlText.html2String(value.title + ". " + value.body)
            // Splitting an empty text gives [""], and dropLastWhile removes that, so empty content
            // counts as 0 words.
            val words = text.split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var minutesRead = words.size / 120f
            if (minutesRead == 0f) {
                minutesRead = 1f
            }
            val roundedMinutes = Math.ceil(minutesRead.toDouble()).toInt()
            news.timeRead = "$roundedMinutes ${getString(R.string.min)}"
        } catch (_: Exception) {
        }
    }

    /**
     * Makes one store query per news item on the calling thread.
     */
    private fun markNewsSeen(news: News) {
        news.isSeen = NewsQueries.isNewsSeen(news.idParent)
    }

    private fun applyNewsExtras(news: News) {
    }

    /**
     * Runs the per-item steps in a fixed order. Because this is a member extension, it can only be
     * called within the scope of a NewsViewModel.
     */
    fun News.prepareNews() {
        formatNewsDate(this)
        markNewsSeen(this)
        computeTimeRead(this)
        applyNewsExtras(this)
        normalizeNewsSource(this)
    }

    /**
     * setFavorite yields the new state, and the matching FAVORITE or NOT_FAVORITE event goes to
     * the default EventBus. No error handler is passed, so a failure posts no event.
     */
    fun markFavorite(news: News) {
        NewsQueries.setFavorite(news).applyScheduler(onSuccess = { isFavorite ->
            if (isFavorite) {
                EventBus.getDefault().post(EventMessage(EventType.FAVORITE))
            } else {
                EventBus.getDefault().post(EventMessage(EventType.NOT_FAVORITE))
            }
        })
    }

    /**
     * Without a stored token, nothing is sent and saveResult is not touched. Otherwise saveResult
     * reports true on success and false on failure.
     */
    fun saveTranslation(newsId: String, content: String) {
        val api = newsApi
        val rememberToken = preferenceHelper.user.rememberToken ?: return
        val currentLanguageCode = preferenceHelper.currentLanguageCode
        api.sendNewsTranslation2(rememberToken, newsId, content, currentLanguageCode).applyScheduler(
            { saveResult.value = false },
            { saveResult.value = true })
    }

    // Retrying a translation deletes the user's old one on the server, so the news can be translated again.
    fun loadNewsFromServer(token: String, idTranslation: Int) {
        newsApi.deleteTranslation2(token, idTranslation)?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A successful response with no body still posts "", so observers can tell success
                // (non-null) from failure (null).
                translation.value = if (response.isSuccessful) response.body() ?: "" else null
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                translation.value = null
            }
        })
    }

    fun loadNewsPage(
        page: Int,
        limit: Int,
        type: String,
        sort: String?,
    ) {
        // On page 1 the news of the last entry's day are shuffled, and every page is saved
        // offline. On failure premium users get the stored page, with entries lacking simpleNews
        // dropped; others get an empty list.
        newsApi.getHardNews2(page, limit, type, sort, rememberToken).applyScheduler(
            {
                if (preferenceHelper.user.isUserPremium) {
                    NewsQueries.loadOfflineNews(page, type == TYPE_NORMAL)
                        .flatMap { offlineList ->
                            createSingle { offlineList.mapNotNullTo(ArrayList<News>()) { it.simpleNews } }
                        }
                        .applyScheduler(
                            { newsList.value = ArrayList() },
                            { result ->
                                if (page == 1) {
                                    newsList.value = shuffleSameDayNews(result)
                                } else {
                                    newsList.value = result
                                }
                            }
                        )
                } else {
                    newsList.value = ArrayList()
                }
            },
            { result ->
                if (page == 1) {
                    newsList.value = shuffleSameDayNews(result.toMutableList())
                } else {
                    newsList.value = result
                }
                saveNewsOffline(result, type == TYPE_NORMAL)
            }
        )
    }

    /**
     * Reads only the local store. Non-premium users without a network get an empty list without a
     * query.
     */
    fun loadFavoriteNews(page: Int, limit: Int) {
        if (!NetworkHelper.isNetWork(context) && !preferenceHelper.user.isUserPremium) {
            favoriteNews.value = ArrayList()
            return
        }
        NewsQueries.loadFavoriteNews(page, limit).applyScheduler(
            { favoriteNews.value = ArrayList() },
            { favoriteNews.value = it }
        )
    }

    /**
     * History from the local store. Failure posts null, the same as the server-backed loader.
     */
    fun loadHistoryNews(page: Int) {
        NewsQueries.loadHistoryNews(page).applyScheduler(
            { historyNews.value = null },
            { historyNews.value = it }
        )
    }

    fun loadNewsWithOwnTranslation(page: Int) {
        // When the user id is 1, nothing is loaded and newsList is left unchanged.
        if (preferenceHelper.user.id == 1) return
        NewsQueries.loadNewsHasMyOwnTranslation("${preferenceHelper.user.id}", page).applyScheduler(
            { newsList.value = ArrayList() },
            { newsList.value = it }
        )
    }

    /**
     * The return value reflects only whether a non-empty token is stored, not whether the request
     * succeeds. When it is true, a detail request is started whose result goes to newsDetailState,
     * and whose errors are ignored.
     */
    fun isUserLoggedIn(id: String): Boolean {
        val rememberToken = rememberToken
        return if (rememberToken != null) {
            newsApi.getDetailNews2(id, rememberToken).applyScheduler(
                { },
                { news -> newsDetailState.value = Pair(id, news) }
            )
            true
        } else {
            false
        }
    }

    /**
     * Without a stored token this returns and posts nothing. Failure posts an empty list to
     * grammarAnalysis.
     */
    fun loadNewsTranslation(id: String) {
        val api = newsApi
        val currentLanguageCode = preferenceHelper.currentLanguageCode
        val rememberToken = preferenceHelper.user.rememberToken ?: return
        // The client falls back to the stored translations when the server has none.
        api.listTranslations(id, currentLanguageCode, rememberToken).applyScheduler(
            { grammarAnalysis.value = ArrayList() },
            { grammarAnalysis.value = it }
        )
    }

    fun filterNews(
        category: String?,
        tags: List<String>?,
        sort: String?,
        type: String,
        limit: Int,
        page: Int,
    ) {
        // The category and tags go to the server. On failure premium users get the same filter run
        // against the store, and others get an empty list. Online results are saved offline.
        newsApi.filterNews2(category, tags, sort, type, limit, page, cacheKey = rememberToken).applyScheduler(
            {
                if (preferenceHelper.user.isUserPremium) {
                    NewsQueries.filterNews(category, tags, type == TYPE_NORMAL, page).applyScheduler(
                        { newsList.value = ArrayList() },
                        { newsList.value = it }
                    )
                } else {
                    newsList.value = ArrayList()
                }
            },
            { result ->
                newsList.value = result
                saveNewsOffline(result, type == TYPE_NORMAL)
            }
        )
    }

    /** The chosen level as a position of the level names (stored keys "1".."6" are A1..C2); one level for both lists. */
    fun getFilterLevels(isDiff: Boolean): List<Int> = listOfNotNull(preferenceHelper.filterLevel?.toIntOrNull()?.minus(1))

    /** The topic positions the filter sheet stored for the easy or the difficult list. */
    fun getFilterTypes(isDiff: Boolean): List<Int> = preferenceHelper.getListFilterTopicNews(isDiff)

    /**
     * Each getter hands out the MutableLiveData itself, so callers can post values as well as
     * observe them.
     */
    val newsListLiveData get() = newsList

    val detailNewsLiveData get() = detailNews

    val otherNewsListLiveData get() = otherNews

    val seenNewsLiveData get() = seenNews

    val historyNewsLiveData get() = historyNews

    val favoriteNewsLiveData get() = favoriteNews

    val translationStateLiveData get() = translationState

    val translationLiveData get() = translation

    val saveResultLiveData get() = saveResult

    val grammarAnalysisLiveData get() = grammarAnalysis

    val readNewsLiveData get() = readNews

    val newsDetailStateLiveData get() = newsDetailState

    val newsLogger get() = newsViewLogger

    val relatedNewsLiveData get() = relatedNews

}
