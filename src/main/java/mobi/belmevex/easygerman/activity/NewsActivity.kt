/*
 * Loading runs from setupViewModel through the view model. The detail arrives on
 * detailNewsLiveData, and showNews keeps it, builds the page through CoroutineHelper from the
 * article and its offline sentence splits, and then loads it into the WebView. Taps on words in
 * the page come back through the JSInterface bridge and open the word's detail screen. Translate,
 * analysis and the quiz all act on the same news id, and the quiz opens only once the detail has
 * loaded.
 */
package mobi.belmevex.easygerman.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.sync.NewsHtmlBuilder
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.grammar_analysis.GrammarAnalysisActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.databinding.ActivityNewsBinding
import mobi.belmevex.easygerman.fragment.quiz.NewsQuizFragment
import mobi.belmevex.easygerman.jsinterface.JavaScriptInterface
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.viewmodel.NewsViewModel

/**
 * Reads one article (extra NewsIdItem) in a WebView built from the news template, with its
 * sentence translations; from here the user translates it, has it analysed or takes its quiz.
 */
class NewsActivity : BaseActivityKT<ActivityNewsBinding>() {
    private val viewModel by lazy { NewsViewModel.getViewModel(this) }
    /**
     * A missing extra gives an empty id, which is still sent to the view model.
     */
    private val newsId by lazy { intent.getStringExtra("NewsIdItem") ?: "" }
    private var detailNews: DetailNews? = null

    override fun createBinding() = ActivityNewsBinding.inflate(layoutInflater)

    override fun ActivityNewsBinding.initView(instanceState: Bundle?) {
        webView.settings.javaScriptEnabled = true
        // Scripts in the page reach this object under the name JSInterface.
        webView.addJavascriptInterface(JavaScriptInterface { word -> openWord(word) }, "JSInterface")
        btnBack.setOnClickListener { finish() }
        btnTranslate.setOnClickListener { open(TranslateActivity::class.java, "NewsIdItem", AnalyticsEvent.DETAIL_NEWS_LEARN_TRANSLATE) }
        btnAnalysis.setOnClickListener {
            // The analysis is fetched with the user's token: a guest signs in first.
            if (preferenceHelper?.userData?.rememberToken.isNullOrEmpty()) {
                Toast.makeText(this@NewsActivity, R.string.sign_in_required, Toast.LENGTH_SHORT).show()
                startActivity(Intent(this@NewsActivity, SignInActivity::class.java))
            } else open(GrammarAnalysisActivity::class.java, "new_id", AnalyticsEvent.NEWS_DETAIL_TRANS_AI_CLICK)
        }
        btnQuiz.setOnClickListener { openQuiz() }
    }

    override fun ActivityNewsBinding.initObservers() {
        viewModel.detailNewsLiveData.observe(this@NewsActivity) { showNews(it) }
    }

    override fun ActivityNewsBinding.setupViewModel() {
        AnalyticsTracker.logEvent(AnalyticsEvent.NEWS_DETAIL_SCR_VIEW.label)
        // Each article a free user opens counts towards the daily free-news limit.
        if (preferenceHelper?.userData?.isUserPremium != true) preferenceHelper?.addLimitCount()
        viewModel.loadNewsDetail(newsId)
        viewModel.saveNewsView(newsId)
    }

    private fun showNews(news: DetailNews?) {
        detailNews = news
        // On failure detailNews stays null, so the quiz button does nothing.
        if (news == null) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this, R.string.loading_news_error, Toast.LENGTH_SHORT).show()
            return
        }
        val lang = preferenceHelper!!.getCurrentLanguageCode()
        CoroutineHelper(this).execute({
            // blockingGet holds this block until the splits arrive.
            val splits = NewsServiceClient().getSplitNewsOffline(newsId).blockingGet()
            NewsHtmlBuilder(this, 0).buildNewsPage(
                news.level ?: 0, lang, news.title, news.content.body ?: "", news.date,
                news.displayImage(), news.content.video, news.source, news.link, news.content.mark, splits
            )
        }) { html ->
            binding.progressBar.visibility = View.GONE
            // With the asset base URL, relative references in the page resolve against the app's
            // assets. A null page loads blank.
            binding.webView.loadDataWithBaseURL("file:///android_asset/", html ?: "", "text/html", "utf-8", null)
        }
    }

    private fun open(screen: Class<*>, extra: String, event: AnalyticsEvent) {
        AnalyticsTracker.logEvent(event.label)
        // The id goes under the extra name each screen reads: NewsIdItem for translation and
        // new_id for analysis.
        startActivity(Intent(this, screen).putExtra(extra, newsId))
    }

    private fun openQuiz() {
        val news = detailNews ?: return
        AnalyticsTracker.logEvent(AnalyticsEvent.NEWS_DETAIL_QUIZ_CLICK.label)
        // Added on top of nav_host and pushed onto the back stack, so Back closes the quiz and
        // returns to the article.
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host, NewsQuizFragment.create(news))
            .addToBackStack(null)
            .commit()
    }

    private fun openWord(word: String) {
        AnalyticsTracker.logEvent(AnalyticsEvent.DETAIL_NEWS_LEARN_WORD.label)
        // The tapped word goes to the detail screen as its QUERY extra.
        startActivity(Intent(this, DetailActivity::class.java).putExtra("QUERY", word))
    }
}
