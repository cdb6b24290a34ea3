/*
 * Shows one listening practice item: onCreate reads the arguments and loads the question list
 * stored in QuestionDB under the key "idPart_posFragment". When the view is created it fills the
 * header, then asks the download listener for every audio and image path the questions name. Each
 * finished file is reported through onAudioReady, and the last one triggers setupContent, which
 * builds the image grid and the answer list. Picking an answer writes yourChoose back into the
 * questions and reports it, with a completion flag, to the save listener. Playback goes through
 * ExamQuestionActivity, whose start and stop callbacks drive the blinking ear icon.
 */
package mobi.belmevex.easygerman.fragment.exams

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import mobi.belmevex.easygerman.util.app.ViewAnimator
import exam.ui.ListeningKind2Adapter
import app.ui.binding.ScrollableListBinding
import drawable.DrawableUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import exam.ui.SkillWritingAdapter
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.fragment.AudioSpeedDF
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.model.exams.listening.ObjectKind2Listening
import mobi.belmevex.easygerman.model.exams.writing.ObjectChooseSkillWriting
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class PracticeListening2ExamFragment : BaseFragmentNew<ScrollableListBinding, HSKViewModel>() {

    /**
     * Read from IS_SHOW_ANSWER; when true the caption header is offered and SkillWritingAdapter is
     * told to reveal answers.
     */
    private var showAnswer: Boolean = false
    private var posFragment: Int = 0
    private var skillId: Int = 0
    private var idPart: Int = 0
    private var posFragmentStart: Int = 0
    private var posPart: Int = 0
    // Downloads still running before the content can be shown
    private var pendingAudioCount: Int = 0
    private var objectInfo: ObjectInfo? = null
    private var questions: ArrayList<DetailSkillExamObject.Question>? = null
    private var downloadListener: DownloadFileListener? = null
    private var saveAnswerListener: SaveAnswerListener? = null
    private var choiceAdapter: SkillWritingAdapter? = null
    /**
     * Stays empty until playAudio resolves the first question's gTextAudio; while empty there is
     * nothing to play.
     */
    private var audioUrl: String = ""
    private var examType: String = "goethe"
    /**
     * -1 means the icon is not blinking; any other value counts frames, and its value mod 3 picks
     * the icon.
     */
    private var blinkIndex: Int = -1

    /**
     * Starts the blink loop only when it is not already running, so a repeated start does not
     * begin a second chain of posted callbacks.
     */
    private val onPlayStart = ActionCallback {
        if (blinkIndex == -1) { blinkIndex = 0; blinkIcon() }
    }
    /**
     * The next scheduled blinkIcon sees -1, shows ic_ear3 and stops rescheduling.
     */
    private val onPlayStop = ActionCallback {
        blinkIndex = -1
    }

    // ── State ─────────────────────────────────────────────────────────────

    private fun showState(isLoading: Boolean, isEmpty: Boolean, isContent: Boolean) {
        // Branches are tested in order loading, empty, content, and all-false changes nothing. The
        // empty state reuses contentLayout, with firstText showing loading when a network is
        // present and noInternet otherwise.
        val binding = binding ?: return
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
        } else if (isEmpty) {
            binding.progressBar.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            if (isAdded) binding.firstText.text = if (NetworkHelper.isNetWork(requireContext())) getText(R.string.loading) else getText(R.string.noInternet)
        } else if (isContent) {
            binding.progressBar.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    // ── Actions ───────────────────────────────────────────────────────────

    private fun showSpeedDialog() {
        // Only "telc" logs the TELC event; any other exam type logs the Goethe one.
        if (examType == "telc") {
            AnalyticsTracker.logEvent(AnalyticsEvent.TELC_PRACTICE_SPEED.label, "", "")
        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PRACTICE_SPEED.label, "", "")
        }
        AudioSpeedDF().also { it.show(childFragmentManager, it.tag) }
    }

    private fun playAudio() {
        // Without an ExamQuestionActivity host nothing happens.
        val activity = activity as? ExamQuestionActivity ?: return
        // The path is resolved lazily from the first question only, then cached for later taps.
        if (audioUrl.isEmpty() && !questions.isNullOrEmpty()) {
            questions?.let { qs ->
                qs.first().gTextAudio?.let { audioUrl = AppHelper.resolveLocalPath(activity, it) }
            }
        }
        // No audio path yet, so a loading toast is shown instead of calling the activity.
        if (audioUrl.isEmpty()) {
            if (isAdded) Toast.makeText(requireContext(), getString(R.string.loading), Toast.LENGTH_SHORT).show()
            return
        }
        activity.playAudio(audioUrl, onPlayStart, onPlayStop)
    }

    // Cycles the ear icon every 300 ms while audio is playing
    private fun blinkIcon() {
        if (!isAdded) return
        // Each frame posts the next one on the main looper 300 ms later. The chain ends when
        // blinkIndex returns to -1 or the fragment is detached.
        if (blinkIndex != -1) {
            // blinkIndex 0, 1, 2, 3 gives ear1, ear2, ear3, ear1, and so on.
            binding?.imageView?.setImageDrawable((ContextCompat.getDrawable(requireContext(), when (blinkIndex % 3) { 0 -> R.drawable.ic_ear1; 1 -> R.drawable.ic_ear2; else -> R.drawable.ic_ear3 })))
            blinkIndex++
            Handler(Looper.getMainLooper()).postDelayed({ blinkIcon() }, 300)
        } else {
            binding?.imageView?.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_ear3)))
        }
    }

    fun stopBlink() {
        blinkIndex = -1
    }

    /**
     * Each call accounts for one requested file, and url is not used. Only the call that brings
     * the count to zero builds the content. Audio then starts only if the reported position
     * matches this fragment, so with three files the third call sets up the content.
     */
    fun onAudioReady(url: String, posQuestionCurrent: Int) {
        pendingAudioCount--
        if (pendingAudioCount == 0) {
            setupContent()
            if (posQuestionCurrent == posFragment) playAudio()
        }
    }

    /**
     * Plays only once no downloads are outstanding.
     */
    fun onAudioLoaded() {
        if (pendingAudioCount == 0) playAudio()
    }

    fun showError() {
        showState(false, true, false)
    }

    // ── Setup ────────────────────────────────────────────────────────────

    private fun prepareAudio() {
        if (!isAdded) return
        // A missing or unparsable stored row leaves questions null, which shows the empty state.
        val questionList = questions ?: run { showState(false, true, false); return }

        // Images are collected alongside audio. Every non-empty path is added, duplicates
        // included, and each adds one to the pending count.
        val audioItems = mutableListOf<String>()
        questionList.forEach { question ->
            question.gTextAudio?.takeIf { it.isNotEmpty() }?.let { audioItems.add(it) }
            question.gImage?.forEach { if (it.isNotEmpty()) audioItems.add(it) }
            question.contents?.forEach { content ->
                content.audio?.takeIf { it.isNotEmpty() }?.let { audioItems.add(it) }
                content.answerImage?.forEach { if (it.isNotEmpty()) audioItems.add(it) }
            }
        }

        // Setup caption
        binding?.apply {
            // The caption comes only from the first question's gAudio, and only in show-answer
            // mode.
            val caption = if (showAnswer) questionList[0].gAudio?.takeIf { it.isNotEmpty() } else null
            if (caption != null) {
                headerLayout.visibility = View.VISIBLE
                // Speaker markers become dashes, e.g. "(A): Hallo (B) Ja" turns into "- Hallo -
                // Ja".
                captionText.text = caption.replace(Regex("\\([A-Z]\\):?"), "-")
                buttonBar.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                // Tapping the header logs dict_explain and toggles the caption's visibility.
                headerLayout.setOnClickListener {
                    logEvent("dict_explain", "", "")
                    captionText.visibility = if (captionText.visibility == View.GONE) View.VISIBLE else View.GONE
                }
            } else {
                headerLayout.visibility = View.GONE
            }
        }

        // The count is set before any request goes out, so completions decrement the full total.
        pendingAudioCount = audioItems.size
        if (pendingAudioCount > 0) {
            showState(true, false, false)
            audioItems.forEach { downloadListener?.downloadFile(posFragment, it) }
        } else {
            // Nothing to fetch, so the content is built at once.
            setupContent()
        }
    }

    private fun setupContent() {
        if (!isAdded) return
        // Also reached again when fourthText re-runs prepareAudio, which replaces both adapters.
        showState(false, false, true)
        binding?.let { b ->
            val items = arrayListOf<ObjectKind2Listening>()
            // Only questions with at least one image get a grid cell, built from the first image
            // and gText (or "" when null).
            questions?.forEach { q ->
                val text = q.gText.orEmpty()
                q.gImage?.takeIf { it.isNotEmpty() }?.let { imgs ->
                    items.add(ObjectKind2Listening(text, imgs.first()))
                }
            }
            b.primaryList.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                setHasFixedSize(true)
                adapter = ListeningKind2Adapter(requireContext(), items)
            }
        }

        // Flattens every content with non-empty answers into one list. Each entry keeps its
        // question and content index so a selection can be written back, and the adapter's mIdx is
        // a position in this list.
        val chooses = arrayListOf<ObjectChooseSkillWriting>()
        questions?.forEachIndexed { qIdx, q ->
            q.contents?.forEachIndexed { mIdx, c ->
                if (c.answers?.isNotEmpty() == true) chooses.add(ObjectChooseSkillWriting(qIdx, mIdx, c))
            }
        }
        choiceAdapter = SkillWritingAdapter(requireContext(), preferenceHelper.getTextSizeLevel()!!, chooses, preferenceHelper.getCurrentLanguageCode(), showAnswer, objectInfo) { choice, mIdx ->
            if (mIdx < chooses.size) {
                val yourChoice = choice.toString()
                chooses[mIdx].content.yourChoose = yourChoice
                val questionIndex = chooses[mIdx].posQuesInPart
                val contentIndex = chooses[mIdx].postContentInQues
                binding?.secondaryList?.let { choiceAdapter?.refreshItem(chooses, mIdx, it) }
                // The choice is also stored in questions, so the completion check below and any
                // rebuild see it.
                questions?.let { qs ->
                    qs[questionIndex].contents?.let { it[contentIndex]?.yourChoose = yourChoice }
                    // Done means every content has no answers or has a non-empty yourChoose; a
                    // question with null contents counts as done. One unanswered content anywhere
                    // makes it false.
                    val done = qs.all { q -> q.contents?.all { it.answers.isNullOrEmpty() || !it.yourChoose.isNullOrEmpty() } != false }
                    saveAnswerListener?.onSaveAnswer(done, posPart, questionIndex, contentIndex, yourChoice)
                }
            }
        }
        binding?.secondaryList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = choiceAdapter
        }
    }

    private fun setupViews() {
        if (!isAdded) return
        binding?.apply {
            // fourthText acts as a retry, restarting the download pass.
            fourthText.background = DrawableUtils.roundedDrawable(requireContext(), R.color.colorButton, 30f)
            fourthText.setOnClickListener { prepareAudio() }
            footerLayout.background = DrawableUtils.solidDrawable("#FB7819")
            // The press animation runs at scale 0.88 and then plays the audio.
            footerLayout.setOnClickListener { v -> ViewAnimator.animatePress(v, { playAudio() }, 0.88f) }
            // Returns true, so the long press is reported as consumed.
            footerLayout.setOnLongClickListener { showSpeedDialog(); true }
            secondText.text = "${AppHelper.getLevelLabel(requireContext(), skillId, 1)} . ${getString(R.string.part)} ${posPart + 1}"

            var totalQuestions = 0
            // Uses the same filter as the answer list, so the header range matches the number of
            // choice rows.
            questions?.forEach { q -> q.contents?.forEach { if (it.answers?.isNotEmpty() == true) totalQuestions++ } }
            val start = (objectInfo?.contentBefore ?: 0) + 1
            // With contentBefore 4 and three questions, start is 5 and the label reads "5-7"; with
            // one question it reads "5".
            val range = if (totalQuestions > 1) "$start-${start + totalQuestions - 1}" else "$start"
            val total = objectInfo?.countQuestion ?: 0
            // Total text color follows night mode.
            val totalColor = if (preferenceHelper.isNightMode()) "#D4D4D8" else "#000000"
            thirdText?.text = HtmlCompat.fromHtml("<font color='#FB7819'>$range</font>/<font color='$totalColor'>$total</font><br>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // Runs after the header is filled, and starts the downloads or builds the content
        // directly.
        prepareAudio()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listeners passed to newInstance live only in fields and are gone after recreation;
        // they are then taken from the hosting ExamQuestionActivity.
        if (downloadListener == null && context is ExamQuestionActivity) {
            setCallbacks(context.provideDownloadListener(), context.provideSaveAnswerListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showAnswer = it.getBoolean("IS_SHOW_ANSWER", false)
            skillId = it.getInt("ID_SKILL", 0)
            posPart = it.getInt("POS_PART", 0)
            idPart = it.getInt("ID_PART", 0)
            posFragment = it.getInt("POS_FRAGMENT", 0)
            posFragmentStart = it.getInt("POS_FRAGMENT_START", 0)
            examType = it.getString("TYPE_EXAM", "goethe") ?: "goethe"
            val strInfo = it.getString("STR_INFO")
            // Malformed JSON is ignored and leaves objectInfo null.
            if (!strInfo.isNullOrEmpty()) try { objectInfo = Gson().fromJson(strInfo, ObjectInfo::class.java) } catch (e: JsonSyntaxException) {}

            // The stored row is read here and removed only when the fragment is destroyed for good,
            // so a recreated fragment can read it again.
            val jsonDefault = QuestionDB.findByType(requireContext(), "${idPart}_$posFragment")?.dataJson.orEmpty()
            if (jsonDefault.isNotEmpty()) try {
                // A TypeToken keeps the generic list type for Gson. A parse failure leaves
                // questions null, which later shows the empty state.
                questions = Gson().fromJson(jsonDefault, object : TypeToken<ArrayList<DetailSkillExamObject.Question>>() {}.type)
            } catch (e: JsonSyntaxException) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        // Ends any running blink chain.
        blinkIndex = -1
        // The stored row is deleted only when the fragment is removed or the activity is
        // finishing, not on a configuration change.
        if (isRemoving || activity?.isFinishing == true) {
            context?.let { QuestionDB.deleteByType(it, "${idPart}_$posFragment") }
        }
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollableListBinding =
        ScrollableListBinding.inflate(inflater, container, false)

    // ── Factory ───────────────────────────────────────────────────────────

    companion object Factory {
        // Listeners are set on the instance while everything else goes into arguments. idFragment
        // is stored as ID_PART, and together with posFragment it forms the QuestionDB key.
        fun newInstance(
            strInfo: String, isShow: Boolean, idSkill: Int,
            posPart: Int, posFragmentStart: Int, idFragment: Int, posFragment: Int,
            downloadListener: DownloadFileListener?, saveAnswerListener: SaveAnswerListener?,
            typeExam: String
        ) = PracticeListening2ExamFragment().also {
            it.setCallbacks(downloadListener, saveAnswerListener)
            it.arguments = Bundle().apply {
                putString("STR_INFO", strInfo)
                putBoolean("IS_SHOW_ANSWER", isShow)
                putInt("ID_SKILL", idSkill)
                putInt("POS_PART", posPart)
                putInt("ID_PART", idFragment)
                putInt("POS_FRAGMENT", posFragment)
                putInt("POS_FRAGMENT_START", posFragmentStart)
                putString("TYPE_EXAM", typeExam)
            }
        }
    }

    /**
     * Replaces both listeners at once; null values simply disable downloads or answer saving.
     */
    private fun setCallbacks(downloadFileListener: DownloadFileListener?, saveAnswerListeningCallBack: SaveAnswerListener?) {
        downloadListener = downloadFileListener
        saveAnswerListener = saveAnswerListeningCallBack
    }
}
