/*
 * Shows one page of a listening practice exam: a passage and images in a WebView, a list of answer
 * items, and controls that play the page's audio. onCreate reads the page's position and metadata
 * from the arguments and the question JSON from QuestionDB. setupViews then requests every media
 * file the question names through the download listener and counts them in pendingAudioCount. The
 * host reports each finished file through onAudioDownloaded; when the count reaches zero the
 * content is rendered, and playback starts through ExamQuestionActivity.playAudio if the reported
 * position matches posFragment. Playback drives a three-frame speaker animation through two
 * callbacks, and each chosen answer is written into the model and passed to the save listener.
 */
package mobi.belmevex.easygerman.fragment.exams

import app.exam.QuestionAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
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
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.ui.binding.FragmentPracticeListeningBinding
import mobi.belmevex.easygerman.util.app.ViewAnimator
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
 * The page is fully described by its arguments plus the QuestionDB row, so the fragment can be
 * rebuilt from them; the three listeners are plain fields and must be refilled after recreation,
 * which onAttach does.
 */
class PracticeListeningExamFragment : BaseFragmentNew<FragmentPracticeListeningBinding, HSKViewModel>() {

    /**
     * Only used to choose the analytics event in showSpeedDialog; any value other than "telc" logs
     * the Goethe event.
     */
    private var typeExam = "goethe"
    private var skillId = 0
    private var sizeQuestionInPart = 0
    private var posInPart = 0
    private var posPart = 0
    private var partId = 0
    private var posFragment = 0
    private var posFragmentStart = 0
    private var showAnswer = false
    private var adapter: QuestionAdapter? = null
    private var question: DetailSkillExamObject.Question? = null
    private var audioPath = ""
    /**
     * Downloads still outstanding for this page; set by loadAudio before any request goes out and
     * counted down by onAudioDownloaded.
     */
    private var pendingAudioCount = 0
    /**
     * -1 means the speaker animation is stopped; 0 and up is the running frame counter used by
     * animateImages.
     */
    private var animationFrame = -1
    private var htmlTemplate: HtmlTemplate? = null

    private var objectInfo: ObjectInfo? = null
    private var downloadListener: DownloadFileListener? = null
    private var saveAnswerListener: SaveAnswerListener? = null
    private var textSelectListener: TextSelectListener? = null

    /**
     * Handed to the activity's playAudio, so playback can start and stop the speaker animation
     * without holding a reference to this fragment's methods directly.
     */
    private val startAnimationAction = ActionCallback { startAnimationStep() }
    private val resetAnimationAction = ActionCallback { resetAnimation() }

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    /**
     * Starts playback only when no downloads are pending, so audio is never played before its file
     * has arrived.
     */
    fun onAudioReady() {
        if (pendingAudioCount == 0) attachAnimationCallbacks()
    }

    fun resetAnimation() {
        animationFrame = -1
    }

    fun showError() {
        setLoadingState(isLoading = false, isError = true, isContent = false)
    }

    /**
     * Each finished file lowers the count by one; with 3 files, the third call reaches zero,
     * renders the page, and starts audio only if posQuestionCurrent equals this page's
     * posFragment, so other pages that finish loading stay silent.
     */
    fun onAudioDownloaded(url: String, posQuestionCurrent: Int) {
        pendingAudioCount--
        if (pendingAudioCount == 0) {
            showContent()
            if (posQuestionCurrent == posFragment) attachAnimationCallbacks()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the system recreates the fragment, setCallbacks from newInstance has not run, so
        // the listeners are taken from the hosting ExamQuestionActivity instead; a non-null
        // downloadListener means newInstance already set them and they are kept.
        if (downloadListener == null && context is ExamQuestionActivity) {
            setCallbacks(
                context.provideDownloadListener(),
                context.provideSaveAnswerListener(),
                context.provideTextSelectListener()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to 0, false or "goethe"; an absent bundle leaves every field at
        // its initial value.
        arguments?.let { bundle ->
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false)
            skillId = bundle.getInt("ID_SKILL", 0)
            sizeQuestionInPart = bundle.getInt("SIZE_QUESTION_IN_PART", 0)
            posInPart = bundle.getInt("POS_IN_PART", 0)
            posPart = bundle.getInt("POS_PART", 0)
            partId = bundle.getInt("ID_PART", 0)
            posFragment = bundle.getInt("POS_FRAGMENT", 0)
            posFragmentStart = bundle.getInt("POS_FRAGMENT_START", 0)
            typeExam = bundle.getString("TYPE_EXAM", "goethe") ?: "goethe"

            val strInfo = bundle.getString("STR_INFO")
            // A malformed STR_INFO is ignored and objectInfo stays null, so the title and progress
            // counts fall back to 0.
            if (!strInfo.isNullOrEmpty()) {
                try {
                    objectInfo = Gson().fromJson(strInfo, ObjectInfo::class.java)
                } catch (_: JsonSyntaxException) {}
            }

            // Key is "<partId>_<posFragment>", e.g. part 12, page 3 gives "12_3". The row is
            // deleted in onDestroy unless the activity is changing configurations, so a recreated
            // page reads it again; without it, question stays null and loadAudio shows the error.
            val data =
                QuestionDB.findByType(requireContext(), "${partId}_$posFragment")?.dataJson ?: ""
            if (data.isNotEmpty()) {
                try {
                    question = Gson().fromJson(
                        data,
                        DetailSkillExamObject.Question::class.java
                    )
                } catch (_: JsonSyntaxException) {}
            }
        }
    }

    override fun onDestroy() {
        animationFrame = -1
        // The row is kept across rotation so the recreated page can read it in onCreate; a real
        // destroy removes it.
        if (activity?.isChangingConfigurations != true) {
            context?.let { QuestionDB.deleteByType(it, "${partId}_$posFragment") }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Views are only touched while the fragment is attached, since requireContext and
        // requireActivity would throw otherwise.
        if (!isAdded) return

        binding?.apply {
            btnPlay.apply {
                background = DrawableUtils.roundedDrawable(
                    requireContext(), R.color.feature_toggle_green_off, 30f
                )
                // Play reruns loadAudio, which acts as a retry after the error state.
                setOnClickListener {
                    onPlayClick(it)
                }
            }

            btnSpeed.apply {
                background = DrawableUtils.solidDrawable("#FB7819")
                // A normal tap plays the page audio through submitAnswer once the press animation
                // callback runs; a long tap opens the speed dialog instead.
                setOnClickListener {
                    onNextClick(it)
                }
                setOnLongClickListener {
                    onSpeedLongClick(it)
                }
            }

            tvTitle.text = AppHelper.getLevelLabel(requireContext(), skillId, 1) + " . " + getString(R.string.txt_part) + " ${posPart + 1}"
            // Progress shows the range of question numbers on this page: with contentBefore 4 and
            // 3 contents it reads "5-7", with 1 content "5", followed by the total countQuestion.
            val count = question?.contents?.size ?: 0
            val startIndex = objectInfo?.contentBefore ?: 0
            val questionText = if (count > 1) {
                "${startIndex + 1}-${startIndex + count}"
            } else {
                "${startIndex + 1}"
            }
            // The total count follows the theme, white in night mode and black otherwise, while
            // the current range stays orange.
            val themeColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#000000"
            val quantityQ = objectInfo?.countQuestion ?: 0
            tvProgress.text =
                HtmlCompat.fromHtml(
                    "<font color='#FB7819'>$questionText</font>/<font color='$themeColor'>$quantityQ</font><br>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
        htmlTemplate = HtmlTemplate(requireActivity(), "html/exam.html")
        binding?.webViewPassage?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setVerticalScrollBarEnabled(false)
            settings.apply {
                setAllowFileAccess(true)
                setJavaScriptEnabled(true)
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    injectScript(view)
                }
            }
            // JavaScript interface methods are called on a WebView background thread, so the
            // listener call is moved to the UI thread; only the text and the bottom edge of the
            // selection are passed on. The name must match window.JSInterface used in
            // injectScript.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun onTextChange(text: String?, left: Float, top: Float, right: Float, bottom: Float) {
                    AppLovinSdkUtils.runOnUiThread {
                        getTextSelectListener()?.onTextSelected(text, bottom)
                    }
                }
            }, "JSInterface")
        }

        // Loading starts only after the WebView client and interface are set, so the first page
        // load already triggers injectScript.
        loadAudio()
    }

    private fun onPlayClick(view: View) {
        loadAudio()
    }

    private fun onNextClick(view: View) {
        ViewAnimator.animatePress(view, {
            submitAnswer()
        }, 0.88f)
    }

    private fun submitAnswer() {
        attachAnimationCallbacks()
    }

    private fun onSpeedLongClick(view: View): Boolean {
        showSpeedDialog()
        // Returning true consumes the long press, so releasing it does not run the click
        // handler.
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPracticeListeningBinding {
        return FragmentPracticeListeningBinding.inflate(inflater, container, false)
    }

    /**
     * Collects every non-empty media reference in the question: the passage audio, passage images,
     * and each item's audio and answer images. audioPath is derived only from gTextAudio, so it
     * stays empty when the passage has no audio and playback is then skipped.
     */
    private fun loadAudio() {
        if (!isAdded) return

        // Without question data there is nothing to download or show, so the page goes straight to
        // the error state.
        if (question == null) {
            setLoadingState(isLoading = false, isError = true, isContent = false)
            return
        }

        val audioUrls = mutableListOf<String>()
        question?.apply {
            gTextAudio?.takeIf { it.isNotEmpty() }?.let {
                audioUrls.add(it)
                audioPath = AppHelper.resolveLocalPath(requireContext(), it)
            }
            gImage?.forEach {
                if (it.isNotEmpty()) audioUrls.add(it)
            }
            contents?.forEach {
                it.audio?.takeIf { it.isNotEmpty() }?.let { audioUrls.add(it) }
                it.answerImage?.forEach {
                    if (it.isNotEmpty()) audioUrls.add(it)
                }
            }
            binding?.apply {
                // The explanation is offered only in answer mode; option markers such as "(A):" or
                // "(B)" are replaced by "-", so "(A): Hallo" becomes "- Hallo".
                if (showAnswer && !gAudio.isNullOrEmpty()) {
                    val audioExplain = gAudio!!.replace("\\([A-Z]\\):?".toRegex(), "-")
                    btnExplain.visibility = View.VISIBLE
                    tvDetailExplain.text = audioExplain
                    // Enables animated resizing of the explanation block when its text is shown or
                    // hidden.
                    layoutExplain.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    btnExplain.setOnClickListener { toggleExplain(this, it) }
                } else {
                    btnExplain.visibility = View.GONE
                }
            }
        }

        // The count is set before any request is sent, so a download that completes immediately
        // still counts down from the full number. Requests need downloadListener set, from
        // newInstance or onAttach.
        pendingAudioCount = audioUrls.size

        if (pendingAudioCount > 0) {
            setLoadingState(isLoading = true, isError = false, isContent = false)
            audioUrls.forEach { fileName ->
                downloadListener!!.downloadFile(posFragment, fileName)
            }
        } else showContent()
    }

    private fun toggleExplain(binding: FragmentPracticeListeningBinding, view: View) {
        logEvent("dict_explain", "", "")
        binding.tvDetailExplain.visibility =
            if (binding.tvDetailExplain.visibility == View.GONE) View.VISIBLE else View.GONE

    }

    /**
     * Builds the passage HTML from gText and gImage, then fills the answer list; called once all
     * downloads have reported or when there were none.
     */
    private fun showContent() {
        if (!isAdded) return

        setLoadingState(isLoading = false, isError = false, isContent = true)

        val html = StringBuilder()
        question?.apply {
            gText?.let {
                if (it.isNotEmpty()) {
                    // Newlines become <br/> and escaped quotes are unescaped before the passage is
                    // wrapped; the "passages" div is what loadPassages later looks for.
                    html.append("<div class=\"passages\">")
                        .append(it.replace("\n", "<br/>").replace("\\\"", "\""))
                        .append("</div>")
                }
            }
            gImage?.forEach { url ->
                val folderName =
                    if (url.endsWith(".mp3")) AppHelper.getAudioDirName() else AppHelper.getImageDirName()
                val localPath =
                    "${requireActivity().filesDir}/${folderName}/${AppHelper.getFileName(url)}"
                val localFile = File(localPath)
                // For example 1 byte gives 1, 1024 bytes give 1, 1025 give 2, and a missing or
                // empty file gives 0.
                val fileSize = try {
                    ((localFile.length() + 1023) / 1024).toInt()
                } catch (_: NumberFormatException) {
                    0
                }

                // The local copy is used only if it exists and is not empty; the size is rounded
                // up to whole kilobytes.
                if (localFile.exists() && fileSize != 0) {
                    html.append("<img src = \"file://$localPath\" style=\"width:100%\" \"height:50%\">")
                        .append("<br/>")
                } else {
                    html.append("<img src = \"$url\" style=\"width:100%\" \"height:50%\">")
                        .append("<br/>")
                }
            }
        }

        // The WebView is hidden when the question has neither passage text nor images.
        if (html.isNotEmpty()) {
            binding?.webViewPassage?.visibility = View.VISIBLE
            loadPassages(binding?.webViewPassage, html.toString())
        } else {
            binding?.webViewPassage?.visibility = View.GONE
        }

        // The audio button only makes sense when the passage has its own audio file.
        binding?.btnSpeed?.visibility = if (audioPath.isNotEmpty()) View.VISIBLE else View.GONE

        val answerData = question?.contents ?: arrayListOf()

        // The adapter gets the items, screen width, language, answer mode and objectInfo; its
        // callback routes a tap to onAnswerSelected.
        adapter = QuestionAdapter(
            requireContext(),
            resources.displayMetrics.widthPixels,
            answerData,
            preferenceHelper.getCurrentLanguageCode(),
            showAnswer,
            objectInfo,
            { selected, position -> onAnswerSelected(selected, position) }
        )

        (binding?.rvAnswers?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.rvAnswers?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@PracticeListeningExamFragment.adapter
        }
    }

    /**
     * Reports the choice upward first, then stores it on the item and refreshes only that row. A
     * position outside the item list is still reported but not stored.
     */
    private fun onAnswerSelected(selected: Int, position: Int) {
        saveAnswerListener?.onSaveAnswer(
            true, posPart, posInPart, position, selected.toString()
        )

        question?.contents?.let { contents ->
            if (position in contents.indices) {
                contents[position].yourChoose = selected.toString()
                binding?.let { b ->
                    b.rvAnswers.let {
                        adapter?.updateAnswers(contents, position, it)
                    }
                }
            }
        }
    }

    private fun showSpeedDialog() {
        if (typeExam == "telc") AnalyticsTracker.logEvent(AnalyticsEvent.TELC_PRACTICE_SPEED.label, "", "")
        else AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PRACTICE_SPEED.label, "", "")
        AudioSpeedDF().also { it.show(childFragmentManager, it.tag) }
    }

    /**
     * Runs on the main looper, so each frame updates views on the UI thread.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    private val animationRunnable = Runnable { scheduleAnimation() }

    /**
     * Ignores calls while the animation is already running; removing any queued runnable keeps a
     * single 300 ms chain alive.
     */
    private fun startAnimationStep() {
        if (animationFrame == -1) {
            animationFrame = 0
            animationHandler.removeCallbacks(animationRunnable)
            animateImages()
        }
    }

    // Cycles the speaker icon every 300 ms until the frame is reset to -1.
    private fun animateImages() {
        if (!isAdded) return
        // After a reset the next tick shows the resting icon and does not post again, which ends
        // the chain.
        if (animationFrame == -1) {
            binding?.ivAnimation?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_speaker_play_3
                )
            )
            return
        }
        // Frames map to icons 1, 2, 3 and repeat: frames 0 to 4 show 1, 2, 3, 1, 2.
        when (animationFrame % 3) {
            0 -> binding?.ivAnimation?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_speaker_play_1
                )
            )

            1 -> binding?.ivAnimation?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_speaker_play_2
                )
            )

            2 -> binding?.ivAnimation?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_speaker_play_3
                )
            )
        }

        animationFrame++
        animationHandler.postDelayed(animationRunnable, 300)
    }

    private fun scheduleAnimation() {
        animateImages()
    }

    /**
     * Playback needs both an ExamQuestionActivity host and a resolved passage audio path;
     * otherwise the call does nothing.
     */
    private fun attachAnimationCallbacks() {
        if (activity == null || activity !is ExamQuestionActivity) return
        if (audioPath.isEmpty()) return
        activity?.let {
            (it as ExamQuestionActivity).playAudio(
                audioPath,
                startAnimationAction,
                resetAnimationAction
            )
        }
    }

    /**
     * The first true flag wins in the order loading, error, content; if all three are false the
     * visibility stays as it was.
     */
    private fun setLoadingState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
        binding?.apply {
            when {
                isLoading -> {
                    progressLoading.visibility = View.VISIBLE
                    layoutError.visibility = View.GONE
                    layoutContent.visibility = View.GONE
                }

                isError -> {
                    progressLoading.visibility = View.GONE
                    layoutError.visibility = View.VISIBLE
                    layoutContent.visibility = View.GONE
                    if (isAdded) {
                        // The error text depends on connectivity: a download error when online, a
                        // network error when offline.
                        tvError.text = if (NetworkHelper.isNetWork(requireContext())) {
                            getText(R.string.msg_error_download_audio)
                        } else {
                            getText(R.string.msg_error_network)
                        }
                    }
                }

                isContent -> {
                    progressLoading.visibility = View.GONE
                    layoutError.visibility = View.GONE
                    layoutContent.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setCallbacks(
        downloadListener: DownloadFileListener?,
        saveAnswerListeningCallBack: SaveAnswerListener?,
        textSelectCallback: TextSelectListener?
    ) {
        this.downloadListener = downloadListener
        this.saveAnswerListener = saveAnswerListeningCallBack
        this.textSelectListener = textSelectCallback
    }

    fun getTextSelectListener(): TextSelectListener? {
        return textSelectListener
    }

    companion object {
        /**
         * Listeners are stored in fields rather than the bundle, so they do not survive recreation
         * and onAttach refills them. The bundle keys must match those read in onCreate.
         */
        fun newInstance(
            strInfo: String,
            showAnswer: Boolean,
            idSkill: Int,
            posInPart: Int,
            posPart: Int,
            sizeQuestionInPart: Int,
            posFragmentStart: Int,
            idPart: Int,
            posFragment: Int,
            downloadListener: DownloadFileListener?,
            saveAnswerListeningCallBack: SaveAnswerListener?,
            textSelectCallback: TextSelectListener?,
            typeExam: String
        ) = PracticeListeningExamFragment().apply {
            setCallbacks(
                downloadListener, saveAnswerListeningCallBack, textSelectCallback
            )

            arguments = Bundle().apply {
                putString("STR_INFO", strInfo)
                putBoolean("IS_SHOW_ANSWER", showAnswer)
                putInt("ID_SKILL", idSkill)
                putInt("SIZE_QUESTION_IN_PART", sizeQuestionInPart)
                putInt("POS_IN_PART", posInPart)
                putInt("POS_PART", posPart)
                putInt("ID_PART", idPart)
                putInt("POS_FRAGMENT", posFragment)
                putInt("POS_FRAGMENT_START", posFragmentStart)
                putString("TYPE_EXAM", typeExam)
            }
        }
    }

    /**
     * Only the content inside each "passages" div goes through wrapWordsInSpans; images outside it
     * are left as they are. The passage is in night mode white, otherwise dark grey, and the
     * result is filled into the exam.html template before loading.
     */
    private fun loadPassages(webView: WebView?, html: String) {
        val textColor = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#303030"
        // Since showContent turned newlines into <br/>, the non-greedy match can cover a whole
        // passage, as "." does not match line breaks.
        val regex = "<div class=\"passages\">(.*?)</div>".toRegex()

        val out = regex.replace(html) { matchResult ->
            val passageContent = matchResult.groupValues[1]
            "<div class=\"passages\">${wrapWordsInSpans(passageContent)}</div>"
        }

        val templated = htmlTemplate?.render(out, textColor, "17", "").orEmpty()

        webView?.loadDataWithBaseURL(
            null,
            templated,
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Tapping any span or dicWin element selects its whole text, and every selection change sends
     * the selected text, with ruby annotations and all tags stripped, to JSInterface.onTextChange
     * with the selection's bounding box. The long-press context menu is suppressed so it does not
     * cover this selection handling.
     */
    private fun injectScript(view: WebView?) {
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
        // Run after the page has finished loading, so the spans created by wrapWordsInSpans
        // already exist when click handlers are attached.
        view?.loadUrl("javascript:$js")
    }
}
