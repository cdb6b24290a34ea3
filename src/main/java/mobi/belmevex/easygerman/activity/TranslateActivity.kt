/*
 * Three loads chain through the view model. First the article detail arrives; then its sentences
 * are extracted and the saved translations are requested; then the translation whose author id
 * equals the user's id is built into an editable page. The page script reports edits through the
 * TextareaCallback methods, which keep the latest text in content. Save sends that text for this
 * news id, and a successful save closes the screen.
 */
package mobi.belmevex.easygerman.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.sync.NewsHtmlBuilder
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.databinding.ActivityTranslateBinding
import mobi.belmevex.easygerman.jsinterface.JavaScriptInterfaceTranslate
import mobi.belmevex.easygerman.listener.TextareaCallback
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation
import mobi.belmevex.easygerman.viewmodel.NewsViewModel

/**
 * The user translates an article (extra NewsIdItem) sentence by sentence; their earlier
 * translation is loaded for editing and Save sends it to the server.
 */
class TranslateActivity : BaseActivityKT<ActivityTranslateBinding>(), TextareaCallback {
    private val viewModel by lazy { NewsViewModel.getViewModel(this) }
    private val newsId by lazy { intent.getStringExtra("NewsIdItem") ?: "" }
    private var sentences: List<String> = emptyList()
    /**
     * Save sends [] until the page reports an edit.
     */
    private var content = "[]"

    override fun createBinding() = ActivityTranslateBinding.inflate(layoutInflater)

    override fun ActivityTranslateBinding.initView(instanceState: Bundle?) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JavaScriptInterfaceTranslate({ }, this@TranslateActivity), "JSInterface")
        btnBack.setOnClickListener { finish() }
        btnSave.setOnClickListener { save() }
    }

    override fun ActivityTranslateBinding.initObservers() {
        viewModel.detailNewsLiveData.observe(this@TranslateActivity) { news ->
            sentences = NewsHtmlBuilder.extractSentences(news?.content?.body ?: "") ?: emptyList()
            // The sentences must be stored before this request, because the translation observer
            // builds the page from them.
            viewModel.loadNewsTranslation(newsId)
        }
        viewModel.grammarAnalysisLiveData.observe(this@TranslateActivity) { translations ->
            val userId = preferenceHelper?.userData?.id?.toString()
            // own is null when no translation is by this user.
            val own = translations.filterIsInstance<NewsTranslation>().firstOrNull { it.author.id == userId }
            val html = NewsHtmlBuilder(this@TranslateActivity, 1).buildTranslateHtml(own, sentences, true)
            progressBar.visibility = View.GONE
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        }
        viewModel.saveResultLiveData.observe(this@TranslateActivity) { saved ->
            Toast.makeText(this@TranslateActivity, if (saved) R.string.property_action_ok else R.string.property_action_error, Toast.LENGTH_SHORT).show()
            // A failed save keeps the screen open so the text can be sent again.
            if (saved) finish()
        }
    }

    override fun ActivityTranslateBinding.setupViewModel() {
        viewModel.loadNewsDetail(newsId)
    }

    private fun save() {
        // Without a token nothing is sent, and the edits stay on the page.
        if (preferenceHelper?.userData?.rememberToken.isNullOrEmpty()) {
            Toast.makeText(this, R.string.sign_in_required, Toast.LENGTH_SHORT).show()
            return
        }
        AnalyticsTracker.logEvent(AnalyticsEvent.TRANSLATE_SUBMIT.label)
        viewModel.saveTranslation(newsId, content)
    }

    override fun onInputChange(text: String) {
        content = text
    }

    /**
     * Focus changes are ignored; only input changes and checkInput update content.
     */
    override fun onFocusChange(text: String) {}

    override fun checkInput(text: String) {
        content = text
    }
}
