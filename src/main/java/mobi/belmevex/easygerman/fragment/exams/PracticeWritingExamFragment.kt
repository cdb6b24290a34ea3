/*
 * Shows one writing-practice question in an exam flow. onCreate reads its position arguments and
 * loads the question JSON from QuestionDB, or from saved state if the record is gone. setupViews
 * then fills the header and WebView, and loadQuestionResources asks the download listener for
 * every referenced file. Each finished download comes back through onResourceLoaded; when the
 * count reaches zero, renderContent builds the passage and image HTML and binds the content list
 * to an ExamContentAdapter, whose answer callback goes through saveAnswer. Tapping the audio bar
 * asks ExamQuestionActivity to play the group audio, and its callbacks drive a three-frame icon
 * animation on the main thread.
 */
package mobi.belmevex.easygerman.fragment.exams

import exam.ui.ExamContentAdapter
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import drawable.DrawableUtils
import helper.HtmlTemplate
import android.animation.LayoutTransition
import android.graphics.Color
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.ui.binding.DetailScreenBinding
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

class PracticeWritingExamFragment : BaseFragmentNew<DetailScreenBinding, HSKViewModel>() {
    /**
     * When true, loadQuestionResources shows the group-audio transcript panel; the flag is also
     * passed on to ExamContentAdapter.
     */
    private var showAnswer = false
    private var skillId = 0
    private var sizeQuestionInPart = 0
    /**
     * posPart and posInPart are passed back through onSaveAnswer. posFragment keys both the
     * download requests and the QuestionDB record.
     */
    private var posInPart = 0
    private var posPart = 0
    private var idPart = 0
    private var posFragment = 0
    private var posFragmentStart = 0
    private var question: DetailSkillExamObject.Question? = null
    private var downloadFileListener: DownloadFileListener? = null
    var textSelectCallback: TextSelectListener? = null
        private set
    /**
     * Number of downloads still outstanding. loadQuestionResources sets it, and onResourceLoaded
     * lowers it by one per call; renderContent runs and tryOpenExam plays audio only once it is
     * zero.
     */
    private var numberOfFileToDownload = 0
    private var saveAnswerCallback: SaveAnswerListener? = null
    private var adapter: ExamContentAdapter? = null
    private var htmlTemplate: HtmlTemplate? = null
    private var objectInfo: ObjectInfo? = null
    /**
     * Local path of the group audio. Empty means there is no audio: the play bar stays hidden and
     * openExamQuestion does nothing.
     */
    private var audioPath = ""
    /**
     * -1 means the icon animation is idle; 0 and up counts the frames shown so far.
     */
    private var animationStep = -1

    companion object {
        fun newInstance(
            strInfo: String,
            isShowAnswer: Boolean,
            skillId: Int,
            posInPart: Int,
            posPart: Int,
            sizeQuestionInPart: Int,
            posFragmentStart: Int,
            idPart: Int,
            posFragment: Int,
            downloadFileListener: DownloadFileListener?,
            saveAnswerListener: SaveAnswerListener?,
            textSelectListener: TextSelectListener?
        ): PracticeWritingExamFragment {
            val fragment = PracticeWritingExamFragment()
            // Listeners live only on this instance and not in the arguments, so a fragment the
            // system re-creates from arguments has none until onAttach takes them from the host.
            fragment.setCallbacks(downloadFileListener, saveAnswerListener, textSelectListener)

            // These keys must match the ones onCreate reads back; a key that is missing there
            // falls back to 0 or false.
            val args = Bundle()
            args.putString("STR_INFO", strInfo)
            args.putBoolean("IS_SHOW_ANSWER", isShowAnswer)
            args.putInt("ID_SKILL", skillId)
            args.putInt("SIZE_QUESTION_IN_PART", sizeQuestionInPart)
            args.putInt("POS_IN_PART", posInPart)
            args.putInt("POS_PART", posPart)
            args.putInt("ID_PART", idPart)
            args.putInt("POS_FRAGMENT", posFragment)
            args.putInt("POS_FRAGMENT_START", posFragmentStart)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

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
        if (arguments != null) {
            showAnswer = requireArguments().getBoolean("IS_SHOW_ANSWER", false)
            skillId = requireArguments().getInt("ID_SKILL", 0)
            sizeQuestionInPart = requireArguments().getInt("SIZE_QUESTION_IN_PART", 0)
            posInPart = requireArguments().getInt("POS_IN_PART", 0)
            posPart = requireArguments().getInt("POS_PART", 0)
            idPart = requireArguments().getInt("ID_PART", 0)
            posFragment = requireArguments().getInt("POS_FRAGMENT", 0)
            posFragmentStart = requireArguments().getInt("POS_FRAGMENT_START", 0)

            val str = requireArguments().getString("STR_INFO")
            if (str != null && str.isNotEmpty()) {
                try {
                    // On malformed JSON objectInfo stays null, and setupViews then uses 0 for both
                    // the question offset and the total.
                    objectInfo = Gson().fromJson(str, ObjectInfo::class.java)
                } catch (ignore: JsonSyntaxException) {
                }
            }

            // The record key joins the part id and fragment position; for example, idPart 5 and
            // posFragment 2 give "5_2".
            val questionDB = QuestionDB.findByType(
                requireContext(),
                "${idPart}_$posFragment"
            )
            // The DB record takes priority, then saved state. If both are absent the string is
            // empty, question stays null and loadQuestionResources shows the error state.
            val strJson = questionDB?.dataJson ?: savedInstanceState?.getString("QUESTION_JSON") ?: ""
            // The stored record is deleted right after it is read, so a re-created fragment
            // reads the question back from its saved state instead.
            QuestionDB.deleteByType(requireContext(), "${idPart}_$posFragment")

            if (strJson.isNotEmpty()) {
                try {
                    question = Gson().fromJson(strJson, DetailSkillExamObject.Question::class.java)
                } catch (ignore: JsonSyntaxException) {
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailScreenBinding {
        return DetailScreenBinding.inflate(inflater, container, false)
    }

    private fun setCallbacks(
        downLoadFileListener: DownloadFileListener?,
        saveAnswerListener: SaveAnswerListener?,
        textSelectListener: TextSelectListener?
    ) {
        downloadFileListener = downLoadFileListener
        saveAnswerCallback = saveAnswerListener
        textSelectCallback = textSelectListener
    }

    override fun onDestroy() {
        animationStep = -1
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The question saved here includes the answers saveAnswer has written into each content's
        // yourChoose, so a restored fragment keeps them.
        question?.let { outState.putString("QUESTION_JSON", Gson().toJson(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The order matters: loadQuestionResources may call renderContent at once, which loads HTML
     * into the WebView, so the WebView must be configured first.
     */
    private fun setupViews() {
        if (!isAdded) return

        binding?.apply {
            statusText.background =
                DrawableUtils.roundedDrawable(
                    requireContext(),
                    R.color.colorPrimaryLight,
                    30f
                )
            // Tapping the status text reruns the whole resource load, for example after the error
            // state was shown.
            statusText.setOnClickListener { loadQuestionResources() }
            linearContainer.background = DrawableUtils.solidDrawable("#FB7819")
            linearContainer.setOnClickListener {
                ViewAnimator.animatePress(it, {
                    openExamQuestion()
                }, 0.88f)
            }

            // The header reads "<level label> . <Part> N" with N = posPart + 1, so posPart 0 shows
            // Part 1.
            val partTitle = "${
                AppHelper.getLevelLabel(
                    requireContext(),
                    skillId,
                    1
                )
            } . ${getString(R.string.part)} ${posPart + 1}"
            detailText.text = partTitle

            val numberOfQuestionInThisPart = question?.contents?.size ?: 0
            val order = objectInfo?.contentBefore ?: 0
            // With contentBefore 4 and 3 contents the range is "5-7"; with a single content it is
            // just "5".
            val questionRange = if (numberOfQuestionInThisPart > 1) {
                "${order + 1}-${order + numberOfQuestionInThisPart}"
            } else {
                "${order + 1}"
            }
            val totalColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#000000"
            // With a total of 20 this renders "5-7/20": the range in the same color as the audio
            // bar and the total in the night-mode-dependent color.
            val hintHtml =
                "<font color='#FB7819'>${questionRange}</font>/<font color='$totalColor'>${objectInfo?.countQuestion ?: 0}</font><br>"

            hintText.text = HtmlCompat.fromHtml(hintHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        htmlTemplate = HtmlTemplate(requireActivity(), "html/exam.html")
        binding?.webView?.apply {
            // Fully transparent, so the fragment background shows through the page.
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // The script is injected after every page load because loadHtml replaces the whole
                // page, which drops any listeners added earlier.
                override fun onPageFinished(view: WebView?, url: String?) {
                    injectClickScript(view)
                }
            }
            // The name "JSInterface" must match window.JSInterface, which the injected script
            // calls.
            addJavascriptInterface(object : Any() {
                @JavascriptInterface
                fun onTextChange(
                    selectedText: String?,
                    sLeft: Float,
                    sTop: Float,
                    sRight: Float,
                    sBottom: Float
                ) {
                    // WebView calls JavascriptInterface methods off the UI thread, so the callback
                    // is moved onto it. Only the text and the bottom edge of the selection are
                    // forwarded.
                    AppLovinSdkUtils.runOnUiThread {
                        textSelectCallback?.onTextSelected(selectedText, sBottom)
                    }
                }
            }, "JSInterface")
        }

        loadQuestionResources()
    }

    private fun injectClickScript(view: WebView?) {
        // The script makes a click on any span or .dicWin element select that element's whole
        // content. On every selection change it strips ruby <rt> annotations and all tags from the
        // selected HTML and sends the text with its bounding rect to onTextChange. An empty
        // selection sends "" with a zero rect. It also blocks the context menu.
        val js = "var clickHighlight = true;\n" +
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
        // Runs as a javascript: URL inside the already loaded page.
        view?.loadUrl("javascript:$js")
    }

    /**
     * Passed to playAudio: onNextCallback starts the icon loop, and onResetCallback sets the step
     * back to -1, which makes the next tick restore the play icon and stop.
     */
    private val onNextCallback: ActionCallback = ActionCallback { startAnimation() }

    private val onResetCallback: ActionCallback = ActionCallback { resetAnimationStep() }

    /**
     * Bound to the main looper so each frame change touches views on the UI thread.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    private val cycleRunnable = Runnable { cycleLoadingIcon() }

    private fun startAnimation() {
        // Starts only from idle, so repeated calls while a loop runs never start a second loop.
        // removeCallbacks drops any tick still pending from a stopped loop.
        if (animationStep == -1) {
            animationStep = 0
            animationHandler.removeCallbacks(cycleRunnable)
            cycleLoadingIcon()
        }
    }

    private fun resetAnimationStep() {
        animationStep = -1
    }

    /**
     * Each tick shows frame animationStep % 3, then advances and reposts itself after 300 ms, so
     * one full cycle takes 900 ms. Steps 0, 1, 2, 3 show _1, _2, play, _1. At -1 it restores the
     * play icon and stops posting.
     */
    private fun cycleLoadingIcon() {
        // Stops the loop once the fragment is detached, since requireContext would throw.
        if (!isAdded) return
        if (animationStep == -1) {
            binding?.imageIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_play
                )
            )
            return
        }
        when (animationStep % 3) {
            0 -> binding?.imageIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_play_1
                )
            )

            1 -> binding?.imageIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_play_2
                )
            )

            2 -> binding?.imageIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_audio_play
                )
            )
        }
        animationStep++
        animationHandler.postDelayed(cycleRunnable, 300)
    }

    private fun openExamQuestion() {
        if (activity != null && activity is ExamQuestionActivity) {
            if (audioPath.isEmpty()) return
            (activity as ExamQuestionActivity).playAudio(
                audioPath,
                onNextCallback,
                onResetCallback
            )
        }
    }

    private fun loadHtml(webView: WebView?, rawHtml: String) {
        // The template gets the text color, a fixed size of 17 and an empty font name. Only the
        // passages div is rewritten into word spans.
        val textColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#303030"
        val textSize = "17"
        val fontName = ""

        // The dot does not match line breaks, so the match relies on renderContent having already
        // turned newlines into <br/>. The non-greedy group ends at the first </div>.
        var ruby2Html = rawHtml.replace(
            "<div class=\"passages\">(.*?)</div>".toRegex()
        ) { matchResult ->
            "<div class=\"passages\">${normalizeHtml(matchResult.groupValues[1])}</div>"
        }

        val data = htmlTemplate?.render(ruby2Html, textColor, textSize, fontName) ?: ""
        webView?.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    // Wraps every word of each body text node and element in a span so the page script can select it
    private fun normalizeHtml(htmlContent: String): String {
        val doc: Document = Jsoup.parseBodyFragment(htmlContent)

        // The loop runs over a copy because nodes are inserted and removed during it, and only
        // top-level nodes are visited. For example, "Guten Tag<br>" becomes two spans separated by
        // a space, followed by the kept <br>.
        doc.body().childNodes().toList().forEach { p ->
            if (p is TextNode) {
                // A whitespace-only text node yields no words; it is just removed.
                val words = p.text().split("\\s+".toRegex()).filter { it.isNotEmpty() }
                if (words.isNotEmpty()) {
                    // Each word is HTML-encoded, so characters such as < or & in the text cannot
                    // form markup.
                    p.after(words.joinToString(" ") { word ->
                        "<span class=\"unknown\">${TextUtils.htmlEncode(word)}</span>"
                    })
                }
                p.remove()
            } else if (p is Element && p.tagName() != "br") {
                val words = p.text().split("\\s+".toRegex()).filter { it.isNotEmpty() }
                // Replacing the children keeps only the element's plain words, and unwrap then
                // removes the tag itself, so any inner markup is lost.
                p.html(words.joinToString(" ") { word ->
                    "<span class=\"unknown\">${TextUtils.htmlEncode(word)}</span>"
                })
                p.unwrap()
            }
        }

        return doc.body().html()
    }

    /**
     * Gathers every non-empty file reference: group audio, group images, and each content's audio
     * and answer images. It then either renders at once or shows loading and requests each file. A
     * path listed twice is requested and counted twice.
     */
    private fun loadQuestionResources() {
        if (!isAdded) return
        // Without a question nothing can load, so the error state with the retry label is shown.
        if (question == null) {
            showState(false, true, false)
            return
        }

        val filePath = ArrayList<CharSequence>()
        question?.apply {
            gTextAudio?.let {
                if (it.isNotEmpty()) {
                    filePath.add(it)
                    audioPath = AppHelper.resolveLocalPath(requireContext(), it)
                }
            }
            gImage?.forEach {
                if (it.isNotEmpty()) {
                    filePath.add(it)
                }
            }

            contents?.forEach { content ->
                content.audio?.let {
                    if (it.isNotEmpty()) {
                        filePath.add(it)
                    }
                }
                content.answerImage?.forEach {
                    if (it.isNotEmpty()) {
                        filePath.add(it)
                    }
                }
            }

            binding?.apply {
                if (showAnswer) {
                    if (gAudio != null && gAudio!!.isNotEmpty()) {
                        // Speaker markers such as "(A):" or "(B)" become "-"; for example, "(A):
                        // Hallo (B) Ja" turns into "- Hallo - Ja".
                        val transcript = gAudio!!.replace("\\([A-Z]\\):?".toRegex(), "-")
                        contentLayout.visibility = View.VISIBLE
                        // This overwrites the part title that setupViews put into detailText.
                        detailText.text = transcript
                        // CHANGING animates the layout when the explanation is toggled.
                        toolbarLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                        contentLayout.setOnClickListener {
                            logEvent(
                                "dict_explain",
                                "",
                                ""
                            )
                            // Each tap shows or hides the transcript.
                            detailText.visibility = if (detailText.visibility == View.GONE) View.VISIBLE else View.GONE
                        }
                    } else {
                        contentLayout.visibility = View.GONE
                    }
                } else {
                    contentLayout.visibility = View.GONE
                }
            }
        }

        // The count equals the number of requests sent below, and each onResourceLoaded call
        // lowers it by one.
        numberOfFileToDownload = filePath.size
        if (numberOfFileToDownload <= 0) {
            renderContent()
            return
        }

        // Loading state stays until the last onResourceLoaded or showErrorState.
        showState(true, false, false)
        filePath.forEach {
            // The list only ever holds Strings, so the cast holds.
            downloadFileListener?.downloadFile(posFragment, it as String)
        }
    }

    private fun renderContent() {
        if (!isAdded) return
        // Builds the HTML from the passage text followed by the group images.
        showState(false, false, true)

        val sb = StringBuilder()
        question?.let {
            if (!it.gText.isNullOrEmpty()) {
                // Newlines become <br/> and each escaped quote \" becomes a plain quote before the
                // passage is wrapped in the passages div that loadHtml looks for.
                sb.append(
                    "<div class=\"passages\">${
                        it.gText!!.replace(
                            "\n",
                            "<br/>"
                        ).replace("\\\"", "\"")
                    }</div>"
                )
                sb.append("<br/>")
            }

            var srcDir: String
            it.gImage?.let { images ->
                val fileDir = requireActivity().filesDir
                images.forEach { img ->
                    val dir =
                        if (img.endsWith(".mp3")) AppHelper.getAudioDirName() else AppHelper.getImageDirName()
                    srcDir = AppHelper.getFileName(img)
                    var length: Int
                    val mFile = File("$fileDir/$dir/$srcDir")
                    try {
                        // Size in whole KiB, rounded up. Only an empty or missing file gives 0 and
                        // falls back to the remote URL.
                        length = ((mFile.length() + 1023) / 1024).toInt()
                    } catch (e: NumberFormatException) {
                        length = 0
                    }
                    // The downloaded local copy is used when present; otherwise the original
                    // reference is used as the image URL.
                    if (mFile.exists() && length != 0) {
                        sb.append("<img src = \"file://${TextUtils.htmlEncode("$fileDir/$dir/$srcDir")}\" style=\"width:100%\" \"height:50%\">")
                        sb.append("<br/>")
                    } else {
                        sb.append("<img src = \"${TextUtils.htmlEncode(img)}\" style=\"width:100%\" \"height:50%\">")
                        sb.append("<br/>")
                    }
                }
            }
        }

        val strContent = sb.toString()
        // With no passage and no images, the WebView is hidden rather than loaded empty.
        if (strContent.isNotEmpty()) {
            binding?.webView?.visibility = View.VISIBLE
            val currentHtml = binding?.webView
            loadHtml(currentHtml, sb.toString())

        } else {
            binding?.webView?.visibility = View.GONE
        }

        // audioPath was set in loadQuestionResources before any render, so the play bar matches
        // the question's group audio.
        binding?.linearContainer?.visibility =
            if (audioPath.isEmpty()) View.GONE else View.VISIBLE

        val contents = question?.contents ?: ArrayList()
        // A new adapter is created on every render. Its answer callback routes edits to saveAnswer
        // with the blank index and the content index.
        adapter = ExamContentAdapter(
            requireContext(),
            contents,
            preferenceHelper.getCurrentLanguageCode(),
            showAnswer,
            objectInfo,
            skillId
        ) { answer: String, pos: Int, posQuestion: Int ->
            saveAnswer(answer, pos, posQuestion)
        }
        adapter?.let {
            binding?.recyclerList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = it
            }
        }
    }

    /**
     * yourChoose holds a JSON array of strings with one slot per answer blank. For example, with 3
     * blanks and no stored value, the list starts as ["","",""], and pos 1 "Haus" gives
     * ["","Haus",""]. An out-of-range posQuestion is ignored.
     */
    private fun saveAnswer(answer: String, pos: Int, posQuestion: Int) {
        if (question == null || question!!.contents == null) return
        val questionList = question!!.contents!!
        if (posQuestion < 0 || posQuestion >= questionList.size) return

        // A stored value that fails to parse is treated as empty and replaced.
        var strAnswers = questionList[posQuestion].yourChoose ?: ""
        val answers: ArrayList<String> = if (strAnswers.isNotEmpty()) {
            try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Gson().fromJson<ArrayList<String>>(strAnswers, type)!!
            } catch (e: JsonSyntaxException) {
                ArrayList()
            }
        } else {
            ArrayList()
        }

        // The list is pre-sized only when nothing usable was stored, so existing answers keep
        // their slots.
        if (answers.isEmpty() && questionList[posQuestion].answers != null) {
            for (i in questionList[posQuestion].answers!!.indices) {
                answers.add("")
            }
        }

        // An out-of-range pos leaves the list unchanged, but it is still saved and reported.
        if (pos >= 0 && pos < answers.size) {
            answers[pos] = answer
        }

        // This writes into the shared question object, which onSaveInstanceState serializes.
        questionList[posQuestion].yourChoose = Gson().toJson(answers)

        adapter?.updateAnswer(questionList, posQuestion)
        if (saveAnswerCallback != null) {
            saveAnswerCallback!!.onSaveAnswer(
                false,
                posPart,
                posInPart,
                posQuestion,
                questionList[posQuestion].yourChoose ?: ""
            )
        }
    }

    /**
     * The first true flag wins. With all flags false the views are left as they are.
     */
    private fun showState(loading: Boolean, error: Boolean, content: Boolean) {
        binding?.apply {
            if (loading) {
                progressBar.visibility = View.VISIBLE
                layoutFirst.visibility = View.GONE
                scrollView.visibility = View.GONE
            } else if (error) {
                progressBar.visibility = View.GONE
                layoutFirst.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
                if (!isAdded) return@apply
                // The error text depends on connectivity: a server error when online, the offline
                // message otherwise.
                label.text = if (NetworkHelper.isNetWork(requireContext())) {
                    getText(R.string.network_server_error)
                } else {
                    getText(R.string.you_are_offline)
                }
            } else if (content) {
                progressBar.visibility = View.GONE
                layoutFirst.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Plays only after all downloads are done, so a call during loading is ignored.
     */
    fun tryOpenExam() {
        if (numberOfFileToDownload == 0) {
            openExamQuestion()
        }
    }

    /**
     * Same effect as onResetCallback: the next animation tick restores the play icon and stops.
     */
    fun resetAnimation() {
        animationStep = -1
    }

    /**
     * Lets the host switch to the error state, for example when a download fails.
     */
    fun showErrorState() {
        showState(false, true, false)
    }

    fun onResourceLoaded(url: String, posQuestionCurrent: Int) {
        // Each call counts one finished download, and only the call that brings the count to zero
        // renders. Further calls push it below zero and do not render again.
        numberOfFileToDownload -= 1
        if (numberOfFileToDownload == 0) {
            renderContent()
        }
    }
}
