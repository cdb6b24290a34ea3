/*
 * Shows one practice speaking exam question. onCreate reads the position arguments, parses the
 * info JSON and loads the question JSON from QuestionDB under an "<idPart>_<posFragment>" key.
 * setupViews wires the buttons, header and WebView and then calls downloadMedia, which asks the
 * download listener for every media URL and stores the number of requests in pendingCount. The
 * host reports each finished file through onFileDownloaded, and the call that brings the count to
 * zero triggers renderContent, which fills the WebView through the HTML template and sets the
 * answer text. After each page load a script is injected that sends selected text back through
 * JSInterface to the text select listener.
 */
package mobi.belmevex.easygerman.fragment.exams

import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import drawable.DrawableUtils
import helper.HtmlTemplate
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import app.ui.binding.FragmentPracticeSpeakingExamBinding
import java.io.File
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.util.app.ViewAnimator

class PracticeSpeakingExamFragment : BaseFragmentNew<FragmentPracticeSpeakingExamBinding, HSKViewModel>() {

    companion object {

        /**
         * Packs every scalar into the bundle keys that onCreate reads back; posIn is stored under
         * POS_IN_PART, and idPart together with posFragment later forms the QuestionDB lookup key.
         */
        fun newInstance(
            strInfo: String,
            isShowAnswerMode: Boolean,
            idSkill: Int,
            posIn: Int,
            posPart: Int,
            sizeQuestionInPart: Int,
            posFragmentStart: Int,
            idPart: Int,
            posFragment: Int,
            downloadFileListener: DownloadFileListener,
            saveAnswerListeningCallBack: SaveAnswerListener,
            textSelectCallback: TextSelectListener
        ): PracticeSpeakingExamFragment {

            val fragment = PracticeSpeakingExamFragment()
            // The callbacks are kept in fields, not in the bundle, so they are absent on an
            // instance restored from its arguments alone until onAttach takes them from the host.
            fragment.setCallbacks(downloadFileListener, saveAnswerListeningCallBack, textSelectCallback)

            val bundle = Bundle()
            bundle.putString("STR_INFO", strInfo)
            bundle.putBoolean("IS_SHOW_ANSWER", isShowAnswerMode)
            bundle.putInt("ID_SKILL", idSkill)
            bundle.putInt("SIZE_QUESTION_IN_PART", sizeQuestionInPart)
            bundle.putInt("POS_IN_PART", posIn)
            bundle.putInt("POS_PART", posPart)
            bundle.putInt("ID_PART", idPart)
            bundle.putInt("POS_FRAGMENT", posFragment)
            bundle.putInt("POS_FRAGMENT_START", posFragmentStart)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    /**
     * Parsed from STR_INFO; contentBefore and countQuestion drive the header numbering, and both
     * count as 0 while this stays null because the string was empty or malformed.
     */
    private var objectInfo: ObjectInfo? = null
    private var showAnswer: Boolean = false
    private var skillId: Int = 0
    private var posPart: Int = 0
    private var posInPart: Int = 0
    private var sizeQuestionInPart: Int = 0
    private var idPart: Int = 0
    private var posFragment: Int = 0
    private var posFragmentStart: Int = 0
    /**
     * Parsed question for this page; if it is null, downloadMedia shows the error view instead of
     * content.
     */
    private var question: DetailSkillExamObject.Question? = null
    /**
     * Stays "" when neither the database nor the saved state held an entry, and is then saved as
     * "" again.
     */
    private var questionJson: String = ""
    private var downloadFileListener: DownloadFileListener? = null
    private var saveAnswerListener: SaveAnswerListener? = null
    private var textSelectCallback: TextSelectListener? = null
    private var htmlTemplate: HtmlTemplate? = null

    // Number of media files still waiting to be downloaded
    private var pendingCount = 0
    /**
     * Set only by revealAnswer and not written to the saved state, so a rebuilt fragment starts
     * with the answer hidden unless showAnswer is set.
     */
    private var explanationRevealed = false

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    /**
     * The JS bridge calls this at selection time instead of capturing the field, so it sees
     * whatever listener is set then.
     */
    fun getTextSelectCallback(): TextSelectListener? {
        return textSelectCallback
    }

    /**
     * Runs before onCreate, so the listeners are present before setupViews starts any download;
     * with a host other than ExamQuestionActivity they stay null.
     */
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
        // Nothing is read without arguments; keys that are missing fall back to 0 or false.
        arguments?.let {
            showAnswer = it.getBoolean("IS_SHOW_ANSWER", false)
            skillId = it.getInt("ID_SKILL", 0)
            sizeQuestionInPart = it.getInt("SIZE_QUESTION_IN_PART", 0)
            posInPart = it.getInt("POS_IN_PART", 0)
            posPart = it.getInt("POS_PART", 0)
            idPart = it.getInt("ID_PART", 0)
            posFragment = it.getInt("POS_FRAGMENT", 0)
            posFragmentStart = it.getInt("POS_FRAGMENT_START", 0)
            val strInfo = it.getString("STR_INFO")

            if (!strInfo.isNullOrEmpty()) {
                try {
                    objectInfo = Gson().fromJson(strInfo, ObjectInfo::class.java)
                } catch (e: com.google.gson.JsonSyntaxException) {
                    // malformed info is ignored
                }
            }

            Log.d("Log_SkillId", "idSkill: $skillId, idPart: $idPart")
            // The stored entry is read by the key "<idPart>_<posFragment>" and deleted right
            // after; its JSON is kept in the saved state so a recreated fragment can read it again.
            val questionPackage = QuestionDB.findByType(requireContext(), "${idPart}_${posFragment}")
            // The database entry wins over the saved JSON; on recreation the entry has already
            // been deleted, so the saved copy is used, and with neither the result is "" and
            // question stays null.
            val detailSkillJson = questionPackage?.dataJson
                ?: savedInstanceState?.getString("QUESTION_JSON") ?: ""
            questionJson = detailSkillJson
            // The delete runs even when nothing was found under the key.
            QuestionDB.deleteByType(requireContext(), "${idPart}_$posFragment")
            if (detailSkillJson.isNotEmpty()) {
                try {
                    question =
                        Gson().fromJson(detailSkillJson, DetailSkillExamObject.Question::class.java)
                } catch (e: com.google.gson.JsonSyntaxException) {
                    // malformed question data is ignored
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the raw JSON, because the database entry it came from no longer exists.
        outState.putString("QUESTION_JSON", questionJson)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPracticeSpeakingExamBinding {
        return FragmentPracticeSpeakingExamBinding.inflate(inflater, container, false)
    }

    /**
     * Must run after onCreate has set question and objectInfo; it ends by starting downloadMedia,
     * which is the only path to renderContent on first show.
     */
    private fun setupViews() {
        if (!isAdded) return

        binding?.apply {

            btnShowAnswer.setOnClickListener { view ->
                ViewAnimator.animatePress(view, { revealAnswer() }, 0.95f)
            }
            btnShowAnswer.background =
                DrawableUtils.roundedDrawable(requireContext(), "#D9D9D9", 6f)

            btnReload.background = DrawableUtils
                .roundedDrawable(requireContext(), R.color.BlueMaterial, 30f)
            // Reload repeats the whole download, and downloadMedia resets pendingCount to the new
            // number of URLs.
            btnReload.setOnClickListener { downloadMedia() }


            // For example, posPart 0 gives the level label, " . ", the part string and " 1".
            tvNameExam.text =
                AppHelper.getLevelLabel(requireContext(), skillId, 1) + " . " + getString(
                    R.string.part
                ) + " " + (posPart + 1)

            val content = question?.contents
            // This local shadows the field from the bundle; the count comes from the parsed
            // contents. With contentBefore 4 and 3 contents the text is "5-7"; with 1 or 0
            // contents it is "5".
            val sizeQuestionInPart = content?.size ?: 0
            val start = (objectInfo?.contentBefore ?: 0)
            val end = start + sizeQuestionInPart
            val infoText =
                if (sizeQuestionInPart > 1) "${start + 1}-${end}" else "${start + 1}"

            // Only the total after the slash follows night mode; the range keeps its fixed colour.
            val color = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#000000"
            tvInfoPractice.text = HtmlCompat.fromHtml(
                "<font color='#FB7819'>" +
                        infoText + "</font>/<font color='" + color + "'>" +
                        (objectInfo?.countQuestion ?: 0) +
                        "</font><br>", 0
            )
        }

        // Must be set before downloadMedia runs, because loadHtmlContent renders an empty string
        // when the template is null.
        htmlTemplate = HtmlTemplate(requireActivity(), "html/exam.html")

        binding?.let { b ->

            b.webContentMain.apply {
                // A colour with zero alpha, so the fragment background shows through the WebView.
                setBackgroundColor(0x00000000)
                isVerticalScrollBarEnabled = false
                settings.allowFileAccess = true
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {

                    // The script is injected after every load, because the spans it binds exist
                    // only once the page is built.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        injectHighlightScript(view)
                    }

                }

                // Android calls JavascriptInterface methods off the UI thread, so the callback is
                // posted to the UI thread; only the text and the bottom edge of the selection are
                // passed on.
                val jsInterface = object {

                    @JavascriptInterface
                    fun onTextChange(text: String, left: Float, top: Float, right: Float, bottom: Float) {
                        AppLovinSdkUtils.runOnUiThread {
                            getTextSelectCallback()?.onTextSelected(text, bottom)
                        }
                    }
                }
                // This name must match window.JSInterface in the script that injectHighlightScript
                // runs.
                addJavascriptInterface(jsInterface, "JSInterface")
            }
        }

        downloadMedia()

    }

    /**
     * The flags are checked in the order loading, error, content and the first true one wins; with
     * all three false no visibility changes.
     */
    private fun setViewState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
        binding?.let { b ->
            if (isLoading) {
                b.loadingView.visibility = View.VISIBLE
                b.viewError.visibility = View.GONE
                b.scrollView.visibility = View.GONE
                return
            }
            if (isError) {
                b.loadingView.visibility = View.GONE
                b.viewError.visibility = View.VISIBLE
                b.scrollView.visibility = View.GONE
                // The message depends on whether NetworkHelper reports a connection at the moment
                // the error is shown.
                if (isAdded) {
                    b.textError.text =
                        if (NetworkHelper.isNetWork(requireContext()))
                            getText(R.string.reload_try_again)
                        else
                            getText(R.string.check_network_and_reload)
                }
                return
            }
            if (isContent) {
                b.loadingView.visibility = View.GONE
                b.viewError.visibility = View.GONE
                b.scrollView.visibility = View.VISIBLE
            }
        }
    }

    fun showError() {
        setViewState(isLoading = false, isError = true, isContent = false)
    }

    private fun revealAnswer() {
        explanationRevealed = true
        updateAnswerVisibility()
    }

    /**
     * Reads only explanationRevealed; renderContent handles the showAnswer case before calling
     * this.
     */
    private fun updateAnswerVisibility() {
        binding?.let { b ->
            b.btnShowAnswer.visibility = if (explanationRevealed) View.GONE else View.VISIBLE
            b.tvAnswer.visibility = if (explanationRevealed) View.VISIBLE else View.GONE
        }
    }

    /**
     * URLs are collected in this order: group audio, group images, then each child's audio and
     * answer images, with empty strings skipped. One group audio, two images and two children with
     * audio each give 5 requests.
     */
    private fun downloadMedia() {

        if (!isAdded) return

        val baseQuestion = question

        if (baseQuestion == null) {
            setViewState(isLoading = false, isError = true, isContent = false)
            return
        }

        val mediaUrls = mutableListOf<CharSequence>()
        baseQuestion.gTextAudio?.takeIf { it.isNotEmpty() }?.let { mediaUrls.add(it) }
        baseQuestion.gImage?.forEach {
            if (it.isNotEmpty()) mediaUrls.add(it)
        }
        baseQuestion.contents?.forEach { q ->
            q.audio?.takeIf { it.isNotEmpty() }?.let { mediaUrls.add(it) }
            q.answerImage?.forEach {
                if (it.isNotEmpty()) mediaUrls.add(it)
            }
        }

        // Overwrites any count left from an earlier attempt, so a reload starts from the full
        // number.
        pendingCount = mediaUrls.size
        // When there is no media, the content is rendered at once without showing the loading
        // view.
        if (pendingCount <= 0) {
            renderContent()
            return
        }

        setViewState(isLoading = true, isError = false, isContent = false)
        mediaUrls.forEach { url ->
            val urlStr = url.toString()
            // The listener is set through newInstance or onAttach; the !! throws if it is still null.
            downloadFileListener!!.downloadFile(posFragment, urlStr)
        }
    }

    /**
     * Rendering happens only on the call that brings the count to exactly zero; neither argument
     * affects the count.
     */
    fun onFileDownloaded(url: String, posQuestionCurrent: Int) {
        pendingCount -= 1
        if (pendingCount == 0) {
            renderContent()
        }
    }

    private fun renderContent() {
        if (!isAdded) return

        setViewState(isLoading = false, isError = false, isContent = true)

        // Only gText and gImage go into the HTML; the child audio and answer images are requested
        // but not placed here.
        val content = StringBuilder()
        question?.let { q ->
            q.gText?.takeIf { it.isNotEmpty() }?.let { gText ->
                content.append("<div class=\"passages\">")
                // Newlines become <br/> and escaped quotes become plain quotes before the text is
                // wrapped; loadHtmlContent relies on the passage having no line breaks.
                content.append(gText.replace("\n", "<br/>").replace("\\\"", "\""))
                content.append("</div>")
                content.append("<br/>")
            }

            q.gImage?.let { images ->
                val filesDir = requireActivity().filesDir
                images.forEach { imageUrl ->
                    val type = if (imageUrl.endsWith(".mp3")) {
                        AppHelper.getAudioDirName()
                    } else {
                        AppHelper.getImageDirName()
                    }
                    // Built from the app files directory, the chosen folder and the file name
                    // AppHelper derives from the URL.
                    val localPath = "$filesDir/$type/${AppHelper.getFileName(imageUrl)}"
                    val file = File(localPath)
                    // The size is rounded up to whole kilobytes, so only an empty file gives 0.
                    val fileSize = try {
                        ((file.length() + 1023) / 1024).toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    // Prefer the downloaded copy when it exists and is not empty
                    if (file.exists() && fileSize != 0) {
                        // The path is HTML-encoded because it sits inside a quoted attribute.
                        content.append("<img src = \"file://${TextUtils.htmlEncode(localPath)}\" style=\"width:100%\" \"height:50%\">")
                    } else {
                        content.append("<img src = \"${TextUtils.htmlEncode(imageUrl.toString())}\" style=\"width:100%\" \"height:50%\">")
                    }
                    content.append("<br/>")
                }
            }
        }

        // An empty builder hides the WebView and loads nothing.
        if (content.toString().isNotEmpty()) {
            binding?.webContentMain?.visibility = View.VISIBLE
            loadHtmlContent(binding?.webContentMain, content.toString())
        } else {
            binding?.webContentMain?.visibility = View.GONE
        }

        binding?.let { b ->
            val baseQuestion = question ?: return
            // The answer text comes only from the first child question, in the current app
            // language; with no children tvAnswer keeps its earlier text.
            baseQuestion.contents?.takeIf { it.isNotEmpty() }?.first()?.let { childQuestion ->
                val locale = preferenceHelper.getCurrentLanguageCode()
                val explanation = childQuestion.getExplainHTML(locale)
                b.tvAnswer.text = HtmlCompat.fromHtml(
                    "<u>" + requireContext().getString(R.string.answer) + "</u> : <br><br>$explanation",
                    0
                )

                // showAnswer always shows the answer; otherwise updateAnswerVisibility restores a
                // reveal made by the user.
                if (showAnswer) {
                    b.btnShowAnswer.visibility = View.GONE
                    b.tvAnswer.visibility = View.VISIBLE
                } else {
                    b.btnShowAnswer.visibility = View.VISIBLE
                    b.tvAnswer.visibility = View.GONE
                    updateAnswerVisibility()
                }
            }
        }
    }

    /**
     * All three listeners are replaced together, which is why onAttach checks only
     * downloadFileListener.
     */
    private fun setCallbacks(
        downloadFileListener: DownloadFileListener,
        saveAnswerListeningCallBack: SaveAnswerListener,
        textSelectCallback: TextSelectListener,
    ) {
        this.downloadFileListener = downloadFileListener
        this.saveAnswerListener = saveAnswerListeningCallBack
        this.textSelectCallback = textSelectCallback
    }

    private fun loadHtmlContent(webView: WebView?, html: String) {
        val textColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#303030"

        // `.` in this regex does not match a line break, which is why renderContent turns newlines
        // into <br/> before the passage reaches here.
        val passageRegex = Regex("<div class=\"passages\">(.*?)</div>")
        val newHtml = passageRegex.replace(html) { matchResult ->
            "<div class=\"passages\">${wrapWordsInSpans(matchResult.groupValues[1])}</div>"
        }

        val finalHtml =
            htmlTemplate?.render(newHtml, textColor, "17", "") ?: ""
        // A null base URL loads the rendered template string as the page, so the full paths in the
        // img tags are what point at local files.
        webView?.loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null)
    }

    /**
     * Tapping a span or a dicWin element selects its whole content; every selection change removes
     * rt elements and all tags, trims the text and sends it with the selection rectangle to
     * JSInterface. The context menu is suppressed.
     */
    private fun injectHighlightScript(view: WebView?) {
        val js = """
            var clickHighlight = true;
            function clickText(e) {
                 if (!clickHighlight) {
                    return;
                 }
                 var element = e.currentTarget;
                 if (window.getSelection) {
                    var sel = window.getSelection();
                    if (sel.rangeCount > 0) {
                      sel.removeAllRanges();
                    }
                    var range = document.createRange();
                    range.selectNodeContents(element);
                    sel.addRange(range);
                } else if (document.selection) {
                    var textRange = document.body.createTextRange();
                    textRange.moveToElementText(element);
                    textRange.select();
                }
            }

            document.addEventListener('selectionchange', function() {
                var range, content = '', rect = {left: 0, top: 0, right: 0, bottom: 0};
                if (document.selection && document.selection.createRange) {
                    content = range.htmlText;
                } else if (window.getSelection) {
                    var selection = window.getSelection();
                    if (selection.rangeCount > 0) {
                        range = selection.getRangeAt(0);
                        rect = range.getBoundingClientRect();
                        var clonedSelection = range.cloneContents();
                        var div = document.createElement('div');
                        div.appendChild(clonedSelection);
                        content = div.innerHTML;
                    }
                }
                content = content.replace(/<rt.*?<\/rt>/g, "");
                content = content.replace(/<.*?>/g, "").trim();
                window.JSInterface.onTextChange(content, rect.left, rect.top, rect.right, rect.bottom);
            });

            function setClickForSpans() {
                var dictWins = document.getElementsByClassName("dicWin");
                for (var i = 0; i < dictWins.length; i++) {
                    dictWins[i].addEventListener("click", clickText);
                }

                var spans = document.getElementsByTagName("span");
                for (var i = 0; i < spans.length; i++) {
                    spans[i].addEventListener("click", clickText);
                }

                window.oncontextmenu = function(event) {
                    event.preventDefault();
                    event.stopPropagation();
                    return false;
                };
            };
            setClickForSpans();
        """.trimIndent()
        // Runs the script inside the loaded page through a javascript: URL.
        view?.loadUrl("javascript:${js}")
    }
}
