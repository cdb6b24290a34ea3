/*
 * Shows a step-through grammar analysis of the sentences fetched for one id, with a tap-to-look-up
 * word popup. GrammarViewModel emits the sentence list, the current sentence, its grammar points,
 * its main components and the index, and one observer per stream fills text views, two expandable
 * lists and a WebView that renders the sentence as HTML. Script in that page reports a tapped word
 * through the JSInterface bridge. processJsText then places the popup row under the word and asks
 * WordSearchViewModel to search it, and results flow through findMatchingWord, a level lookup and
 * bindWord into the popup. Every popup action works on currentWord, and without a network
 * connection onCreate shows only the no-internet layout and builds none of the helpers.
 */
package mobi.belmevex.easygerman.activity.grammar_analysis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import app.goethe.GoetheWordLookup
import app.goethe.Logger2
import app.language.HtmlText
import app.notes.NoteVocabulary
import app.ui.binding.PageViewBinding
import app.ui.insets.WindowInsetsHelper
import app.sync.NewsHtmlBuilder
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.SimpleEditTextDF
import mobi.belmevex.easygerman.model.news.DataQuickSearch
import mobi.belmevex.easygerman.model.news.DictQuickSearchType
import mobi.belmevex.easygerman.model.news.GrammarPoint
import mobi.belmevex.easygerman.model.news.MainComponent
import mobi.belmevex.easygerman.model.news.SentenceItem
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.word.WordSaveTask
import mobi.belmevex.easygerman.viewmodel.GrammarViewModel
import mobi.belmevex.easygerman.viewmodel.WordSearchViewModel
import quicksearch.DataQuickSearchAdapter
import mobi.belmevex.easygerman.listener.TextSelectChangeCallback
import adapter.GrammarPointAdapter
import adapter.MainComponentAdapter
import java.util.ArrayList
import kotlin.math.roundToInt

class GrammarAnalysisActivity : BaseActivityKT<PageViewBinding>() {
    companion object {
        private const val REQUEST_OPEN_DETAIL = 123
        private const val REQUEST_OPEN_NOTEBOOK = 765
        /**
         * Intent extra key; initViewModels reads the id under it and passes it to fetchSentences.
         */
        private val EXTRA_NEW_ID = "new_id"
    }

    private val viewModel: GrammarViewModel by viewModels()
    private var currentSentence = ""
    private var newId = ""
    /**
     * The trimmed word last tapped in the WebView. Search, speak, copy, detail and note actions
     * all use it, and processJsText compares against it to skip a repeat tap while the popup is
     * still open.
     */
    private var currentWord = ""
    /**
     * Picks the search language: ENEN searches and opens details with "en", CURRENT with the
     * stored language code. Change it through setSearchType so the button styling stays in step.
     */
    private var searchType = DictQuickSearchType.CURRENT
    /**
     * These helpers are created only in initViewModels, and only for a user with a remember token.
     * Until then they are null; some callers return early on null, while the !! callers assume
     * setup ran.
     */
    private var wordSearchViewModel: WordSearchViewModel? = null
    private var htmlRenderer: CoroutineHelper? = null
    private var newsHtmlBuilder: NewsHtmlBuilder? = null
    private var suggestionLoader: CoroutineHelper? = null
    private var wordActionHelper: SpeakTextHelper? = null
    /**
     * Built by bindWord from the last matched dictionary entry. openNotebook and editNote do
     * nothing while it is null.
     */
    private var wordReviewItem: WordReviewItem? = null
    /**
     * Holds the single running save. startSaveWord cancels a running one before starting the next.
     */
    private var wordSaveTask: WordSaveTask? = null

    /**
     * The bridge delivers its offsets as strings. Only oldText and endOffset are used here; the
     * other three are ignored.
     */
    private val textChangeListener =
        TextSelectChangeCallback { oldText, startOffset, endOffset, leftOffset, rightOffset ->
            runOnUiThread {
                // The word's endOffset (its bottom on the page) reaches processJsText, and
                // showPopup turns it into the popup's top margin.
                processJsText(oldText, endOffset)
            }
        }

    private var detailOpened = false

    override fun createBinding(): PageViewBinding {
        return PageViewBinding.inflate(layoutInflater)
    }

    override fun PageViewBinding.initView(savedInstanceState: Bundle?) {
        setupListeners(binding, savedInstanceState)
    }

    override fun PageViewBinding.initObservers() {
        observeViewModel(binding)
    }

    /**
     * Wires navigation to the view model and the popup row's buttons to actions on currentWord.
     * setupQuickSearchButtons later assigns the two language buttons' listeners again, with the
     * same handlers, replacing these.
     */
    fun setupListeners(viewBinding: PageViewBinding, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { finish() }

        // Moving between sentences is left to the view model; the screen only redraws from what
        // its LiveData emit.
        binding.btnPrevious.setOnClickListener {
            viewModel.previous()
        }
        binding.btnNext.setOnClickListener {
            viewModel.next()
        }

        binding.includedRow.btnCurrentLang.setOnClickListener { quickSearchCurrent() }
        // The same label is set again in setupQuickSearchButtons.
        binding.includedRow.btnEnglish.setText("\ud83c\udff4\udb40\udc67\udb40\udc62\udb40\udc65\udb40\udc6e\udb40\udc67\udb40\udc7f EN")
        binding.includedRow.btnEnglish.setOnClickListener { quickSearchEnEn() }
        // A tap speaks currentWord, and a long press opens a voice picker for the same helper.
        // Both depend on wordActionHelper, which exists only after initViewModels created it.
        binding.includedRow.btnWordAction.setOnClickListener { wordActionHelper!!.speakText(currentWord, null)
        }
        binding.includedRow.btnWordAction.setOnLongClickListener {
            BottomSheetHelper.showSelectVoice(
                this,
                currentWord,
                preferenceHelper!!,
                wordActionHelper!!
            )
            true
        }
        binding.includedRow.btnDetail.setOnClickListener { openDetail(currentWord) }
        binding.includedRow.btnCopy.setOnClickListener { copyWord() }
        binding.includedRow.btnNotebook.setOnClickListener { openNotebook() }
        binding.includedRow.tvNote.setOnClickListener { editNote() }

        // A touch on the root outside the visible popup hides the popup and consumes the event.
        // Touches inside it, or any touch while it is hidden, pass on unhandled.
        binding.root.setOnTouchListener { _, event ->
            val root = binding.includedRow.root
            if (root.getVisibility() == View.VISIBLE) {
                val rect = Rect()
                binding.includedRow.root.getGlobalVisibleRect(rect)
                if (!rect.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
                    binding.includedRow.root.setVisibility(View.GONE)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Runs before any child sees the touch, so a touch anywhere outside the popup hides it,
     * including inside the WebView. Unlike the root listener, the event always continues to super,
     * so the tap still reaches its target. A tap on another word can therefore reopen the popup
     * through the bridge.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val root = binding.includedRow.root
        if (root.getVisibility() == View.VISIBLE) {
            val rect = Rect()
            binding.includedRow.root.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.getRawX().toInt(), ev.getRawY().toInt())) {
                binding.includedRow.root.setVisibility(View.GONE)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each LiveData feeds exactly one handler, and each observer is tied to this activity's
     * lifecycle.
     */
    fun observeViewModel(viewBinding: PageViewBinding) {
        viewModel.sentences.observe(this) { sentences ->
            onGrammarAnalysisData(sentences)
        }
        viewModel.currentSentence.observe(this) { sentence ->
            onCurrentSentence(sentence)
        }
        viewModel.grammarPoints.observe(this) { points ->
            onGrammarPoints(points)
        }
        viewModel.structure.observe(this) { structure ->
            onMainComponents(structure)
        }
        viewModel.index.observe(this) { index ->
            onIndex(index)
        }
    }

    /**
     * The network check runs once. Without a connection, adapters, view models, WebView and
     * quick-search buttons are never set up, and the screen only shows the no-internet layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }
        AnalyticsTracker.logEvent(AnalyticsEvent.AI_SENTENCE_ANALYSIS_SCR_VIEW.label, "", "")

        if (!NetworkHelper.isNetWork(this)) {
            binding.layoutNoInternet.setVisibility(View.VISIBLE)
            binding.layoutContent.setVisibility(View.GONE)
        } else {
            setupAdapters()
            initViewModels()
            setupWebView()
            setupQuickSearchButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        detailOpened = false
    }

    /**
     * JavaScript must be enabled for two reasons: the page calls back through the JSInterface
     * object, and applyUnderline runs page functions through javascript: URLs.
     */
    private fun setupWebView() {
        // config
        val settings = binding.webContent.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = true
        binding.webContent.setWebChromeClient(ConsoleWebChromeClient(this))
        WebView.setWebContentsDebuggingEnabled(true)
        settings.domStorageEnabled = true

        binding.webContent.isVerticalScrollBarEnabled = true
        binding.webContent.isHorizontalScrollBarEnabled = true
        binding.webContent.setBackgroundColor(Color.TRANSPARENT)

        // Exposed to page script under the name JSInterface. Android calls JavascriptInterface
        // methods on a background thread, so the call is posted to the UI thread before any view
        // is touched.
        binding.webContent.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun onTextChange(
                oldText: String?, startOffset: Float, endOffset: Float,
                leftOffset: Float, rightOffset: Float
            ) {
                AppLovinSdkUtils.runOnUiThread {
                    textChangeListener.execute(
                        oldText, startOffset.toString(), endOffset.toString(),
                        leftOffset.toString(), rightOffset.toString()
                    )
                }
            }
        }, "JSInterface")

        binding.webContent.setWebViewClient(object : WebViewClient() {
            // The underline mode is applied after every load, because the javascript: call needs
            // the freshly loaded page's functions to exist.
            override fun onPageFinished(view: WebView, url: String?) {
                binding.webContent.requestLayout()
                applyUnderline()
            }

            // URLs containing "android_asset" load inside the WebView. Every other URL opens in an
            // external viewer via ACTION_VIEW, and the WebView itself does not navigate.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.contains("android_asset")) {
                    return false
                }
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
                return true
            }
        })
    }

    /**
     * Tapping a row in either list toggles its expansion through the matching update method, which
     * submits a rebuilt list.
     */
    private fun setupAdapters() {
        adapter = MainComponentAdapter { item, _ ->
            updateMainComponent(item)
        }
        binding.rvMainComponents.setAdapter(adapter)
        binding.rvMainComponents.setLayoutManager(LinearLayoutManager(this))

        grammarPointAdapter = GrammarPointAdapter { item, _ ->
            updateGrammarPoint(item)
        }
        binding.rvGrammarPoints.setAdapter(grammarPointAdapter)
        binding.rvGrammarPoints.setLayoutManager(LinearLayoutManager(this))
    }

    /**
     * Items are matched by text, so every item sharing the tapped item's text flips together.
     * Changed items are new copies, which lets the adapter's diff see a change. Example: tapping a
     * collapsed item submits a list in which that item's isExpanded is true.
     */
    private fun updateMainComponent(item: MainComponent) {
        val updatedList = adapter.currentList.map { currentItem ->
            if (currentItem.text == item.text) {
                currentItem.copy(isExpanded = !currentItem.isExpanded)
            } else {
                currentItem
            }
        }
        adapter.submitList(updatedList)
    }

    /**
     * Same toggle as updateMainComponent, with items matched by title instead of text.
     */
    private fun updateGrammarPoint(item: GrammarPoint) {
        val updatedList = grammarPointAdapter.currentList.map { currentItem ->
            if (currentItem.title == item.title) {
                currentItem.copy(isExpanded = !currentItem.isExpanded)
            } else {
                currentItem
            }
        }
        grammarPointAdapter.submitList(updatedList)
    }

    /**
     * Assigned only in setupAdapters, which runs only when onCreate found a network connection.
     */
    lateinit var adapter: MainComponentAdapter
    lateinit var grammarPointAdapter: GrammarPointAdapter

    /**
     * Reads the id and language once. Sentences are fetched, and all the word-lookup helpers are
     * created, only for a logged-in user with a remember token.
     */
    private fun initViewModels() {
        newId = intent.getStringExtra(EXTRA_NEW_ID).toString()

        val currentLang = preferenceHelper?.currentLanguageCode.toString()
        val user = preferenceHelper?.user
        if (user != null && user.rememberToken != null) {
            viewModel.fetchSentences(
                user.rememberToken!!,
                newId = newId,
                lang = currentLang
            )

            // resultsLiveData carries search hits to findMatchingWord, and wordLiveData carries
            // the saved vocabulary entry to the note row.
            wordSearchViewModel = WordSearchViewModel.get(this)

            wordSearchViewModel?.resultsLiveData
                ?.observe(this) { words ->
                    observeWords(words)
                }
            wordSearchViewModel!!.wordLiveData.observe(
                this
            ) { wordItem ->
                bindNoteVocabulary(
                    wordItem
                )
            }

            // htmlRenderer builds sentence pages for renderContent. lookupWord checks
            // suggestionLoader only for null.
            htmlRenderer = CoroutineHelper(this)

            newsHtmlBuilder = NewsHtmlBuilder(this, 0)
            suggestionLoader = CoroutineHelper(this)
            wordActionHelper = SpeakTextHelper(this, null)

        }
    }

    private fun observeWords(words: List<Word>?) {
        findMatchingWord(words)
    }

    /**
     * The list itself is not drawn here; onIndex reads its size from viewModel.sentences for the
     * counter.
     */
    private fun onGrammarAnalysisData(sentences: List<SentenceItem?>?) {
        Logger2.log("hcl_grammar", "grammarAnalysisData: $sentences")
        viewModel.reset()
    }

    /**
     * Loads the page as UTF-8 HTML with no base URL. Each load ends in onPageFinished, which
     * reapplies the underline mode.
     */
    private fun loadHtml(html: String?) {
        binding.webContent.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null)
    }

    /**
     * renderHtml is passed as the work block and loadHtml receives its result. That result is null
     * when no page builder exists.
     */
    private fun renderContent(textContent: String) {
        if (htmlRenderer == null) return
        htmlRenderer!!.execute({ renderHtml(textContent) }) { html -> loadHtml(html) }
    }

    private fun renderHtml(textContent: String): String? {
        if (newsHtmlBuilder == null) return null
        return newsHtmlBuilder!!.buildSentencePage(textContent)
    }

    /**
     * Nothing is stored or rendered while newId is empty.
     */
    private fun onSentence(sentence: String) {
        if (newId.isNotEmpty()) {
            this.currentSentence = sentence
            renderContent(sentence)
        }
    }

    /**
     * Fills the meaning and the similar example from the sentence's analysis, then renders the
     * sentence text in the WebView.
     */
    private fun onCurrentSentence(data: SentenceItem) {
        Logger2.log("hcl_grammar", "currentSentenceData: $data")
        binding.tvSimilarMeaning.text = data.grammarAnalysis.similarExample.meaning
        binding.tvSimilarSentence.text = data.grammarAnalysis.similarExample.sentence
        binding.tvMeaning.text = data.grammarAnalysis.meaning
        onSentence(data.text)
    }

    /**
     * Each null entry becomes a default GrammarPoint and each other entry is copied, so [null, p]
     * gives two rows, the first a default. An empty list hides the whole section; a null list
     * fails at points!!.
     */
    private fun onGrammarPoints(points: List<GrammarPoint?>?) {
        Logger2.log("hcl_grammar", "currentGrammarPoints: $points")
        val grammarPoints = ArrayList<GrammarPoint>()
        for (point in points!!) {
            grammarPoints.add(point?.copy() ?: GrammarPoint())
        }
        if (grammarPoints.isEmpty()) {
            binding.layoutGrammarPoints.visibility = View.GONE
            return
        }
        binding.layoutGrammarPoints.visibility = View.VISIBLE
        grammarPointAdapter.submitList(grammarPoints)
    }

    /**
     * Same handling as onGrammarPoints, applied to the main components list and its section.
     */
    private fun onMainComponents(points: List<MainComponent?>?) {
        Logger2.log("hcl_grammar", "currentGrammarPoints: $points")
        val components = ArrayList<MainComponent>()
        for (point in points!!) {
            components.add(point?.copy() ?: MainComponent())
        }
        if (components.isEmpty()) {
            binding.layoutMainComponents.visibility = View.GONE
            return
        }
        binding.layoutMainComponents.visibility = View.VISIBLE
        adapter.submitList(components)
    }

    /**
     * The index is zero-based, so index 0 of 5 sentences shows "1/5". If the list has not arrived
     * yet the count falls back to 0.
     */
    private fun onIndex(index: Int) {
        Logger2.log("hcl_grammar", "currentIndexSentence: $index")
        val sentenceCount = viewModel.sentences.value?.size ?: 0
        binding.tvIndex.setText("${index + 1}/$sentenceCount")
    }

    /**
     * A nonzero level turns underlining on through one of two page functions, and levelType 1
     * picks the TOCFL one. Example: level 3 with levelType 1 loads
     * "javascript:enableUnderlineTOCFL(3)". Level 0 calls disableUnderline instead.
     */
    private fun applyUnderline() {
        if (preferenceHelper!!.showUnderLineHighLightLevel != 0) {
            val javaScriptMethod: String = if (preferenceHelper!!.levelType == 1) {
                "enableUnderlineTOCFL"
            } else {
                "enableUnderlineHSK"
            }
            binding.webContent.loadUrl("javascript:" + javaScriptMethod + "(" + preferenceHelper!!.showUnderLineHighLightLevel + ")")
        } else binding.webContent.loadUrl("javascript:disableUnderline()")
    }

    /**
     * Trimming drops every character at or below a space, so " Haus " becomes "Haus", while
     * showPopup still gets the untrimmed text. Blank text hides the popup. Tapping the same word
     * while the popup is visible returns early, which avoids a second search. A null oldText fails
     * at the !!.
     */
    private fun processJsText(oldText: String?, endOffset: String?) {
        //1. get current word
        val word = oldText!!.trim { it <= ' ' }
        if (word.isEmpty()) {
            binding.includedRow.root.visibility = View.GONE
            return
        }
        if ((currentWord == word) && (binding.includedRow.root.visibility == View.VISIBLE)) return

        currentWord = word

        // 2. Get end Y
        showPopup(oldText, endOffset.toString())

        // 3. Search word
        refreshDisplay()
    }

    /**
     * Resets a row to side by side. The value takes the remaining width through weight 1 and gets
     * an 8 dp start margin, for example 16 px at density 2.0.
     */
    private fun setRowHorizontal(
        linearLayout: LinearLayoutCompat,
        tv: TextView
    ) {
        linearLayout.setOrientation(LinearLayoutCompat.HORIZONTAL)
        val tvParams = tv.layoutParams as LinearLayoutCompat.LayoutParams
        tvParams.width = 0
        tvParams.weight = 1f
        tvParams.marginStart = (8 * resources.displayMetrics.density).toInt()
        tv.layoutParams = tvParams
    }

    /**
     * lineCount is valid only after layout, so adjustRow calls this from doOnPreDraw. Text that
     * wraps to more than one line moves below its label at full width.
     */
    private fun adjustTextLayout(view: TextView, linearLayout: LinearLayoutCompat) {
        if (view.visibility != View.VISIBLE) return

        if (view.lineCount > 1) {
            linearLayout.setOrientation(LinearLayoutCompat.VERTICAL)
            val layoutParams = view.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.weight = 0f
            layoutParams.marginStart = 0
            view.layoutParams = layoutParams
        }
    }

    /**
     * The row is forced back to horizontal first, so a row stacked for an earlier word gets
     * rechecked against the new text.
     */
    private fun adjustRow(
        linearLayout: LinearLayoutCompat,
        tvValue: TextView
    ) {
        setRowHorizontal(linearLayout, tvValue)
        tvValue.doOnPreDraw {
            adjustTextLayout(tvValue, linearLayout)
        }
    }

    /**
     * Switches to the current-language dictionary and searches currentWord again.
     */
    private fun quickSearchCurrent() {
        setSearchType(DictQuickSearchType.CURRENT)
        refreshDisplay()
    }

    /**
     * Switches to the English dictionary and searches currentWord again.
     */
    private fun quickSearchEnEn() {
        setSearchType(DictQuickSearchType.ENEN)
        refreshDisplay()
    }

    /**
     * The selected button gets white text, no tint and a visible indicator. The other button gets
     * gray text and the surface_alt tint.
     */
    private fun setSearchType(type: DictQuickSearchType) {
        searchType = type
        if (type == DictQuickSearchType.CURRENT) {
            binding.includedRow.btnCurrentLang.setTextColor(getColor(R.color.white))
            binding.includedRow.btnEnglish.setTextColor(getColor(R.color.gray))

            binding.includedRow.viewCurrentSelected.setVisibility(View.VISIBLE)
            binding.includedRow.viewEnglishSelected.setVisibility(View.GONE)

            ViewCompat.setBackgroundTintList(binding.includedRow.btnCurrentLang, null)
            ViewCompat.setBackgroundTintList(
                binding.includedRow.btnEnglish,
                ContextCompat.getColorStateList(this, R.color.surface_alt)
            )
        } else {
            binding.includedRow.btnCurrentLang.setTextColor(getColor(R.color.gray))
            binding.includedRow.btnEnglish.setTextColor(getColor(R.color.white))

            binding.includedRow.viewCurrentSelected.setVisibility(View.GONE)
            binding.includedRow.viewEnglishSelected.setVisibility(View.VISIBLE)

            ViewCompat.setBackgroundTintList(
                binding.includedRow.btnCurrentLang,
                ContextCompat.getColorStateList(this, R.color.surface_alt)
            )
            ViewCompat.setBackgroundTintList(binding.includedRow.btnEnglish, null)
        }
    }

    /**
     * Shows the raw word at once and hides the word info, notebook button and note rows until
     * results return. Results arrive through resultsLiveData at findMatchingWord, and through
     * wordLiveData at bindNoteVocabulary, which shows the note rows again.
     */
    private fun refreshDisplay() {
        if (preferenceHelper == null) return

        binding.includedRow.tvWord.text = currentWord
        binding.includedRow.layoutWordInfo.visibility = View.GONE
        binding.includedRow.btnNotebook.visibility = View.GONE
        binding.includedRow.tvNote.visibility = View.GONE
        binding.includedRow.tvNoteLabel.visibility = View.GONE

        val nativeLang =
            if (searchType == DictQuickSearchType.ENEN) "en" else preferenceHelper!!.currentLanguageCode

        wordSearchViewModel?.search(currentWord, nativeLang)
    }

    /**
     * A null entry shows an empty note, which bindNote replaces with the add_note prompt.
     */
    private fun bindNoteVocabulary(noteVocabulary: NoteVocabulary?) {
        bindNote(if (noteVocabulary != null) noteVocabulary.note else "")
    }

    /**
     * When quick search is set to English only, the current-language button is hidden and ENEN is
     * selected. A language code with one hyphen shows only its second part: "pt-BR" gives "BR".
     * "ab-" splits to a single part, so the full code stays.
     */
    private fun bindWordTitle() {
        val preferenceHelper = this@GrammarAnalysisActivity.preferenceHelper!!
        if (preferenceHelper.isQuickSearchEnglish) {
            setSearchType(DictQuickSearchType.ENEN)
            binding.includedRow.btnCurrentLang.visibility = View.GONE
        } else {
            setSearchType(DictQuickSearchType.CURRENT)
            binding.includedRow.btnCurrentLang.setVisibility(View.VISIBLE)
        }

        val baseLang = preferenceHelper.currentFlag
        var targetLang = preferenceHelper.currentLanguageCode!!
        if (targetLang.contains("-")) {
            val parts =
                targetLang.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 2) {
                targetLang = parts[1]
            }
        }

        binding.includedRow.btnCurrentLang.setText("$baseLang $targetLang")
    }

    /**
     * Sends the review item to the notebook screen as JSON under the "wordReviewItem" key.
     */
    private fun openNotebook() {
        if (wordReviewItem == null) return

        val content = Gson().toJson(wordReviewItem)

        val intent = Intent(this, NotebookActivity::class.java)
        intent.putExtra("wordReviewItem", content)
        startActivityForResult(intent, REQUEST_OPEN_NOTEBOOK)
    }

    /**
     * Takes the first entry whose word equals currentWord, ignoring markup, or whose
     * comma-separated keyword list has a matching trimmed token. Keyword "laufen, lief" yields the
     * tokens "laufen" and "lief". If nothing matches, the popup keeps the raw word and its info
     * stays hidden.
     */
    private fun findMatchingWord(listWord: List<Word>?) {
        if (listWord.isNullOrEmpty()) return

        for (wordItem in listWord) {
            if (HtmlText.equalsIgnoreMarkup(currentWord, wordItem.word)) {
                lookupWord(wordItem)
                break
            }

            val keyword = wordItem.keyword
            if (!keyword.isNullOrEmpty()) {
                val tokens = keyword
                    .split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                var matched = false
                for (token in tokens) {
                    if (HtmlText.equalsIgnoreMarkup(currentWord, token.trim { it <= ' ' })) {
                        matched = true
                        break
                    }
                }

                if (matched) {
                    lookupWord(wordItem)
                    break
                }
            }
        }
    }

    /**
     * Without suggestionLoader, meaning setup never ran, the word is not bound. A null level from
     * the lookup is passed on as "".
     */
    private fun lookupWord(word: Word) {
        if (suggestionLoader == null) return
        GoetheWordLookup.lookupWordAsync(this, word.word) { goetheLevel ->
            bindWord(word, goetheLevel ?: "")
        }
    }

    private fun hasValue(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }

    /**
     * A null or empty list gives "".
     */
    private fun buildMeanings(listMean: List<Word.Mean>?): String {
        val meaningBuilder = StringBuilder()
        if (listMean.isNullOrEmpty()) return ""

        // Entries with no text are skipped. A newline goes only between kept entries, so
        // ["a", "b"] gives "⭐ a\n⭐ b".
        for (i in listMean.indices) {
            val meanText = listMean[i].mean
            if (hasValue(meanText)) {
                if (meaningBuilder.isNotEmpty()) meaningBuilder.append("\n")
                meaningBuilder.append("⭐ ").append(meanText)
            }
        }
        return meaningBuilder.toString()
    }

    /**
     * The level lookup is asynchronous, so the activity may already be finishing when this runs;
     * binding stops in that case. Otherwise the method stores a review item with the level index,
     * fills the title, pronunciation, level tag, singular and plural rows and one meanings group
     * per content kind, and finally starts the save.
     */
    private fun bindWord(word: Word, goetheLevel: String) {
        val listMean = word.contents

        if (isFinishing) return

        binding.includedRow.layoutWordInfo.visibility = View.VISIBLE

        val normalizedTag = AppHelper.getLevelIndex(goetheLevel)
        val item = WordReviewItem(word)
        item.level = normalizedTag
        this.wordReviewItem = item

        val adjNs = word.adjN
        val gtWord = adjNs?.gt?.w

        // A non-empty adjN.gt.w goes before the word: w "X" and word "Y" show "X Y".
        val wordText = if (!gtWord.isNullOrEmpty()) "$gtWord ${word.word}" else word.word
        binding.includedRow.tvWord.text = wordText

        // With pronounceInput null the text stays "", so the view is shown empty. It hides only
        // when pronounceInput is set but pronounceStr is null, and a non-empty string is
        // bracketed, for example "[x]".
        var pronounceText: String? = ""
        if (word.pronounceInput != null) pronounceText = word.pronounceStr

        if (pronounceText != null) {
            binding.includedRow.tvPronounce.visibility = View.VISIBLE
            binding.includedRow.tvPronounce.text =
                if (pronounceText.isNotEmpty()) "[$pronounceText]" else pronounceText
        } else binding.includedRow.tvPronounce.visibility = View.GONE

        bindTag(goetheLevel)

        val adjN = word.adjN
        if (adjN != null) {
            bindSingular(adjN.si)
            bindPlural(adjN.sn)
        } else resetQuickSearch()

        if (!listMean.isNullOrEmpty()) {
            binding.includedRow.rvMeanings.visibility = View.VISIBLE

            val listQuickSearch = ArrayList<DataQuickSearch>()

            for (mean in listMean) {
                val title = mean.kind ?: ""
                val content = buildMeanings(mean.means)
                val data = DataQuickSearch(title, content)
                listQuickSearch.add(data)
            }

            bindQuickSearchList(listQuickSearch)
        } else {
            binding.includedRow.rvMeanings.visibility = View.GONE
        }

        startSaveWord()
    }

    /**
     * Cancelling first keeps a slow save for an earlier word from landing after a newer one
     * starts. When the task reports back, the notebook button hidden by refreshDisplay is shown
     * again.
     */
    private fun startSaveWord() {
        if (wordSaveTask != null && !wordSaveTask!!.isCancelled) {
            wordSaveTask!!.cancel(true)
            wordSaveTask = null
        }

        wordSaveTask = WordSaveTask { isSaved ->
            binding.includedRow.btnNotebook.visibility = View.VISIBLE
        }
        wordSaveTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentWord)
    }

    /**
     * An empty word does nothing, and so does a missing clipboard service; the toast appears only
     * after the copy.
     */
    private fun copyWord() {
        if (currentWord.isEmpty()) return

        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied text", currentWord)
        if (clipboard == null) return

        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.value_copied), Toast.LENGTH_SHORT).show()
    }

    private fun openDetail(word: String) {
        // While the flag is true, further taps never open another detail screen. It is cleared
        // when this screen resumes.
        if (detailOpened) return
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("QUERY", word)
        // The language follows the same rule as refreshDisplay, so the detail screen uses the same
        // dictionary as the popup.
        val lang: String?
        if (this.searchType == DictQuickSearchType.ENEN) {
            lang = "en"
        } else {
            lang = this.preferenceHelper!!.currentLanguageCode
        }
        intent.putExtra("LANG", lang)
        this.startActivityForResult(intent, REQUEST_OPEN_DETAIL)

        detailOpened = true
        trackerEvent("search", "instant", "word")
    }

    /**
     * Hides the singular and plural rows and the meanings list, for a word without adjN.
     */
    private fun resetQuickSearch() {
        binding.includedRow.tvSingularQuickSearch.visibility = View.GONE
        binding.includedRow.tvSingularLabel.visibility = View.GONE
        binding.includedRow.tvPluralLabel.visibility = View.GONE
        binding.includedRow.tvPluralQuickSearch.visibility = View.GONE
        binding.includedRow.rvMeanings.visibility = View.GONE
    }

    /**
     * Shows w, with p in brackets when p is non-empty: w "a" and p "b" give "a [b]".
     * String.format("%s", s) returns s unchanged. A null value hides both views of the row.
     */
    private fun bindSingular(objSingular: AdjN.Si?) {
        if (objSingular != null) {
            binding.includedRow.tvSingularLabel.visibility = View.VISIBLE
            binding.includedRow.tvSingularQuickSearch.visibility = View.VISIBLE

            if (hasValue(objSingular.p)) {
                binding.includedRow.tvSingularQuickSearch.text =
                    String.format("%s", objSingular.w + " [" + objSingular.p + "]")
            } else binding.includedRow.tvSingularQuickSearch.text = String.format("%s", objSingular.w)

            adjustRow(binding.includedRow.rowSingular, binding.includedRow.tvSingularQuickSearch)
        } else {
            binding.includedRow.tvSingularLabel.visibility = View.GONE
            binding.includedRow.tvSingularQuickSearch.visibility = View.GONE
        }
    }

    /**
     * Same as bindSingular, applied to the plural row.
     */
    private fun bindPlural(objPlural: AdjN.Sn?) {
        if (objPlural != null) {
            binding.includedRow.tvPluralLabel.visibility = View.VISIBLE
            binding.includedRow.tvPluralQuickSearch.visibility = View.VISIBLE

            if (hasValue(objPlural.p)) {
                binding.includedRow.tvPluralQuickSearch.text =
                    String.format("%s", objPlural.w + " [" + objPlural.p + "]")
            } else binding.includedRow.tvPluralQuickSearch.text = String.format("%s", objPlural.w)

            adjustRow(binding.includedRow.rowPlural, binding.includedRow.tvPluralQuickSearch)
        } else {
            binding.includedRow.tvPluralLabel.visibility = View.GONE
            binding.includedRow.tvPluralQuickSearch.visibility = View.GONE
        }
    }

    /**
     * bottomY came from a Float, so it parses back. It is rounded to whole units, scaled by
     * density and rounded again: "120.6" gives 121, which becomes 332.75 and then 333 px at
     * density 2.75. The action buttons show only for text longer than one character that is not a
     * placeholder.
     */
    private fun showPopup(content: String, bottomY: String) {
        //3. Set Y
        val params = binding.includedRow.root.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin =
            (bottomY.toFloat().roundToInt() * resources.displayMetrics.density).roundToInt()
        binding.includedRow.root.layoutParams = params
        binding.includedRow.root.requestLayout()
        binding.includedRow.root.visibility = View.VISIBLE
        binding.includedRow.layoutActions.visibility =
            if ((content.length > 1 && !HtmlText.isPlaceholder(content))) View.VISIBLE else View.GONE
    }

    /**
     * Both note views are always shown; a null or empty note shows the add_note prompt. The
     * underline flag is ORed in, so repeated calls keep the other paint flags.
     */
    private fun bindNote(note: String?) {
        binding.includedRow.tvNote.visibility = View.VISIBLE
        binding.includedRow.tvNoteLabel.visibility = View.VISIBLE
        if (hasValue(note)) {
            binding.includedRow.tvNote.text = note
        } else binding.includedRow.tvNote.setText(R.string.add_note)
        binding.includedRow.tvNote.setPaintFlags(
            binding.includedRow.tvNote.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )
    }

    /**
     * The checks run in order A1, A2, B1, B2, C1, C2, and the first contained code wins, so
     * "A2-B1" shows A2. An empty or unmatched tag hides the card. The first color of each pair is
     * used for text and stroke, the second for the background.
     */
    private fun bindTag(wordTag: String) {
        val cardTag = binding.includedRow.cardLevelQuickSearch
        val tvTag = binding.includedRow.tvLevelQuickSearch

        if (wordTag.isEmpty()) {
            cardTag.visibility = View.GONE
            return
        }

        val result: Triple<String, Int, Int>?
        when {
            wordTag.contains("A1") -> result =
                Triple("A1", R.color.a1, R.color.surface_level)

            wordTag.contains("A2") -> result =
                Triple("A2", R.color.a2, R.color.surface_success)

            wordTag.contains("B1") -> result =
                Triple("B1", R.color.b1, R.color.surface_warning)

            wordTag.contains("B2") -> result =
                Triple("B2", R.color.b2, R.color.surface_info)

            wordTag.contains("C1") -> result =
                Triple("C1", R.color.c1, R.color.surface_trope)

            wordTag.contains("C2") -> result =
                Triple("C2", R.color.c2, R.color.surface_danger)

            else -> result = null
        }

        if (result == null) {
            cardTag.visibility = View.GONE
            return
        }

        val tag = result.first
        val textColor = result.second
        val bgColor = result.third

        cardTag.visibility = View.VISIBLE
        cardTag.setCardBackgroundColor(ContextCompat.getColor(this, bgColor))
        cardTag.strokeColor = ContextCompat.getColor(this, textColor)
        tvTag.text = tag
        tvTag.setTextColor(ContextCompat.getColor(this, textColor))
    }

    /**
     * A new adapter is made on every bind, replacing the previous word's meanings.
     */
    private fun bindQuickSearchList(listData: ArrayList<DataQuickSearch>) {
        val adapter = DataQuickSearchAdapter(this, listData)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.includedRow.rvMeanings.layoutManager = layoutManager
        binding.includedRow.rvMeanings.adapter = adapter
        binding.includedRow.rvMeanings.setHasFixedSize(true)
    }

    /**
     * Needs a bound word. The dialog opens prefilled with the note currently in wordLiveData, or
     * "" when there is none, and Done passes the text to saveNoteCallback.
     */
    private fun editNote() {
        val fm = supportFragmentManager
        if (wordReviewItem == null) return

        val content = SpannableString(getString(R.string.notebook_title))
        val dictFragment = SimpleEditTextDF.newInstance()
        dictFragment.setDialogTitle(content)
        dictFragment.setHint(getString(R.string.hint_add_note))

        val wordItem = wordSearchViewModel!!.wordLiveData.value
        val note = if (wordItem != null && wordItem.note != null) wordItem.note!! else ""
        dictFragment.setInitialText(note)
        dictFragment.setOnDoneClickListener { editNote: String ->
            this.saveNoteCallback(
                editNote
            )
        }
        dictFragment.show(fm, dictFragment.getTag())
    }

    /**
     * The note is saved under currentWord and copied onto the review item, so a notebook opened
     * next carries it. The method returns true in every case.
     */
    private fun saveNoteCallback(note: String?): Boolean {
        if (wordReviewItem!!.word != null && currentWord != null) {
            wordSearchViewModel!!.saveNote(currentWord, note!!)

            wordReviewItem!!.setNote(note)
        }
        return true
    }

    /**
     * bindWordTitle runs first and sets the initial search type and the button labels; the
     * language buttons' listeners are then assigned again with the same handlers.
     */
    private fun setupQuickSearchButtons() {
        bindWordTitle()

        binding.includedRow.btnCurrentLang.setOnClickListener(View.OnClickListener { view: View? ->
            quickSearchCurrent()
        })

        binding.includedRow.btnEnglish.setText("\ud83c\udff4\udb40\udc67\udb40\udc62\udb40\udc65\udb40\udc6e\udb40\udc67\udb40\udc7f EN")
        binding.includedRow.btnEnglish.setOnClickListener(View.OnClickListener { view: View? ->
            quickSearchEnEn()
        })
    }
}
