/*
 * Shows one page of a listening exam part. onCreate reads the page's questions from the local
 * question store, loadAudioQueue asks the download listener for every audio and image file, and
 * when all files have reported back the passage goes into a WebView and the answer options into a
 * RecyclerView. pendingAudioCount links loadAudioQueue, onAudioDownloaded and playAudioIfReady, so
 * rendering and playback wait until it reaches zero. Each choice is written into both the
 * flattened list and the original questions, then reported through the save-answer listener.
 * Playback runs in the hosting ExamQuestionActivity, which drives a three-frame speaker icon
 * through the start and stop callbacks.
 */
package mobi.belmevex.easygerman.fragment.exams

import app.exam.QuestionAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.animation.LayoutTransition
import android.graphics.Color
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import databinding.PracticeListening3ExamBinding
import drawable.DrawableUtils
import helper.HtmlTemplate
import java.io.File
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.fragment.AudioSpeedDF
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

/**
 * getViewModelClass and createBinding supply the view model class and the inflated binding that
 * BaseFragmentNew asks its subclasses for.
 */
class PracticeListening3ExamFragment : BaseFragmentNew<PracticeListening3ExamBinding, HSKViewModel>() {

    // ── Args ──
    private var showAnswer = false
    /**
     * skillId feeds only the level label in the title. partPos gives the part number shown in the
     * title (partPos 0 shows as 1) and is sent with each saved answer.
     */
    private var skillId = 0
    private var partPos = 0
    /**
     * partId and fragmentPos together form the question-store key. fragmentPos is also sent with
     * each download request and compared with the position given back to onAudioDownloaded.
     */
    private var partId = 0
    private var fragmentPos = 0
    private var fragmentStartPos = 0
    /**
     * Compared only in showSpeedDialog, where it chooses which analytics event is logged; any
     * value other than the one tested there logs the other event.
     */
    private var examType = "goethe"

    /**
     * Null until onCreate parses the stored JSON. It stays null when the data is missing or
     * malformed, and loadAudioQueue then shows the error view.
     */
    private var questions: ArrayList<DetailSkillExamObject.Question>? = null
    private var downloadFileListener: DownloadFileListener? = null
    /**
     * Count of file downloads still outstanding. loadAudioQueue sets it and onAudioDownloaded
     * decrements it; zero means the content can render and audio can play.
     */
    private var pendingAudioCount = 0
    /**
     * Parsed from STR_INFO. It supplies contentBefore and countQuestion for the counter and is
     * handed to QuestionAdapter; when it is null, the counter starts at 1 with a total of 0.
     */
    private var objectInfo: ObjectInfo? = null
    private var saveAnswerCallback: SaveAnswerListener? = null
    private var adapter: QuestionAdapter? = null

    // ── WebView ──
    private var htmlLoader: HtmlTemplate? = null
    /**
     * Receives text selections from the WebView bridge, and the host can read it through
     * getTextSelectCallback.
     */
    private var textSelectCallback: TextSelectListener? = null

    // ── Audio ──
    private var audioPath = ""
    /**
     * -1 means the speaker animation is stopped. Any other value counts frames, and iconFrame % 3
     * picks the image.
     */
    private var iconFrame = -1

    // ── Callbacks ──
    private val startAnimation = ActionCallback { runAnimation() }
    /**
     * Both are passed to the activity's playAudio, which calls them to start and stop the speaker
     * icon animation.
     */
    private val stopAnimation = ActionCallback { resetAnimation() }

    fun getTextSelectCallback(): TextSelectListener? = textSelectCallback

    // ── Lifecycle ──

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listeners passed to newInstance live only in fields and are gone after recreation;
        // they are then taken from the hosting ExamQuestionActivity.
        if (downloadFileListener == null && context is ExamQuestionActivity) {
            setCallbacks(
                context.provideDownloadListener(),
                context.provideSaveAnswerListener(),
                context.provideTextSelectListener()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and questions stays null.
        arguments?.let { args ->
            showAnswer = args.getBoolean("IS_SHOW_ANSWER", false)
            skillId = args.getInt("ID_SKILL", 0)
            partPos = args.getInt("POS_PART", 0)
            partId = args.getInt("ID_PART", 0)
            fragmentPos = args.getInt("POS_FRAGMENT", 0)
            fragmentStartPos = args.getInt("POS_FRAGMENT_START", 0)
            // getString with a default still has a nullable return type in Kotlin, so the elvis
            // operator supplies the default again.
            examType = args.getString("TYPE_EXAM", "goethe") ?: "goethe"

            val strInfo = args.getString("STR_INFO")
            if (!strInfo.isNullOrEmpty()) {
                try {
                    // A malformed STR_INFO is swallowed and leaves objectInfo null.
                    objectInfo = Gson().fromJson(strInfo, ObjectInfo::class.java)
                } catch (_: JsonSyntaxException) {
                }
            }

            // The entry stored under "partId_fragmentPos" (partId 12, fragmentPos 3 gives "12_3")
            // is read here and deleted in onDestroy unless the activity is changing configurations,
            // so a recreated page reads it again. Without the entry, questions stay null and
            // loadAudioQueue shows the error view.
            val json = requireContext().let {
                QuestionDB.findByType(it, "${partId}_$fragmentPos")?.dataJson ?: ""
            }
            if (json.isNotEmpty()) {
                try {
                    // The TypeToken keeps the generic element type, so Gson builds Question
                    // objects rather than maps. A JSON syntax error leaves questions null.
                    questions = Gson().fromJson(
                        json,
                        object : TypeToken<ArrayList<DetailSkillExamObject.Question>>() {}.type
                    )
                } catch (_: JsonSyntaxException) {
                }
            }
        }
    }

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PracticeListening3ExamBinding {
        return PracticeListening3ExamBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        // Resetting iconFrame makes the next posted animateIcon tick stop rescheduling itself.
        iconFrame = -1
        // When the activity is already gone, the null-safe comparison counts as not changing
        // configurations, so the stored entry is still deleted.
        if (activity?.isChangingConfigurations != true) {
            context?.let {
                QuestionDB.deleteByType(it, "${partId}_$fragmentPos")
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // ── WebView ──

    private fun setupViews() {
        // Stops here once the fragment is detached, since requireContext and requireActivity below
        // would throw.
        if (!isAdded) return

        binding?.apply {
            replayButton.background = DrawableUtils.roundedDrawable(
                requireContext(), R.color.gray, 30f
            )
            replayButton.setOnClickListener { onReplayClick(it) }

            playButton.background = DrawableUtils.solidDrawable("#FB7819")
            playButton.setOnClickListener { onPlayClick(it) }
            playButton.setOnLongClickListener { onSpeedLongClick(it) }

            // The title is the level label, a separator, the localized word for part and the
            // 1-based part number; partPos 2 shows as part 3.
            val title = AppHelper.getLevelLabel(
                requireContext(), skillId, 1
            ) + " . " + getString(R.string.part) + " " + (partPos + 1)
            titleText.text = title

            // The counter shows the 1-based question range of this page over the exam total. With
            // contentBefore 4 and three contents it reads 5-7; with one content it reads 5. With
            // no contents it still shows startIdx + 1.
            val totalQuestions = questions?.sumOf { it.contents?.size ?: 0 } ?: 0
            val startIdx = objectInfo?.contentBefore ?: 0
            val rangeStr = if (totalQuestions > 1) {
                "${startIdx + 1}-${startIdx + totalQuestions}"
            } else {
                "${startIdx + 1}"
            }

            val isDark = preferenceHelper.isNightMode()
            val colorText = if (isDark) "#FFFFFF" else "#000000"
            val counterHtml =
                "<font color='#FB7819'>$rangeStr</font>/<font color='$colorText'>${objectInfo?.countQuestion ?: 0}</font><br>"
            counterText.text = HtmlCompat.fromHtml(counterHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // loadHtml renders through this template. If the template were null, render would be
        // skipped and an empty page would load.
        htmlLoader = HtmlTemplate(requireActivity(), "html/exam.html")

        binding?.webView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The script is injected after every finished load, because
                    // loadDataWithBaseURL replaces the page together with any listeners it had.
                    injectClickScript(view)
                }
            }
            // The name must match window.JSInterface, which the injected script calls.
            addJavascriptInterface(WebAppInterface(), "JSInterface")
        }

        loadAudioQueue()
    }

    /**
     * Each passage div's inner HTML is passed to wrapWordsInSpans. Because (.*?) is lazy and runs
     * without DOTALL, a div matches only when its content stays on one line up to the first
     * closing div. renderContent turns newlines into <br/>, so its passage fits that pattern.
     */
    private fun loadHtml(webView: WebView?, rawHtml: String) {
        val textColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#303030"

        // Mark unknown words in passage sections
        val processed = rawHtml.replace(
            Regex("<div class=\"passages\">(.*?)</div>")
        ) { match ->
            "<div class=\"passages\">${wrapWordsInSpans(match.groupValues[1])}</div>"
        }

        // render receives the processed body, the night-mode-dependent text color and font size
        // 17. A null loader yields an empty string.
        val html = htmlLoader?.render(processed, textColor, "17", "") ?: ""
        webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * The page script calls this on a JavaScript thread whenever the selection changes. The
     * listener call is moved to the UI thread, and only the text and the bottom edge y2 are passed
     * on.
     */
    private inner class WebAppInterface {
        @JavascriptInterface
        fun onTextChange(selectedText: String, x1: Float, y1: Float, x2: Float, y2: Float) {
            AppLovinSdkUtils.runOnUiThread {
                textSelectCallback?.onTextSelected(selectedText, y2)
            }
        }
    }

    /**
     * The injected script does three things. A click on any dicWin element or span selects that
     * element's whole text. Every selection change sends the selected text, with rt elements and
     * then all tags removed, plus its bounding rectangle to onTextChange. The page context menu is
     * also suppressed. The clickHighlight flag must stay true for clicks to select.
     */
    private fun injectClickScript(view: WebView?) {
        view?.loadUrl(
            "javascript:" +
                    "var clickHighlight = true;\n" +
                    "function clickText(e) {\n" +
                    "     if (!clickHighlight) {\n" +
                    "        return;\n" +
                    "     }\n" +
                    "     var element = e.currentTarget;\n" +
                    "     if (window.getSelection) {\n" +
                    "        var sel = window.getSelection();\n" +
                    "        if (sel.rangeCount > 0) {\n" +
                    "          sel.removeAllRanges();\n" +
                    "        }\n" +
                    "        var range = document.createRange();\n" +
                    "        range.selectNodeContents(element);\n" +
                    "        sel.addRange(range);\n" +
                    "    } else if (document.selection) {\n" +
                    "        var textRange = document.body.createTextRange();\n" +
                    "        textRange.moveToElementText(element);\n" +
                    "        textRange.select();\n" +
                    "    }\n" +
                    "}\n" +
                    "\n" +
                    "document.addEventListener('selectionchange', function() {\n" +
                    "    var range, content = '', rect = {left: 0, top: 0, right: 0, bottom: 0};\n" +
                    "    if (document.selection && document.selection.createRange) {\n" +
                    "        content = range.htmlText;\n" +
                    "    } else if (window.getSelection) {\n" +
                    "        var selection = window.getSelection();\n" +
                    "        if (selection.rangeCount > 0) {\n" +
                    "            range = selection.getRangeAt(0);\n" +
                    "            rect = range.getBoundingClientRect();\n" +
                    "            var clonedSelection = range.cloneContents();\n" +
                    "            var div = document.createElement('div');\n" +
                    "            div.appendChild(clonedSelection);\n" +
                    "            content = div.innerHTML;\n" +
                    "        }\n" +
                    "    }\n" +
                    "    content = content.replace(/<rt.*?<\\/rt>/g, \"\");\n" +
                    "    content = content.replace(/<.*?>/g, \"\").trim();\n" +
                    "    window.JSInterface.onTextChange(content, rect.left, rect.top, rect.right, rect.bottom);\n" +
                    "});\n" +
                    "\n" +
                    "function setClickForSpans() {\n" +
                    "    var dictWins = document.getElementsByClassName(\"dicWin\");\n" +
                    "    for (var i = 0; i < dictWins.length; i++) {\n" +
                    "        dictWins[i].addEventListener(\"click\", clickText);\n" +
                    "    }\n" +
                    "\n" +
                    "    var spans = document.getElementsByTagName(\"span\");\n" +
                    "    for (var i = 0; i < spans.length; i++) {\n" +
                    "        spans[i].addEventListener(\"click\", clickText);\n" +
                    "    }\n" +
                    "\n" +
                    "    window.oncontextmenu = function(event) {\n" +
                    "        event.preventDefault();\n" +
                    "        event.stopPropagation();\n" +
                    "        return false;\n" +
                    "    };\n" +
                    "};\n" +
                    "setClickForSpans();"
        )
    }

    // ── Questions rendering ──

    private fun loadAudioQueue() {
        // Replay also comes through here, so the detached check guards both paths.
        if (!isAdded) return

        // With no questions, nothing is requested and the page shows the error view instead of
        // loading forever.
        if (questions.isNullOrEmpty()) {
            setLoadingState(isLoading = false, isError = true, isContent = false)
            return
        }

        // Collect all audio/image URLs to download
        val audioUrls = mutableListOf<String>()
        // Collects the text audio and images of each question and the audio and answer images of
        // each content. Empty strings are skipped, duplicates are kept, and each entry adds one to
        // pendingAudioCount.
        questions?.forEach { q ->
            q.gTextAudio?.let { if (it.isNotEmpty()) audioUrls.add(it) }
            q.gImage?.forEach { if (it.isNotEmpty()) audioUrls.add(it) }
            q.contents?.forEach { c ->
                c.audio?.let { if (it.isNotEmpty()) audioUrls.add(it) }
                c.answerImage?.forEach { if (it.isNotEmpty()) audioUrls.add(it) }
            }
        }

        binding?.apply {
            // In answer mode, a non-empty gAudio on the first question becomes the explanation
            // text, with each parenthesized capital letter such as (B) replaced by a dash. The
            // CHANGING transition animates the layout when the text is toggled.
            if (showAnswer && questions?.get(0)?.gAudio?.isNotEmpty() == true) {
                val gAudio = questions?.get(0)?.gAudio
                explainButton.visibility = View.VISIBLE
                tvDetailExplain.text = gAudio?.replace(Regex("\\([A-Z]\\)"), "-")
                contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                explainButton.setOnClickListener { onExplainClick(this, it) }
            } else {
                explainButton.visibility = View.GONE
            }
        }

        // Each requested file is expected to report through onAudioDownloaded. With nothing to
        // download, the content renders at once and no audio starts automatically.
        pendingAudioCount = audioUrls.size
        if (pendingAudioCount <= 0) {
            renderContent()
        } else {
            setLoadingState(isLoading = true, isError = false, isContent = false)
            for (url in audioUrls) {
                // The listener must be set by this point, either by newInstance or by onAttach
                // from the activity.
                downloadFileListener!!.downloadFile(fragmentPos, url)
            }
        }
    }

    /**
     * Toggles the explanation text between visible and gone, animated by the transition enabled in
     * loadAudioQueue.
     */
    private fun onExplainClick(viewBinding: PracticeListening3ExamBinding, v: View) {
        logEvent("dict_explain", "", "")
        binding.tvDetailExplain.apply {
            visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    private fun onReplayClick(v: View) {
        // Replay reruns the whole queue: it requests every file again and shows the loading view
        // until all of them report back.
        loadAudioQueue()
    }

    private fun onPlayClick(v: View) {
        // Playback starts from the callback passed to ViewAnimator.animatePress, not directly from
        // the click.
        ViewAnimator.animatePress(v, { playAudioInActivity() }, 0.88f)
    }

    private fun onSpeedLongClick(v: View): Boolean {
        showSpeedDialog()
        return false
    }

    /**
     * Called once for each finished file. The page renders when the count reaches zero, and audio
     * starts only if posQuestionCurrent equals this page's fragmentPos, so a page not in front
     * renders silently. With three files, the third call brings the count from 1 to 0; further
     * calls take it below zero and render nothing.
     */
    fun onAudioDownloaded(url: String, posQuestionCurrent: Int) {
        pendingAudioCount--
        if (pendingAudioCount == 0) {
            renderContent()
            if (posQuestionCurrent == fragmentPos) {
                playAudioInActivity()
            }
        }
    }

    private fun renderContent() {
        if (!isAdded) return
        setLoadingState(isLoading = false, isError = false, isContent = true)


        // Build HTML content from questions
        val htmlContent = StringBuilder()
        // Only the first question supplies the passage and the images.
        questions?.firstOrNull()?.let { q ->
            q.gText?.let { text ->
                if (text.isNotEmpty()) {
                    htmlContent.append("<div class=\"passages\">")
                    // Newlines become <br/> and escaped quotes are unescaped before the text is
                    // wrapped in the passage div.
                    htmlContent.append(text.replace("\n", "<br/>").replace("\\\"", "\""))
                    htmlContent.append("</div>")
                }
            }
            q.gImage?.let { images ->
                val dir = requireActivity().filesDir
                images.forEach { url ->
                    val subDir = if (url.endsWith(".mp3")) {
                        AppHelper.getAudioDirName()
                    } else {
                        AppHelper.getImageDirName()
                    }
                    val fileName = AppHelper.getFileName(url)
                    val path = "$dir/$subDir/$fileName"
                    val file = File(path)
                    // length() gives 0 for a missing file, and rounding up makes any non-empty
                    // file at least 1 KB: 1 byte gives 1 and 1025 bytes give 2.
                    val sizeKb = try {
                        ((file.length() + 1023) / 1024).toInt()
                    } catch (_: NumberFormatException) {
                        0
                    }
                    // The downloaded copy is used only if it exists and is not empty; the size is
                    // rounded up to whole kilobytes.
                    if (file.exists() && sizeKb != 0) {
                        htmlContent.append("<img src = \"file://$path\" style=\"width:100%\" \"height:50%\">")
                    } else {
                        // Without a usable local copy, the image loads from its remote URL.
                        htmlContent.append("<img src = \"$url\" style=\"width:100%\" \"height:50%\">")
                    }
                    htmlContent.append("<br/>")
                }
            }
        }

        val rawHtml = htmlContent.toString()
        // With neither a passage nor images, the WebView is hidden and nothing is loaded.
        if (rawHtml.isNotEmpty()) {
            binding?.webView?.visibility = View.VISIBLE
            loadHtml(binding?.webView, htmlContent.toString())
        } else {
            binding?.webView?.visibility = View.GONE
        }

        // Show play button only if there's audio
        val hasAudio = questions?.any { q ->
            q.gTextAudio?.let { it.isNotEmpty() } == true
        } == true
        // The button shows if any question, not just the first, has text audio;
        // playAudioInActivity then plays the first such file.
        binding?.playButton?.visibility = if (hasAudio) View.VISIBLE else View.GONE

        // Build answer options list
        val flatContents = ArrayList<DetailSkillExamObject.Content>()
        // indexMap[i] holds the question and content indices of flat row i. Two questions with 2
        // and 3 contents give rows 0 to 4, mapping to (0,0), (0,1), (1,0), (1,1) and (1,2).
        val indexMap = ArrayList<Pair<Int, Int>>()
        questions?.forEachIndexed { qi, q: DetailSkillExamObject.Question ->
            q.contents?.forEachIndexed { ci, c: DetailSkillExamObject.Content ->
                flatContents.add(c)
                indexMap.add(Pair(qi, ci))
            }
        }

        // Setup RecyclerView adapter
        adapter = QuestionAdapter(
            requireContext(),
            resources.displayMetrics.widthPixels,
            flatContents,
            preferenceHelper.getCurrentLanguageCode(),
            showAnswer,
            objectInfo
        ) { optionIndex, position ->
            onAnswerChosen(indexMap, flatContents, optionIndex, position)
        }

        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A new adapter replaces the old one each time the content renders, for example after a
        // replay.
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@PracticeListening3ExamFragment.adapter
        }
    }

    private fun onAnswerChosen(
        indexMap: ArrayList<Pair<Int, Int>>,
        flatContents: ArrayList<DetailSkillExamObject.Content>,
        answerIndex: Int,
        position: Int
    ) {
        // Positions outside indexMap are ignored, so nothing is stored or reported for them.
        if (position < 0 || position >= indexMap.size) return

        // The option index is stored as a string in both lists, so the adapter rows and the
        // questions that are saved agree.
        val (qi, ci) = indexMap[position]
        // Update the flat list item
        flatContents[position].yourChoose = answerIndex.toString()
        // Also sync back to the original question data
        questions?.get(qi)?.contents?.getOrNull(ci)?.yourChoose = answerIndex.toString()

        binding?.recyclerView?.let { rv ->
            adapter?.updateAnswers(flatContents, position, rv)
        }

        // Report whether every question that has answers has been answered
        val allAnswered = questions.orEmpty().all { q ->
            q.contents.orEmpty().all { content ->
                content.answers.isNullOrEmpty() || content.yourChoose.orEmpty().isNotEmpty()
            }
        }
        // allAnswered is true when every content with answer options has a non-empty choice.
        // Contents without options are skipped, and an empty question list counts as all answered.
        // It is sent with partPos and the question and content indices of this choice.
        saveAnswerCallback?.onSaveAnswer(
            allAnswered,
            partPos,
            qi,
            ci,
            answerIndex.toString()
        )
    }

    /**
     * The flags are checked in the order loading, error, content, and the first true one wins.
     * With all three false, nothing changes.
     */
    private fun setLoadingState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
        binding?.apply {
            if (isLoading) {
                loadingView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
                contentView.visibility = View.GONE
            } else if (isError) {
                loadingView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
                if (isAdded) {
                    // The message depends on whether a network is available at the moment the
                    // error view is shown.
                    errorText.text = if (NetworkHelper.isNetWork(requireContext()))
                        getText(R.string.please_reload_app_or_contact_to_administrator)
                    else
                        getText(R.string.no_network_available_please_check_your_network)
                }
            } else if (isContent) {
                loadingView.visibility = View.GONE
                errorView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
            }
        }
    }

    // ── Audio ──

    fun playAudioIfReady() {
        // Lets the host start this page's audio, but only while no downloads are outstanding.
        if (pendingAudioCount == 0) {
            playAudioInActivity()
        }
    }

    private fun playAudioInActivity() {
        // Playback is handed to ExamQuestionActivity; under any other host nothing plays.
        if (activity == null || activity !is ExamQuestionActivity) return
        if (audioPath.isEmpty()) {
            // Find first available audio path
            questions?.firstOrNull { q ->
                q.gTextAudio?.let { it.isNotEmpty() } == true
            }?.let { q ->
                q.gTextAudio?.let { url ->
                    audioPath = AppHelper.resolveLocalPath(requireContext(), url)
                }
            }
        }
        // audioPath is resolved once from the first question with text audio and then reused. If
        // no question has audio, nothing plays.
        if (audioPath.isEmpty()) return

        (activity as ExamQuestionActivity).playAudio(audioPath, startAnimation, stopAnimation)
    }

    // ── Icon animation ──

    private val iconHandler = Handler(Looper.getMainLooper())

    /**
     * Each tick calls animateIcon, which posts this runnable again after 300 ms while iconFrame is
     * not -1.
     */
    private val iconRunnable = Runnable { scheduleIcon() }

    /**
     * Starts only from the stopped state, so repeated start calls don't stack loops, and any tick
     * still pending is removed first.
     */
    private fun runAnimation() {
        if (iconFrame == -1) {
            iconFrame = 0
            iconHandler.removeCallbacks(iconRunnable)
            animateIcon()
        }
    }

    private fun resetAnimation() {
        // Stops the loop at the next tick, which sees -1, shows the third speaker image and posts
        // nothing more. stopIconAnimation below does the same for the host.
        iconFrame = -1
    }

    fun stopIconAnimation() {
        iconFrame = -1
    }

    private fun animateIcon() {
        if (isAdded && iconFrame != -1) {
            // Frames cycle through 0, 1 and 2; iconFrame 4 shows the second image.
            when (iconFrame % 3) {
                0 -> binding?.iconImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_speaker_1)
                )

                1 -> binding?.iconImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_speaker_2)
                )

                2 -> binding?.iconImage?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_speaker_3)
                )
            }
            iconFrame++
            iconHandler.postDelayed(iconRunnable, 300)
        } else if (isAdded) {
            binding?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_speaker_3)
            )
        }
    }

    private fun scheduleIcon() {
        animateIcon()
    }

    // ── Callbacks ──

    private fun setCallbacks(
        downloadFileListener: DownloadFileListener?,
        saveAnswerListeningCallBack: SaveAnswerListener?,
        textSelectCallback: TextSelectListener?
    ) {
        // newInstance and onAttach call this, and all three fields are replaced together, null
        // values included.
        this.downloadFileListener = downloadFileListener
        this.saveAnswerCallback = saveAnswerListeningCallBack
        this.textSelectCallback = textSelectCallback
    }

    private fun showSpeedDialog() {
        if (examType == "telc") {
            AnalyticsTracker.logEvent(AnalyticsEvent.TELC_PRACTICE_SPEED.label, "", "")
        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PRACTICE_SPEED.label, "", "")
        }
        val dialog = AudioSpeedDF()
        // Shown through the child fragment manager, so the dialog belongs to this page.
        dialog.show(childFragmentManager, dialog.tag)
    }

    fun showError() {
        // Lets the host switch this page to the error view.
        setLoadingState(isLoading = false, isError = true, isContent = false)
    }

    companion object {

        /**
         * Only plain values go into the arguments bundle and survive recreation. The listeners are
         * set directly on the instance, and onAttach restores them from the activity when they are
         * missing. strInfo is the JSON that onCreate parses into ObjectInfo.
         */
        fun newInstance(
            strInfo: String,
            showAnswer: Boolean,
            skillId: Int,
            partPos: Int,
            fragmentStartPos: Int,
            partId: Int,
            fragmentPos: Int,
            downloadFileListener: DownloadFileListener?,
            saveAnswerListeningCallBack: SaveAnswerListener?,
            textSelectCallback: TextSelectListener?,
            examType: String
        ): PracticeListening3ExamFragment {
            val fragment = PracticeListening3ExamFragment()
            fragment.setCallbacks(downloadFileListener, saveAnswerListeningCallBack, textSelectCallback)
            val args = Bundle().apply {
                putString("STR_INFO", strInfo)
                putBoolean("IS_SHOW_ANSWER", showAnswer)
                putInt("ID_SKILL", skillId)
                putInt("POS_PART", partPos)
                putInt("ID_PART", partId)
                putInt("POS_FRAGMENT", fragmentPos)
                putInt("POS_FRAGMENT_START", fragmentStartPos)
                putString("TYPE_EXAM", examType)
            }
            fragment.setArguments(args)
            return fragment
        }
    }
}
