/*
 * Runs one practice exam skill as a timed, paged test, or replays a finished attempt in
 * answer-review mode when IS_SHOW_ANSWER is set. In a live run the intro screen shows while
 * ExamRepository loads the question list. setupExamPages stores each supported question item as
 * JSON in QuestionDB and turns it into pager fragments, which report answers, audio downloads and
 * text selections back through three listener objects handed to them. Answers are written into the
 * shared questions list, which finishExam serializes to QuestionDB before opening
 * ResultExamActivity. Selecting text on a page opens a quick-search dictionary card driven by
 * WordSearchViewModel, and a layout listener shows a row of special-character buttons while the
 * keyboard is open.
 */
package mobi.belmevex.easygerman.activity.exam

import app.goethe.GoetheWordLookup
import quicksearch.DataQuickSearchAdapter
import mobi.belmevex.easygerman.model.news.DataQuickSearch
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.LanguageSkill
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import mobi.belmevex.easygerman.listener.ActionCallback
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import databinding.ActivityExamQuestionBinding
import drawable.DrawableUtils
import app.question.QuestionDBItem
import event.EventMessage
import event.EventType
import app.goethe.Logger2
import mobi.belmevex.easygerman.util.SpeakTextHelper
import app.ui.insets.WindowInsetsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.listener.DownloadFileListener
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import mobi.belmevex.easygerman.listener.TextSelectListener
import rewards.RewardMissions
import rewards.RewardQuestManager
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.fragment.SimpleEditTextDF
import mobi.belmevex.easygerman.fragment.exams.PracticeListening2ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeListening3ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeListeningExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeReading3ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeSpeakingExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeWriting2ExamFragment
import mobi.belmevex.easygerman.fragment.exams.PracticeWritingExamFragment
import mobi.belmevex.easygerman.google.admob.AdsInterval
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ErrExam
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.news.DictQuickSearchType
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.network.ExamRepository
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.DateHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.util.word.WordSaveTask
import mobi.belmevex.easygerman.view.bottomsheet.BsOverViewExam
import mobi.belmevex.easygerman.viewmodel.WordSearchViewModel
import app.notes.NoteVocabulary
import adapter.ExamPagerAdapter
import app.language.HtmlText
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * The activity is also the pager's page-change listener. The order of the page callbacks drives
 * stopping and starting page playback and the prompt to submit at the end of the exam.
 */
@Suppress("DEPRECATION")
class ExamQuestionActivity : BaseActivityKT<ActivityExamQuestionBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * levelExam, countQuestion, examIdIntent, skillType and historyId are read from the launch
     * intent and handed back to ResultExamActivity in finishExam. countQuestion also goes into
     * each page's ObjectInfo.
     */
    private var levelExam: Int = 0
    private var countQuestion: Int = 0
    /**
     * True in answer-review mode. In that mode there is no countdown, no auto-advance and no
     * submit prompt, pages are not auto-started, and questions come from QuestionDB instead of the
     * network.
     */
    private var showAnswer: Boolean = false
    private var examIdIntent: Int = 0
    /**
     * Skill selector compared as a number throughout. logChooseSkill maps 1 to listening, 2 to
     * reading, 3 to writing, 4 to speaking and 5 to grammar (telc only). Skill 4 skips the back
     * and submit confirmations and ends with a plain finish.
     */
    private var skillType: Int = 0
    /**
     * Identity of the item on the current page, refreshed from errExams by updateCurrentExamInfo.
     * These fields are internal, so other code in the module can read them.
     */
    internal var examIdCurrent: Int = 0
    internal var skillIdCurrent: Int = 0
    internal var kindId: Int = 0
    internal var itemId: Int = 0
    private var detailId: Int = 0
    /**
     * timeLimitMillis starts as timeTestMinutes converted to milliseconds. Each countdown tick
     * overwrites it with the time remaining.
     */
    private var timeTestMinutes: Int = 0
    private var timeLimitMillis: Long = 0
    /**
     * Page to open first. It is non-zero only in review mode, where it comes from
     * POS_FRAGMENT_START, and it is also passed to every page fragment.
     */
    private var startPosition: Int = 0
    private var maxPages: Int = 10
    /**
     * Last page handed to changePage. While changePage runs, it still names the page being left,
     * which is the page that gets stopped.
     */
    private var currentPosition: Int = 0
    /**
     * Maps a key to a pager position. The three whole-item page kinds use "detailIndex_id";
     * per-sub-question pages use "detailIndex_subIndex". saveAnswerListener uses it to find the
     * page holding the first unanswered question.
     */
    private var questionPositions: HashMap<String, Int>? = null
    private var historyId: Int = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stops the overview sheet from being shown twice. The sheet's dismiss callback clears it.
     */
    private var isShowingDialog = false
    /**
     * Set when a drag starts on the last page. If the pager then goes idle without settling on a
     * page, the submit dialog is offered.
     */
    private var pendingEndScroll = false
    /**
     * Kept so onDestroy can unregister the same instance from the decor view's tree observer.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var wordSearchViewModel: WordSearchViewModel? = null
    private var actionHelper: SpeakTextHelper? = null
    private var wordSaveTask: WordSaveTask? = null
    private var wordReviewItem: WordReviewItem? = null
    /**
     * Blocks a second DetailActivity launch until its result, request code 123, comes back in
     * onActivityResult.
     */
    private var isNavigatingToDetail = false
    /**
     * Set by setLoadingState. When true, the start button retries loadExam instead of starting the
     * exam.
     */
    private var isError = false
    /**
     * Any value other than "telc" takes the goethe branches. It picks analytics events and dialog
     * styling, and is passed to ResultExamActivity and to some fragments.
     */
    internal var examType: String = "goethe"
    /**
     * Created only in setupExamPages, so any use of it must come after the pages are built.
     */
    private lateinit var examAdapter: ExamPagerAdapter
    /**
     * Parallel to the pager pages. Exactly one ErrExam is appended for every fragment added, so
     * errExams[position] describes the item shown on that page.
     */
    private var errExams: MutableList<ErrExam> = ArrayList()
    /**
     * Shared answer state. saveAnswerListener writes page answers into its nested contents, and
     * showOverview and finishExam serialize the whole list.
     */
    private var questions: ArrayList<DetailSkillExamObject>? = null
    /**
     * One player serves every page. playAudio resets it for each clip, and changePage resets it on
     * every page switch.
     */
    private val mediaPlayer = MediaPlayer()
    private var title: String = ""
    private var content: String = ""
    /**
     * Text last selected on a page. Quick-search lookups, history entries, copying, speech, notes
     * and the detail screen all use it.
     */
    private var searchWord: String = ""
    /**
     * CURRENT searches in the app language and ENEN in English. Both openDetail and
     * refreshQuickSearch choose their language code from it.
     */
    private var quickSearchType: DictQuickSearchType = DictQuickSearchType.CURRENT

    override fun createBinding(): ActivityExamQuestionBinding {
        return ActivityExamQuestionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system insets.
        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }

        // Every launch extra is read before the setup calls below. The intro, the exam load and
        // logChooseSkill all depend on skillType, examType and showAnswer. All setup is skipped if
        // there is no intent.
        val intent = intent
        if (intent != null) {
            levelExam = intent.getIntExtra("LEVEL_EXAM", 0)
            countQuestion = intent.getIntExtra("COUNT_QUESTION", 0)
            examIdIntent = intent.getIntExtra("ID_EXAM", 0)
            title = intent.getStringExtra("TITLE_INTRO") ?: ""
            content = intent.getStringExtra("CONTENT_INTRO") ?: ""
            skillType = intent.getIntExtra("ID_SKILL", 0)
            timeTestMinutes = intent.getIntExtra("TIME_TEST", 0)
            historyId = intent.getIntExtra("ID_HISTORY", 0)
            examType = intent.getStringExtra("TYPE_EXAM") ?: "goethe"
            // Minutes are converted to milliseconds, and the Long literal makes the final product
            // Long. For example, 65 minutes gives 3,900,000.
            timeLimitMillis = timeTestMinutes * 60 * 1000L

            showAnswer = intent.getBooleanExtra("IS_SHOW_ANSWER", false)
            // Review mode also needs the page to open at and the detail id. A live run always
            // starts at page 0.
            if (showAnswer) {
                startPosition = intent.getIntExtra("POS_FRAGMENT_START", 0)
                detailId = intent.getIntExtra("ID_DETAIL", 0)
            }

            initViewModel()
            setupQuickSearch()
            setupKeyboardListener()
            // In a live run initIntro starts the network load. In review mode it builds the pages
            // straight from QuestionDB.
            initIntro(examIdIntent)
            setupClickListeners()
            logChooseSkill()
        }
    }

    /**
     * Logs the chosen skill under the telc or goethe event. Skill 5 is logged only for telc, and
     * any other skill number logs nothing.
     */
    private fun logChooseSkill() {
        val event = if (examType == "telc") {
            AnalyticsEvent.TELC_CHOOSE_SKILLS.label
        } else {
            AnalyticsEvent.GOETHE_CHOOSE_SKILLS.label
        }

        when (skillType) {

            1 -> {
                AnalyticsTracker.logEvent(
                    event,
                    AnalyticsParam.SKILL.label,
                    LanguageSkill.LISTENING.label
                )
            }

            2 -> {
                AnalyticsTracker.logEvent(
                    event,
                    AnalyticsParam.SKILL.label,
                    LanguageSkill.READING.label
                )
            }

            3 -> {
                AnalyticsTracker.logEvent(
                    event,
                    AnalyticsParam.SKILL.label,
                    LanguageSkill.WRITING.label
                )
            }

            4 -> {
                AnalyticsTracker.logEvent(
                    event,
                    AnalyticsParam.SKILL.label,
                    LanguageSkill.SPEAKING.label
                )
            }

            5 -> {
                // TELC mới có GRAMMAR
                if (examType == "telc") {
                    AnalyticsTracker.logEvent(
                        event,
                        AnalyticsParam.SKILL.label,
                        LanguageSkill.GRAMMAR.label
                    )
                }
            }
        }
    }

    /**
     * Unregisters the global-layout listener, frees the shared MediaPlayer and cancels the
     * countdown, so the timer's onFinish cannot run finishExam after the screen is gone.
     */
    override fun onDestroy() {
        layoutListener?.let {
            window.decorView.viewTreeObserver
                .removeOnGlobalLayoutListener(it)
        }
        layoutListener = null

        mediaPlayer.release()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to reload data for the last selected word on returning to this
        // screen, for example from the detail or notebook screens opened from the quick-search
        // card.
        wordSearchViewModel?.loadWord(searchWord)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 123 comes from openDetail and allows the detail screen to be opened again.
        // Request 765 comes from openNotebook and copies the returned favorite flag onto the
        // current word item.
        if (requestCode == 123) {
            isNavigatingToDetail = false
        } else if (requestCode == 765 && data != null) {
            // Lấy trạng thái isFavorite từ dữ liệu trả về
            val isFavorite = data.getBooleanExtra("isFavorite", false)

            // Cập nhật isFavorite của item
            wordReviewItem?.isFavorite = isFavorite
        }
    }

    override fun onSettingsEvent(event: EventMessage) {
        super.onSettingsEvent(event)
        // Re-applies the playback speed when the audio speed setting changes. updatePlaybackSpeed
        // only acts while audio is playing.
        if (event.type == EventType.SPEED_AUDIO) {
            updatePlaybackSpeed()
        }
    }

    //listener
    private val downloadListener: DownloadFileListener = object : DownloadFileListener {
        // Pages call this to get a local path for a remote audio or image file. The path reaches
        // the page later through examAdapter.submitAnswer, or examAdapter.finishAt is called if
        // the download fails.
        override fun downloadFile(position: Int, urlOrigin: String) {
            downloadAudio(position, urlOrigin)
        }
    }

    private val textSelectListener: TextSelectListener = object : TextSelectListener {
        // Null or empty text hides the quick-search card. Otherwise the word is stored, the card
        // is placed near the selection's y value, and a new dictionary lookup starts.
        override fun onTextSelected(text: String?, y: Float) {
            if (text.isNullOrEmpty()) {
                binding.layoutQuickSearch.root.visibility = View.GONE
                return
            }
            searchWord = text
            binding.layoutQuickSearch.root.visibility = View.VISIBLE
            showQuickSearch(text, y)
            refreshQuickSearch()
        }
    }

    private val saveAnswerListener: SaveAnswerListener = object : SaveAnswerListener {
        // Records one answer. For multiple-choice saves in a live run, it then either moves to the
        // next unanswered question or offers submission.
        override fun onSaveAnswer(
            isMultiple: Boolean,
            idDetail: Int,
            mainIndex: Int,
            subIndex: Int,
            yourChoose: String
        ) {
            // Negative indexes are ignored. Indexes beyond the list sizes fail the size checks
            // below, so a save that points nowhere changes no data but still runs the search that
            // follows.
            if (idDetail < 0 || mainIndex < 0 || subIndex < 0) return
            questions?.let { qs ->
                if (idDetail < qs.size) {
                    // Case 1: main -> sub
                    val mainQs = qs[idDetail].question
                    if (mainQs != null && mainIndex < mainQs.size) {
                        val sub = mainQs[mainIndex].contents
                        if (sub != null && subIndex < sub.size) {
                            sub[subIndex].yourChoose = yourChoose
                        }
                    }
                }


                // Walks every item in data order, looking for the first sub-question without a
                // choice. The returns inside these inline forEach lambdas leave onSaveAnswer
                // itself, so no dialog follows once a target is found. A gap on the current page
                // stops here, and a gap on a later page scrolls there after 500 ms. A gap on an
                // earlier page, or one with no mapped page, is skipped. For example, on page 2
                // with gaps on pages 1 and 4, the pager scrolls to 4.
                if (isMultiple && !showAnswer) {
                    for ((currentIdDetail, value) in qs.withIndex()) {
                        val idValue = value.id ?: continue
                        val idSkill = value.skillId ?: continue
                        val kindValue = value.kind ?: continue

                        // Reading or skill-5 kind-3 items are single pages keyed by detail index
                        // and item id. Only sub-questions that have answers count as questions.
                        if ((idSkill == 2 || idSkill == 5) && kindValue == 3) {
                            value.question?.forEach { question ->
                                question.contents?.forEach { subQ ->
                                    if (subQ.answers != null && subQ.answers!!.isNotEmpty()) {
                                        if (subQ.yourChoose == null || subQ.yourChoose!!.isEmpty()) {
                                            val mapKey = "${currentIdDetail}_${idValue}"
                                            val position = questionPositions?.get(mapKey) ?: -1

                                            if (position != -1 && position < examAdapter.count) {
                                                // Nếu đã ở đúng trang thì không cần scroll nữa → dừng hẳn
                                                if (position == currentPosition) {
                                                    return
                                                }
                                                // Nếu position lớn hơn trang hiện tại, scroll tới đó
                                                if (position > currentPosition) {
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        binding.viewPager.setCurrentItem(
                                                            position,
                                                            true
                                                        )
                                                    }, 500)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (kindValue == 2 && idSkill == 1) {
                            // Same search for listening kind-2 pages. These are also keyed by
                            // detail index and item id and count only sub-questions that have
                            // answers.
                            value.question?.forEach { question ->
                                question.contents?.forEach { subQ ->
                                    if (subQ.answers != null && subQ.answers!!.isNotEmpty()) {
                                        if (subQ.yourChoose == null || subQ.yourChoose!!.isEmpty()) {
                                            val mapKey = "${currentIdDetail}_${idValue}"
                                            val position = questionPositions?.get(mapKey) ?: -1
                                            if (position != -1 && position < examAdapter.count) {
                                                // Nếu đã ở đúng trang thì không cần scroll nữa → dừng hẳn
                                                if (position == currentPosition) {
                                                    return
                                                }
                                                // Nếu position lớn hơn trang hiện tại, scroll tới đó
                                                if (position > currentPosition) {
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        binding.viewPager.setCurrentItem(
                                                            position,
                                                            true
                                                        )
                                                    }, 500)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (kindValue == 3 && idSkill == 1) {
                            // Same search for listening kind-3 pages, with the same key and the
                            // same rule that a sub-question needs answers to count.
                            value.question?.forEach { question ->
                                question.contents?.forEach { subQ ->
                                    if (subQ.answers != null && subQ.answers!!.isNotEmpty()) {
                                        if (subQ.yourChoose == null || subQ.yourChoose!!.isEmpty()) {
                                            val mapKey = "${currentIdDetail}_${idValue}"
                                            val position = questionPositions?.get(mapKey) ?: -1
                                            if (position != -1 && position < examAdapter.count) {
                                                // Nếu đã ở đúng trang thì không cần scroll nữa → dừng hẳn
                                                if (position == currentPosition) {
                                                    return
                                                }
                                                // Nếu position lớn hơn trang hiện tại, scroll tới đó
                                                if (position > currentPosition) {
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        binding.viewPager.setCurrentItem(
                                                            position,
                                                            true
                                                        )
                                                    }, 500)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // All other items have one page per sub-question, keyed by detail
                            // index and sub-question index as in setupExamPages. Here any content
                            // without a choice counts, whether or not it has answers.
                            value.question?.forEachIndexed { innerIdDetail, question ->
                                question.contents?.forEach { subQ ->
                                    if (subQ.yourChoose == null || subQ.yourChoose!!.isEmpty()) {
                                        val mapKey = "${currentIdDetail}_${innerIdDetail}"
                                        val position = questionPositions?.get(mapKey) ?: -1

                                        if (position != -1 && position < examAdapter.count) {
                                            // Nếu đã ở đúng trang thì không cần scroll nữa → dừng hẳn
                                            if (position == currentPosition) {
                                                return
                                            }
                                            // Nếu position lớn hơn trang hiện tại, scroll tới đó
                                            if (position > currentPosition) {
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    binding.viewPager.setCurrentItem(position, true)
                                                }, 500)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when no unanswered question was found on the current or a later
                    // page. Confirming shows an interstitial ad and submits after 300 ms.
                    DialogUtils.showPracticeSubmitDialog(
                        this@ExamQuestionActivity,
                        preferenceHelper?.isNightMode() ?: false,
                        examType
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            AdsInterval(this@ExamQuestionActivity).showIntervalAds()
                            finishExam()
                        }, 300)
                    }

                }
            }
        }
    }

    private fun finishExam() {
        // Speaking closes at once. Review mode only shows the exit label and stays open. A live
        // run stops the timer, stores all answers and opens ResultExamActivity with the same exam,
        // skill, count, level, history id and type, then closes itself.
        if (skillType == 4) {
            finish()
            return
        }
        if (showAnswer) {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = getString(R.string.exit)
            return
        }
        // Cancelled first, so the timer cannot call finishExam a second time after the result
        // screen has been opened.
        countDownTimer?.cancel()

        // Answers are stored as JSON under the submit key. If questions is still null nothing is
        // stored, but the result screen still opens.
        questions?.let { questionList ->
            val jsonData = Gson().toJson(questionList)
            QuestionDB.insert(
                this,
                QuestionDBItem(AppHelper.getSubmitKeyName(), jsonData)
            )
        }

        val intent = Intent(this, ResultExamActivity::class.java)
        intent.putExtra("ID_EXAM", examIdIntent)
        intent.putExtra("ID_SKILL", skillType)
        intent.putExtra("COUNT_QUESTION", countQuestion)
        intent.putExtra("LEVEL_EXAM", levelExam)
        intent.putExtra("ID_HISTORY", historyId)
        intent.putExtra("TYPE_EXAM", examType)
        startActivity(intent)
        finish()
    }

    // Uses the cached file when it exists, otherwise downloads it first; the page at position is
    // told when the file is ready, or shows its error when the download fails
    private fun downloadAudio(position: Int, urlOrigin: String) {
        // File checks run on an IO coroutine. The cached-file branch switches to Main before it
        // touches the adapter.
        CoroutineScope(Dispatchers.IO).launch {
            val dir = filesDir
            // Any URL containing ".mp3" goes to the audio folder and everything else to the image
            // folder, both under filesDir. The folder is created first when missing.
            val folder = if (urlOrigin.contains(".mp3")) {
                AppHelper.getAudioDirName()
            } else {
                AppHelper.getImageDirName()
            }
            val folderFile = File(dir, folder)
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            val fileName = AppHelper.getFileName(urlOrigin)
            val path = "$dir/$folder/$fileName"
            val localFile = File(path)
            // Size is taken in whole kilobytes, so a file under 1 KB counts as missing and is
            // downloaded again. For example, 800 bytes gives 0 and 2048 bytes gives 2; a missing
            // file reports length 0.
            var sizeKb = 0
            try {
                sizeKb = (localFile.length() / 1024).toInt()
            } catch (e: NumberFormatException) {
            }
            if (localFile.exists() && sizeKb != 0) {
                withContext(Dispatchers.Main) {
                    examAdapter.submitAnswer(position, path, currentPosition)
                }
            } else {
                // The download writes to the same folder and file name that path points to, so
                // both branches give the page the same path.
                PRDownloader.download(urlOrigin, "$dir/$folder", AppHelper.getFileName(urlOrigin))
                    .build()
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // currentPosition is read when the download ends, so it reflects the
                            // page shown at that moment rather than when the request was made.
                            examAdapter.submitAnswer(position, path, currentPosition)
                        }

                        override fun onError(error: com.downloader.Error?) {
                            examAdapter.finishAt(position)
                        }
                    })
            }
        }
    }


    /**
     * Plays one clip on the shared player. Any current clip is stopped and the player reset, the
     * new source prepares asynchronously, onStart runs just before playback begins, and onFinish
     * runs when the clip completes. IO and illegal-state errors are only printed.
     */
    fun playAudio(audioUrl: String, onStart: ActionCallback?, onFinish: ActionCallback?) {
        try {
            // stop() is called only while playing. reset() then returns the player to the idle
            // state from any state, which setDataSource requires.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.reset()

            mediaPlayer.setDataSource(audioUrl)
            mediaPlayer.prepareAsync()

            val volume = (1 - Math.log(0.0) / Math.log(100.0)).toFloat()
            mediaPlayer.setVolume(volume, volume)

            updatePlaybackSpeed()
            mediaPlayer.isLooping = false

            // Khi tải xong thì bắt đầu phát + gọi callback nếu có
            mediaPlayer.setOnPreparedListener {
                onStart?.execute()
                mediaPlayer.start()
            }

            // Khi phát xong thì callback nếu có
            mediaPlayer.setOnCompletionListener {
                onFinish?.execute()
            }

            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mediaPlayer.setAudioAttributes(attributes)

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    //set type speed audio
    private fun updatePlaybackSpeed() {
        // The stored speed is in tenths, so a setting of 12 plays at 1.2x. It is applied only
        // while the player is playing, and errors from the player's state are printed and ignored.
        if (preferenceHelper != null) { // Kiểm tra để tránh NullPointerException
            if (mediaPlayer.isPlaying) {
                try {
                    val speed = preferenceHelper!!.getAudioSpeed() / 10.0f
                    val speedParams = mediaPlayer.getPlaybackParams().setSpeed(speed)
                    mediaPlayer.setPlaybackParams(speedParams)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    //NOTE: ON PAGE CHANGE =====================================================================================
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Không cần xử lý gì ở đây thêm
    }

    override fun onPageSelected(position: Int) {
        // The current item ids are refreshed first. changePage must run while currentPosition
        // still points at the page being left.
        updateCurrentExamInfo(position)
        changePage(position, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Detects an attempt to swipe past the last page in a live, non-speaking run. A drag from
        // the last page sets the mark, and any settle (the pager animating to a page) clears it.
        // If the pager returns to idle with the mark still set, the submit dialog opens, and
        // confirming shows an ad and submits.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            pendingEndScroll = false
        }
        if (state == ViewPager.SCROLL_STATE_IDLE && pendingEndScroll && !showAnswer && skillType != 4) {
            val isDarkTheme = preferenceHelper?.isNightMode() ?: false
            DialogUtils.showPracticeSubmitDialog(
                this@ExamQuestionActivity,
                isDarkTheme,
                examType
            ) {
                AdsInterval(this@ExamQuestionActivity).showIntervalAds()
                finishExam()
            }
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Nếu trước đó user đang ở trang cuối và kéo tiếp → đánh dấu pending
            if (currentPosition == examAdapter.count - 1 && !showAnswer) {
                pendingEndScroll = true
            }
        }
    }
    //===========================================================================================================

    private fun changePage(
        position: Int,
        isFirst: Boolean
    ) {

        // Silences the previous page's audio, then stops that page through the adapter using the
        // old currentPosition. The new page is scheduled to start 500 ms later unless reviewing.
        // currentPosition is updated last so that the stop targets the page being left.
        mediaPlayer.reset()

        examAdapter.stopPage(currentPosition)

        if (!showAnswer) {
            Handler(Looper.getMainLooper()).postDelayed({
                playPage(position)
            }, 500)
        }
        currentPosition = position
    }


    private fun playPage(position: Int) {
        examAdapter.startPage(position)
    }

    private fun updateCurrentExamInfo(position: Int) {
        // errExams has one entry per page, so the position indexes it directly. With an empty list
        // the previous ids are kept.
        if (errExams.isNotEmpty()) {
            val item = errExams[position]
            val idExam = item.exam_id
            val idSkill = item.skill_id
            val kindId = item.kind_id
            val idDetail = item.id

            examIdCurrent = idExam
            skillIdCurrent = idSkill
            this.kindId = kindId
            itemId = idDetail
        }
    }

    private fun setupClickListeners() {
        // Wires the quick-search card buttons (speak, add to notebook, copy, note, see more), then
        // back, report, overview and start.
        val vocabularyTopicBinding = binding.layoutQuickSearch//bottom sheet

        vocabularyTopicBinding.btnSpeakQuickSearch.setThrottledClickListener {
            actionHelper?.speakText(searchWord, null)
        }
        vocabularyTopicBinding.btnAddQuickSearch.setThrottledClickListener { openNotebook() }
        vocabularyTopicBinding.btnCopyQuickSearch.setThrottledClickListener { copySearchWord() }
        vocabularyTopicBinding.tvNoteQuickSearch.setThrottledClickListener { showNoteDialog() }
        vocabularyTopicBinding.btnSeeMoreQuickSearch.setThrottledClickListener { openDetail() }

        binding.btnBack.setOnClickListener { v: View ->
            if (!this.showAnswer && this.skillType != 4) {
                DialogUtils.showPracticeBackDialog(
                    this,
                    preferenceHelper?.isNightMode() ?: false,
                    examType
                ) {
                    Handler(Looper.getMainLooper()).postDelayed({ countDownTimer?.cancel(); onBackPressedDispatcher.onBackPressed() }, 300)
                }
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.btnReport.setOnClickListener { v: View ->
            ViewAnimator.animatePress(v, {
                // The report dialog gets an ExamErrorReporter built from this activity, after a
                // press animation.
                DialogUtils.showInputDialog(this, preferenceHelper.isNightMode(), ExamErrorReporter(this), null)
            }, 0.95f)
        }

        binding.btnOverview.setOnClickListener { v: View ->
            ViewAnimator.animatePress(v, { showOverview() }, 0.95f)
        }

        binding.btnStart.setOnClickListener { v: View ->
            if (showAnswer) return@setOnClickListener

            // Logs the start event for telc or goethe before the press animation runs startExam.
            if (examType == "telc") {
                AnalyticsTracker.logEvent(AnalyticsEvent.TELC_START.label, "", "")
            } else {
                trackerEvent("goethe_start", "", "")
                AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PREPARE_REMAKE_CLICK.label, "", "")
            }
            ViewAnimator.animatePress(v, { startExam() }, 0.95f)
        }
    }

    private fun showOverview() {
        // Writes the current answers as JSON under the overview key, or an empty string when
        // nothing is loaded, before creating the bottom sheet. The sheet's callbacks clear
        // isShowingDialog, jump the pager to a chosen page, and submit. Submitting reports the
        // reward mission and calls finishExam after 300 ms.
        val json = if (questions != null) Gson().toJson(questions) else ""
        QuestionDB.insert(this, QuestionDBItem(AppHelper.getShowBsKeyName(), json))
        val exam = BsOverViewExam.newInstance(
            skillType,
            resources.displayMetrics.heightPixels,
            { isShowingDialog = false },
            preferenceHelper?.isNightMode() ?: false,
            { position: Int -> binding.viewPager.setCurrentItem(position, true) },
            {
                completeMission()
                Handler(Looper.getMainLooper()).postDelayed({ finishExam() }, 300)
            },
            examType
        )
        // isShowingDialog stops a second sheet from opening. It is cleared again if show throws
        // IllegalStateException, so a later tap can retry.
        if (!exam.isAdded && !isShowingDialog) {
            try {
                isShowingDialog = true
                exam.show(supportFragmentManager, exam.tag)
            } catch (e: IllegalStateException) {
                isShowingDialog = false
            }
        }
    }

    private fun setupKeyboardListener() {
        // Shows the special-character row while the soft keyboard is open, if the user enabled it.
        // The row's seven buttons type their own label into the focused field.
        val rootView = window.decorView

        // 1. Tạo và gán Listener vào biến để có thể xóa sau này
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            // The keyboard counts as open when the part of the window below the visible frame
            // exceeds 15% of its height. For example, a 2000 px window whose visible frame ends at
            // 1200 hides 800 px, which is more than 300.
            val screenHeight = rootView.height
            val keypadHeight = screenHeight - r.bottom

            var isOpened = false
            // Kiểm tra keyboard mở
            if (keypadHeight > screenHeight * 0.15) {
                // With the keyboard open but the special-characters setting off, isOpened stays
                // false, so the row stays hidden.
                isOpened = preferenceHelper?.isShowSpecialChars() ?: false
            }
            val visibility = if (isOpened) View.VISIBLE else View.GONE

            // Chỉ update nếu trạng thái thay đổi để tránh layout loop
            if (binding.layoutSpecialChars.visibility != visibility) {
                binding.layoutSpecialChars.visibility = visibility
                if (isOpened) {
                    // Once the row appears, the focused field is scrolled back into view above it.
                    scrollToFocusedInput()
                }
            }
        }

        // 2. Đăng ký Listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // 3. Code xử lý nút bấm
        // Helper function to insert character into EditText
        val insertCharacter: (String) -> Unit = { char: String ->
            val focusedView = currentFocus
            if (focusedView is EditText) {
                // Selection ends are -1 when the field has none, so both are clamped to 0. min and
                // max handle a selection made backwards: a selection from 5 to 2 replaces
                // characters 2 to 5 with the new one. An empty selection simply inserts at the
                // cursor.
                val editText = focusedView

                // Get current cursor position
                val start = editText.selectionStart.coerceAtLeast(0)
                val end = editText.selectionEnd.coerceAtLeast(0)

                // Insert character at the cursor position
                val editable = editText.text
                if (editable != null) {
                    editable.replace(min(start, end), max(start, end), char)
                }
            }
        }

        val b = binding

        // Each button inserts whatever text it currently shows, so the characters offered are set
        // by the button labels alone.
        b.btnCharFirst.setOnClickListener { v: View? ->
            val char = b.btnCharFirst.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharSecond.setOnClickListener { v: View? ->
            val char = b.btnCharSecond.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharThird.setOnClickListener { v: View? ->
            val char = b.btnCharThird.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharFourth.setOnClickListener { v: View? ->
            val char = b.btnCharFourth.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharFifth.setOnClickListener { v: View? ->
            val char = b.btnCharFifth.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharSixth.setOnClickListener { v: View? ->
            val char = b.btnCharSixth.text.toString()
            insertCharacter.invoke(char)
        }

        b.btnCharSeventh.setOnClickListener { v: View? ->
            val char = b.btnCharSeventh.text.toString()
            insertCharacter.invoke(char)
        }
    }

    //HELPER: ======================================================================
    private fun showLevelTag(wordTag: String) {
        // Shows the level badge from the tag string. The first level found in the order A1 to C2
        // wins, so "B1,B2" shows B1 with B1's colors. An empty tag, or one without any of these
        // levels, hides the badge.
        val qc = binding.layoutQuickSearch.cardLevelQuickSearch
        val tv = binding.layoutQuickSearch.tvLevelQuickSearch
        if (wordTag.isEmpty()) {
            qc.visibility = View.GONE
            return
        }

        val (label, colorId, bgId) = when {
            wordTag.contains("A1") -> Triple("A1", R.color.textLight_A1, R.color.backLight_A1)
            wordTag.contains("A2") -> Triple("A2", R.color.textLight_A2, R.color.backLight_A2)
            wordTag.contains("B1") -> Triple("B1", R.color.textLight_B1, R.color.backLight_B1)
            wordTag.contains("B2") -> Triple("B2", R.color.textLight_B2, R.color.backLight_B2)
            wordTag.contains("C1") -> Triple("C1", R.color.textLight_C1, R.color.backLight_C1)
            wordTag.contains("C2") -> Triple("C2", R.color.textLight_C2, R.color.backLight_C2)
            else -> {
                qc.visibility = View.GONE
                return
            }
        }

        qc.visibility = View.VISIBLE
        qc.setCardBackgroundColor(ContextCompat.getColor(this, bgId))
        qc.setStrokeColor(ContextCompat.getColor(this, colorId))
        tv.text = label
        tv.setTextColor(ContextCompat.getColor(this, colorId))
    }

    /**
     * Shows the plural row as w alone, or as "w [p]" when p is set, then lets adjustRowLayout
     * stack it if it wraps. A null argument hides both the label and the value.
     */
    private fun showPlural(objPlural: AdjN.Sn?) {
        val vocabularyTopicBinding = this.binding.layoutQuickSearch
        if (objPlural != null) {
            vocabularyTopicBinding.tvPluralLabel.visibility = View.VISIBLE
            vocabularyTopicBinding.tvPluralQuickSearch.visibility = View.VISIBLE
            if (objPlural.p == null || objPlural.p!!.isEmpty()) {
                vocabularyTopicBinding.tvPluralQuickSearch.text = String.format("%s", objPlural.w)
            } else {
                vocabularyTopicBinding.tvPluralQuickSearch.text =
                    String.format("%s", objPlural.w + " [" + objPlural.p + "]")
            }
            this.adjustRowLayout(vocabularyTopicBinding.rowPlural, vocabularyTopicBinding.tvPluralQuickSearch)
        } else {
            vocabularyTopicBinding.tvPluralLabel.visibility = View.GONE
            vocabularyTopicBinding.tvPluralQuickSearch.visibility = View.GONE
        }
    }

    /**
     * Same layout rules as showPlural, applied to the singular row: w alone, or "w [p]" when p is
     * set, and hidden when null.
     */
    private fun showSingular(objSingular: AdjN.Si?) {
        val vocabularyTopicBinding = this.binding.layoutQuickSearch
        if (objSingular != null) {
            vocabularyTopicBinding.tvSingularLabel.visibility = View.VISIBLE
            vocabularyTopicBinding.tvSingularQuickSearch.visibility = View.VISIBLE
            if (objSingular.p == null || objSingular.p!!.isEmpty()) {
                vocabularyTopicBinding.tvSingularQuickSearch.text = String.format("%s", objSingular.w)
            } else {
                vocabularyTopicBinding.tvSingularQuickSearch.text =
                    String.format("%s", objSingular.w + " [" + objSingular.p + "]")
            }
            this.adjustRowLayout(vocabularyTopicBinding.rowSingular, vocabularyTopicBinding.tvSingularQuickSearch)
        } else {
            vocabularyTopicBinding.tvSingularLabel.visibility = View.GONE
            vocabularyTopicBinding.tvSingularQuickSearch.visibility = View.GONE
        }
    }

    // Lays the row out horizontally, then switches to vertical if the value wraps
    private fun adjustRowLayout(row: LinearLayoutCompat, tvValue: TextView) {
        this.resetRowLayout(row, tvValue)
        // The reset is needed first because the same rows are reused for every word and may still
        // be vertical from the last one. doOnPreDraw waits until the text has been laid out, so
        // lineCount reflects the horizontal width.
        tvValue.doOnPreDraw { switchRowToVertical(tvValue, row) }
    }

    /**
     * A value that fits on one line keeps the horizontal layout set by resetRowLayout.
     */
    private fun switchRowToVertical(tvValue: TextView, row: LinearLayoutCompat) {
        // Switched to vertical, the value takes the full width with no start margin.
        if (tvValue.visibility == View.VISIBLE && tvValue.lineCount > 1) {
            row.orientation = LinearLayoutCompat.VERTICAL
            val params = tvValue.layoutParams as LinearLayoutCompat.LayoutParams
            params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            params.weight = 0.0f
            params.marginStart = 0
            tvValue.layoutParams = params
        }
    }

    private fun resetRowLayout(row: LinearLayoutCompat, tvValue: TextView) {
        // The value shares the row by weight and starts 8 dp after the label.
        row.orientation = LinearLayoutCompat.HORIZONTAL
        val params = tvValue.layoutParams as LinearLayoutCompat.LayoutParams
        params.width = 0
        params.weight = 1.0f
        // 8 dp converted to pixels, for example 16 px at density 2.0.
        params.marginStart = (8 * this.resources.displayMetrics.density).toInt()
        tvValue.layoutParams = params
    }

    /**
     * Joins the non-empty meanings, each prefixed with a star and separated by newlines. For
     * example, ["a", "b"] gives "⭐ a\n⭐ b". Null or empty input gives an empty string.
     */
    private fun formatMeans(listMean: List<Word.Mean>?): String {
        val stringBuilder = StringBuilder()
        if (listMean != null && listMean.isNotEmpty()) {
            for (i in listMean.indices) {
                val mean = listMean[i].mean
                if (mean != null && mean.length > 0) {
                    stringBuilder.append("⭐ ").append(mean)
                    if (i < listMean.size - 1) {
                        stringBuilder.append("\n")
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Public accessors for the same three listener objects that setupExamPages passes to the pages
     * directly.
     */
    fun provideDownloadListener(): DownloadFileListener {
        return downloadListener
    }

    fun provideTextSelectListener(): TextSelectListener {
        return textSelectListener
    }

    fun provideSaveAnswerListener(): SaveAnswerListener {
        return saveAnswerListener
    }

    private fun openDetail() {
        // Opens the dictionary detail for searchWord, in English or the app language according to
        // quickSearchType. It is ignored while a detail screen is already open or when preferences
        // are missing.
        if (this.isNavigatingToDetail || this.preferenceHelper == null) return
        val intent: Intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("QUERY", searchWord)
        intent.putExtra(
            "LANG",
            if (quickSearchType == DictQuickSearchType.ENEN) "en" else preferenceHelper!!.getCurrentLanguageCode()
        )
        this.startActivityForResult(intent, 123)
        this.isNavigatingToDetail = true
    }

    private fun showNoteDialog() {
        // Needs a word that has been looked up. The dialog starts with the note the view model
        // currently holds. On Done, the text is saved through the view model for searchWord and
        // mirrored onto wordReviewItem, with null saved as empty.
        val fragmentManager = supportFragmentManager
        this.wordReviewItem ?: return

        val df = SimpleEditTextDF.newInstance()

        // Set các tham số cần thiết
        df.setDialogTitle(SpannableString(getString(R.string.note_message)))
        df.setHint(getString(R.string.note))
        df.setInitialText(wordSearchViewModel?.wordLiveData?.value?.note ?: "")

        df.setOnDoneClickListener { text: String? ->
            if (this.wordReviewItem?.word != null) {
                // Gọi ViewModel để lưu
                this.wordSearchViewModel?.saveNote(searchWord, text ?: "")
                this.wordReviewItem?.note = text
            }
            return@setOnDoneClickListener true
        }

        df.show(fragmentManager, df.tag)
    }

    private fun openNotebook() {
        // Passes the current word item as JSON. The result for request 765 later updates its
        // favorite flag in onActivityResult.
        val item = this.wordReviewItem ?: return
        val word: String = Gson().toJson(item)
        val intent: Intent = Intent(this, NotebookActivity::class.java)
        intent.putExtra("wordReviewItem", word)
        this.startActivityForResult(intent, 765)
    }

    //SEARCH DICTIONARY=============================================================================================================
    private fun setQuickSearchType(type: DictQuickSearchType) {
        // Stores the type and highlights its tab: the selected tab gets white text, its indicator
        // and no tint, and the other gets dimmed text and the primary tint. It does not start a
        // search itself.
        quickSearchType = type
        val b = binding.layoutQuickSearch
        if (type == DictQuickSearchType.CURRENT) {
            b.btnCurrentLang.setTextColor(this.getColor(R.color.white))
            b.btnEnglish.setTextColor(this.getColor(R.color.white_75))
            b.indicatorCurrentLang.visibility = View.VISIBLE
            b.indicatorEnglish.visibility = View.GONE
            ViewCompat.setBackgroundTintList(b.btnCurrentLang, null)
            ViewCompat.setBackgroundTintList(
                b.btnEnglish,
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorPrimary
                )
            )
        } else {
            b.btnCurrentLang.setTextColor(this.getColor(R.color.white_75))
            b.btnEnglish.setTextColor(this.getColor(R.color.white))
            b.indicatorCurrentLang.visibility = View.GONE
            b.indicatorEnglish.visibility = View.VISIBLE
            ViewCompat.setBackgroundTintList(
                b.btnCurrentLang,
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorPrimary
                )
            )
            ViewCompat.setBackgroundTintList(b.btnEnglish, null)
        }
    }

    private fun startWordSaveTask() {
        // Cancels a task still running for an earlier word, then runs a new one for searchWord on
        // the shared AsyncTask pool. When it finishes, the add button is shown whatever isSaved
        // is.
        if (wordSaveTask != null && !wordSaveTask!!.isCancelled) {
            wordSaveTask!!.cancel(true)
        }
        wordSaveTask =
            WordSaveTask { isSaved: Boolean ->
                binding.layoutQuickSearch.btnAddQuickSearch.visibility =
                    View.VISIBLE
            }
        wordSaveTask!!.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            searchWord
        )
    }

    private fun saveHistoryAsync(word: String) {
        // Uses a new single-thread executor for each call. shutdown right after submit still lets
        // the queued save run, and the thread then ends.
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.submit { saveHistory(word) }
        executorService.shutdown()
    }

    private fun saveHistory(word: String) {
        // Records the word with today's date and the fixed language code "de".
        val historyWord = HistoryWord()
        historyWord.word = word
        historyWord.date = DateHelper.getCurrentDate(null)
        historyWord.languageCode = "de"
        HistoryWordDb.saveHistoryWord(historyWord)
    }

    private fun refreshQuickSearch() {
        // Puts the card into its loading state by hiding the content, add button and note, then
        // asks the view model to search. Results return through resultsLiveData to
        // handleSearchResult, which hides the spinner. English is used for ENEN, otherwise the app
        // language, or English when preferences are missing.
        binding.layoutQuickSearch.tvWordQuickSearch.text = searchWord
        binding.layoutQuickSearch.layoutContentQuickSearch.visibility = View.GONE
        binding.layoutQuickSearch.btnAddQuickSearch.visibility = View.GONE
        binding.layoutQuickSearch.progressQuickSearch.visibility = View.VISIBLE
        binding.layoutQuickSearch.tvNoteQuickSearch.visibility = View.GONE
        binding.layoutQuickSearch.ivNoteQuickSearch.visibility = View.GONE

        wordSearchViewModel?.search(
            searchWord,
            if (quickSearchType == DictQuickSearchType.ENEN) "en" else preferenceHelper?.getCurrentLanguageCode() ?: "en"
        )
    }

    private fun copySearchWord() {
        // Does nothing when no word is selected. Otherwise the word goes to the clipboard and a
        // toast confirms it.
        if (searchWord.isEmpty()) return
        val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied text", searchWord)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.state_copied), Toast.LENGTH_SHORT).show()
    }

    private fun showQuickSearch(content: String, bottom: Float) {
        // Places the card below the selection. The y value plus 120 is rounded, then scaled by
        // density and rounded again. For example, y = 200.4 at density 2.0 gives a top margin of
        // 640 px. The action buttons are hidden for one-character or placeholder text.
        val quickSearch = binding.layoutQuickSearch
        val params = quickSearch.root.layoutParams as? RelativeLayout.LayoutParams
        val round = Math.round(Math.round(bottom + 20 + 100) * resources.displayMetrics.density)
        params?.setMargins(0, round, 0, 0)
        quickSearch.cardQuickSearch.layoutParams = params
        quickSearch.cardQuickSearch.requestLayout()
        quickSearch.cardQuickSearch.visibility = View.VISIBLE
        quickSearch.layoutActionsQuickSearch.visibility =
            if (content.length <= 1 || HtmlText.isPlaceholder(content)) View.GONE else View.VISIBLE
    }

    private fun setupMeanList(listData: ArrayList<DataQuickSearch>) {
        // Builds a new adapter for each word, with one row per content kind and its formatted
        // meanings.
        val meanAdapter = DataQuickSearchAdapter(this, listData)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val recyclerView = binding.layoutQuickSearch.rvMeanQuickSearch
        recyclerView.layoutManager = manager
        recyclerView.adapter = meanAdapter
        recyclerView.setHasFixedSize(true)
    }

    private fun hideWordForms() {
        // Clears the rows left from the previous word before the new word is filled in.
        binding.layoutQuickSearch.tvSingularQuickSearch.visibility = View.GONE
        binding.layoutQuickSearch.tvSingularLabel.visibility = View.GONE
        binding.layoutQuickSearch.tvPluralLabel.visibility = View.GONE
        binding.layoutQuickSearch.tvPluralQuickSearch.visibility = View.GONE
        binding.layoutQuickSearch.rvMeanQuickSearch.visibility = View.GONE
    }

    private fun initViewModel() {
        // Creates the speech helper and gets the view model. Search results are routed to
        // handleSearchResult and the word's note to showNote, both observed for this activity's
        // lifecycle.
        actionHelper = SpeakTextHelper(this)
        wordSearchViewModel = WordSearchViewModel.get(this)
        wordSearchViewModel?.resultsLiveData?.observe(this) { listWord: List<Word>? ->
            this.handleSearchResult(listWord)
        }
        wordSearchViewModel?.wordLiveData?.observe(this) { noteVocabulary: NoteVocabulary? ->
            this.showNote(noteVocabulary)
        }
    }

    private fun showNote(noteVocabulary: NoteVocabulary?) {
        val bt = binding.layoutQuickSearch
        // The note row is shown in both branches. It displays the saved note when one exists,
        // otherwise the add-note prompt, and is underlined either way.
        if (noteVocabulary != null) {
            bt.tvNoteQuickSearch.visibility = View.VISIBLE
            bt.ivNoteQuickSearch.visibility = View.VISIBLE
            val note = noteVocabulary.note
            if (!note.isNullOrEmpty()) {
                bt.tvNoteQuickSearch.text = note
            } else {
                bt.tvNoteQuickSearch.text = getString(R.string.add_note)
            }
            bt.tvNoteQuickSearch.paintFlags = bt.tvNoteQuickSearch.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        } else {
            bt.tvNoteQuickSearch.visibility = View.VISIBLE
            bt.ivNoteQuickSearch.visibility = View.VISIBLE
            bt.tvNoteQuickSearch.text = getString(R.string.add_note)
            bt.tvNoteQuickSearch.paintFlags = bt.tvNoteQuickSearch.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun showWordDetail(word: Word) {
        // Fills the card for a matched word on the lifecycle scope. The level badge arrives later
        // from GoetheWordLookup, meanings are listed per content kind, and the plural and singular
        // rows are set. wordReviewItem is rebuilt with all meanings flattened for notes and the
        // notebook, and the save task then shows the add button.
        lifecycleScope.launch {
            hideWordForms()
            binding.layoutQuickSearch.layoutContentQuickSearch.visibility = View.VISIBLE
            GoetheWordLookup.lookupWordAsync(this@ExamQuestionActivity, word.word) { showLevelTag(it ?: "") }
            val contents = word.contents
            setupMeanList(ArrayList(contents.map { DataQuickSearch(it.kind ?: "", formatMeans(it.means)) }))
            showPlural(word.adjN?.sn)
            showSingular(word.adjN?.si)
            wordReviewItem = WordReviewItem(word.word, formatMeans(contents.flatMap { it.means ?: emptyList() }))
            startWordSaveTask()
        }
    }

    private fun handleSearchResult(listWord: List<Word>?) {
        // Every result, even a null or unmatched one, hides the spinner, saves searchWord to
        // history and speaks it.
        binding.layoutQuickSearch.progressQuickSearch.visibility = View.GONE
        saveHistoryAsync(searchWord)
        actionHelper?.speakText(searchWord, null)

        if (listWord == null) return

        // Words are tried in list order, and for each one its own word is checked before its
        // keywords. Keywords are split on commas and trimmed, so a list "laufen, rennen" is tested
        // as "laufen" and "rennen". The first match is shown. If nothing matches, the content area
        // stays hidden as refreshQuickSearch left it.
        l1@ for (word in listWord) {
            // Trường hợp Word gốc khớp hoàn toàn
            if (HtmlText.matches(searchWord, word.word)) {
                showWordDetail(word) // Hiện UI chi tiết
                return
            }

            // Trường hợp keyword khớp
            val keywords = word.keyword ?: continue

            val keywordsArray = keywords.split(",")

            if (keywordsArray.isEmpty()) continue

            for (keywordItem in keywordsArray) {
                val keyword = keywordItem.trim()
                if (HtmlText.matches(searchWord, keyword)) {
                    showWordDetail(word)
                    return
                }
            }
        }


    }

    private fun setupQuickSearch() {
        // Applies the saved language choice, then wires the two language tabs to switch type and
        // search again. A long press on speak opens the voice picker. It returns false, leaving
        // the press unhandled, when preferences or the speech helper are missing.
        this.setupQuickSearchLanguage()
        val b = binding.layoutQuickSearch
        b.btnCurrentLang.setOnClickListener { view: View? ->
            setQuickSearchType(DictQuickSearchType.CURRENT)
            refreshQuickSearch()
        }
        b.btnEnglish.setText("🏴\uDB40\uDC67\uDB40\uDC62\uDB40\uDC65\uDB40\uDC6E\uDB40\uDC67\uDB40\uDC7F EN")
        b.btnEnglish.setOnClickListener { view: View? ->
            setQuickSearchType(DictQuickSearchType.ENEN)
            refreshQuickSearch()
        }
        b.btnSpeakQuickSearch.setOnLongClickListener { v: View ->
            if (preferenceHelper == null || actionHelper == null) return@setOnLongClickListener false

            BottomSheetHelper.showSelectVoice(
                this,
                searchWord,
                preferenceHelper!!,
                actionHelper!!,
                null
            )
            true
        }
    }

    private fun setupQuickSearchLanguage() {
        // Selects the saved quick-search language and labels the app-language tab with the full
        // code, then its part after a hyphen: "pt-BR" gives "pt-BR BR" and "vi" gives "vi vi". A
        // code with more than one hyphen keeps the whole code in both places. The tab is hidden
        // when English quick search is saved.
        preferenceHelper?.let {
            if (it.isQuickSearchEnglish()) {
                this.setQuickSearchType(DictQuickSearchType.ENEN)
            } else {
                this.setQuickSearchType(DictQuickSearchType.CURRENT)
            }

            val currentLang = it.getCurrentLanguageCode()
            var localizeLang = it.getCurrentLanguageCode()
            if (localizeLang.contains("-")) {
                val array = localizeLang.split("-").dropLastWhile { it.isEmpty() }
                    .toMutableList()
                if (array.size == 2) {
                    localizeLang = array[1]
                }
            }

            binding.layoutQuickSearch.btnCurrentLang.text = String.format("%s", "$currentLang $localizeLang")
            binding.layoutQuickSearch.btnCurrentLang.visibility = if (it.isQuickSearchEnglish()) View.GONE else View.VISIBLE
        }
    }

    //===================================================================SEARCH DICTIONARY


    //PRACTICE EXAM
    private fun completeMission() {
        // Only skills 1 and 2 report a reward mission. Other skills report nothing.
        when (skillType) {
            1 -> {
                completeListeningMission()
            }

            2 -> {
                completeReadingMission()
            }
        }
    }

    private fun completeListeningMission() {
        // Reports one completed action for the listening exam mission. It is skipped when
        // preferences, a remember token, a language code or a mission id is missing, and its
        // result callback does nothing.
        val f = preferenceHelper ?: return
        val user = f.getUser()
        val token: String? = user?.getRememberToken()
        val language: String? = f.getCurrentLanguageCode()

        if (token != null && language != null) {
            val missionId = RewardMissions.getListeningExamMission(f)
            if (missionId != null) {
                RewardQuestManager.reportAction(token, language, 1, missionId) { }
            }
        }
    }

    private fun completeReadingMission() {
        // Same report as the listening one, using the reading exam mission id.
        val f = preferenceHelper ?: return
        val user = f.getUser()
        val token: String? = user?.getRememberToken()

        val language: String? = f.getCurrentLanguageCode()
        if (token != null && language != null) {
            val missionId = RewardMissions.getReadingExamMission(f)
            if (missionId != null) {
                RewardQuestManager.reportAction(token, language, 1, missionId) { }
            }
        }
    }

    private fun loadExam(idExam: Int) {
        // Shows the spinner, fetches this skill's questions on an IO coroutine, and returns to
        // Main to build the pages. A null response or null data shows the error state instead. On
        // success, the server's historyId replaces the one from the intent before the pages are
        // built. A missing token is sent as an empty string.
        setLoadingState(true, false, false)
        val token = preferenceHelper.getUser().rememberToken ?: ""

        CoroutineScope(Dispatchers.IO).launch {
            val response = ExamRepository.getDetailSkillExam(token, idExam, skillType, examType)
            withContext(Dispatchers.Main) {
                val list = response?.data
                if (list != null) {
                    questions = list
                    historyId = response.historyId
                    setupExamPages()
                    setLoadingState(false, true, false)
                } else {
                    setLoadingState(false, false, true)
                }
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean, isContent: Boolean, isError: Boolean) {
        val b = binding

        // The first true flag wins. Loading hides the start button behind a spinner. Content shows
        // it in blue and clears isError. Error shows it in red with the error text and sets
        // isError, so the next tap retries.
        if (isLoading) {
            b.btnStart.visibility = View.GONE
            b.progressLoading.visibility = View.VISIBLE
        } else if (isContent) {
            this.isError = false
            b.btnStart.visibility = View.VISIBLE
            b.progressLoading.visibility = View.GONE
            b.btnStart.text = getString(R.string.send_again)
            b.btnStart.background = DrawableUtils.roundedDrawable(this, R.color.blue, 6f)
        } else if (isError) {
            this.isError = true
            b.btnStart.visibility = View.VISIBLE
            b.progressLoading.visibility = View.GONE
            b.btnStart.background = DrawableUtils.roundedDrawable(this, R.color.red, 6f)
            b.btnStart.text = getString(R.string.error)
        }
    }

    private fun startExam() {
        // The start button is hidden while loading, so this runs only after a success or an error.
        // After an error it reloads. Otherwise the intro fades out, and AnimationEndListener
        // reveals the pages and starts the countdown.
        if (isError) {
            loadExam(examIdIntent)
            return
        }

        val animZoomIn = AnimationUtils.loadAnimation(
            this,
            R.anim.fade_out
        )
        animZoomIn.setAnimationListener(AnimationEndListener(this))
        binding.layoutIntro.startAnimation(animZoomIn)
    }

    private fun setupExamPages() {
        // Turns question items into pager fragments and fills questionPositions and errExams in
        // the same order, so both line up with page positions. Items missing an id, skill, kind,
        // exam id or question list are skipped. Reading or skill-5 kind-3 items and listening
        // kind-2 or kind-3 items each become one page holding the whole question list. Other items
        // get one page per sub-question, chosen by kind 1, 4 or 7, 5, or 6, and other kinds add no
        // page.
        questionPositions = HashMap()
        questions?.let {
            val listFragment = ArrayList<Fragment>()
            // count is the running number of questions before the page being built, sent in
            // ObjectInfo. For example, a reading kind-3 item whose questions have 3 and 2 answered
            // contents is built at 0 and adds 5. A following kind-5 item with two sub-questions
            // then builds pages at 5 and 6 and leaves count at 7.
            var count = 0

            it.forEachIndexed { idDetail, item ->
                val id = item.id ?: return@forEachIndexed
                val idSkill = item.skillId ?: return@forEachIndexed
                val kind = item.kind ?: return@forEachIndexed
                val idExam = item.examId ?: return@forEachIndexed
                val list = item.question ?: return@forEachIndexed

                if ((idSkill == 2 || idSkill == 5) && kind == 3) {
                    errExams.add(
                        ErrExam(
                            idExam, idSkill, kind, id, "", examType
                        )
                    )

                    val info = ObjectInfo(countQuestion, count, kind)
                    // key is the page index this fragment is about to take. The item's question
                    // list is stored in QuestionDB under "id_key", so only that short key and the
                    // small info JSON travel in the fragment arguments.
                    val key = listFragment.size
                    val shortJson = "${id}_$key"

                    // Save large data to DB and store only small key/string in args
                    val dataMainQuestion = Gson().toJson(list)
                    QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                    // Map position for quick lookups
                    val mapKey = "${idDetail}_${id}"
                    questionPositions?.put(mapKey, listFragment.size)

                    val infoJson = Gson().toJson(info)
                    listFragment.add(
                        PracticeReading3ExamFragment.newInstance(
                            infoJson,
                            showAnswer,
                            idSkill,
                            idDetail,
                            startPosition,
                            id,
                            key,
                            downloadListener,
                            saveAnswerListener
                        )
                    )

                    // Only contents that have answers count as questions for this page kind.
                    list.forEach { subQuestion ->
                        subQuestion.contents?.forEach { if (!it.answers.isNullOrEmpty()) count += 1 }

                    }
                } else if (kind == 2 && idSkill == 1) {
                    // Listening kind 2 builds the same whole-item page as above, using
                    // PracticeListening2ExamFragment, which also receives examType.
                    errExams.add(
                        ErrExam(
                            idExam, idSkill, kind, id, "", examType
                        )
                    )

                    val info = ObjectInfo(countQuestion, count, kind)
                    val key = listFragment.size
                    val shortJson = "${id}_$key"

                    // Save large data to DB and store only small key/string in args
                    val dataMainQuestion = Gson().toJson(list)
                    QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                    // Map position for quick lookups
                    val mapKey = "${idDetail}_${id}"
                    questionPositions?.put(mapKey, listFragment.size)

                    val infoJson = Gson().toJson(info)
                    listFragment.add(
                        PracticeListening2ExamFragment.newInstance(
                            infoJson,
                            showAnswer,
                            idSkill,
                            idDetail,
                            startPosition,
                            id,
                            key,
                            downloadListener,
                            saveAnswerListener,
                            examType
                        )
                    )

                    list.forEach { subQuestion ->
                        subQuestion.contents?.forEach { if (!it.answers.isNullOrEmpty()) count += 1 }

                    }
                } else if (kind == 3 && idSkill == 1) {
                    // Listening kind 3 builds a whole-item page that also receives the text-select
                    // listener. Every content counts here, whether or not it has answers.
                    errExams.add(
                        ErrExam(
                            idExam, idSkill, kind, id, "", examType
                        )
                    )

                    val info = ObjectInfo(countQuestion, count, kind)
                    val key = listFragment.size
                    val shortJson = "${id}_$key"

                    // Save large data to DB and store only small key/string in args
                    val dataMainQuestion = Gson().toJson(list)
                    QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                    // Map position for quick lookups
                    val mapKey = "${idDetail}_${id}"
                    questionPositions?.put(mapKey, listFragment.size)

                    val infoJson = Gson().toJson(info)
                    listFragment.add(
                        PracticeListening3ExamFragment.newInstance(
                            infoJson,
                            showAnswer,
                            idSkill,
                            idDetail,
                            startPosition,
                            id,
                            key,
                            downloadListener,
                            saveAnswerListener,
                            textSelectListener,
                            examType
                        )
                    )

                    list.forEach { subQuestion ->
                        count += subQuestion.contents?.size ?: 0
                    }
                } else {
                    // Per-sub-question pages store only their own sub-question's JSON and are
                    // mapped by detail index and sub-question index. Each page also gets its
                    // sub-question index and the size of the list.
                    list.forEachIndexed subQuestions@{ subIdDetail, subQuestion ->

                        when (kind) {
                            // Kind 1 builds a listening page and counts every content of its
                            // sub-question.
                            1 -> {
                                errExams.add(
                                    ErrExam(
                                        idExam, idSkill, kind, id, "", examType
                                    )
                                )

                                val info = ObjectInfo(countQuestion, count, kind)
                                val key = listFragment.size
                                val shortJson = "${id}_$key"

                                // Save large data to DB and store only small key/string in args
                                val dataMainQuestion = Gson().toJson(subQuestion)
                                QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                                // Map position for quick lookups
                                val mapKey = "${idDetail}_${subIdDetail}"
                                questionPositions?.put(mapKey, listFragment.size)

                                val infoJson = Gson().toJson(info)
                                listFragment.add(
                                    PracticeListeningExamFragment.newInstance(
                                        infoJson,
                                        showAnswer,
                                        idSkill,
                                        subIdDetail,
                                        idDetail,
                                        list.size,
                                        startPosition,
                                        id,
                                        key,
                                        downloadListener,
                                        saveAnswerListener,
                                        textSelectListener,
                                        examType
                                    )
                                )

                                count += subQuestion.contents?.size ?: 0

                                return@subQuestions
                            }

                            // Kinds 4 and 7 share the writing page. Kind 7 outside skill 1 counts
                            // the item's amount, or 0 when missing, instead of the sub-question's
                            // contents.
                            4, 7 -> {
                                errExams.add(
                                    ErrExam(
                                        idExam, idSkill, kind, id, "", examType
                                    )
                                )

                                val info = ObjectInfo(countQuestion, count, kind)
                                val key = listFragment.size
                                val shortJson = "${id}_$key"

                                // Save large data to DB and store only small key/string in args
                                val dataMainQuestion = Gson().toJson(subQuestion)
                                QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                                // Map position for quick lookups
                                val mapKey = "${idDetail}_${subIdDetail}"
                                questionPositions?.put(mapKey, listFragment.size)

                                val infoJson = Gson().toJson(info)
                                listFragment.add(
                                    PracticeWritingExamFragment.newInstance(
                                        infoJson,
                                        showAnswer,
                                        idSkill,
                                        subIdDetail,
                                        idDetail,
                                        list.size,
                                        startPosition,
                                        id,
                                        key,
                                        downloadListener,
                                        saveAnswerListener,
                                        textSelectListener
                                    )
                                )

                                count += if (kind == 7 && idSkill != 1) item.amount
                                    ?: 0 else subQuestion.contents?.size ?: 0
                                return@subQuestions
                            }

                            // Kind 5 uses the second writing page, which also gets historyId and
                            // counts as one question. In a live run, historyId already holds the
                            // value from the server response at this point.
                            5 -> {
                                errExams.add(
                                    ErrExam(
                                        idExam, idSkill, kind, id, "", examType
                                    )
                                )

                                val info = ObjectInfo(countQuestion, count, kind)
                                val key = listFragment.size
                                val shortJson = "${id}_$key"

                                // Save large data to DB and store only small key/string in args
                                val dataMainQuestion = Gson().toJson(subQuestion)
                                QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                                // Map position for quick lookups
                                val mapKey = "${idDetail}_${subIdDetail}"
                                questionPositions?.put(mapKey, listFragment.size)

                                val infoJson = Gson().toJson(info)
                                listFragment.add(
                                    PracticeWriting2ExamFragment.newInstance(
                                        infoJson,
                                        showAnswer,
                                        idSkill,
                                        subIdDetail,
                                        idDetail,
                                        list.size,
                                        startPosition,
                                        id,
                                        historyId,
                                        key,
                                        downloadListener,
                                        saveAnswerListener,
                                        textSelectListener
                                    )
                                )
                                count += 1
                                return@subQuestions
                            }

                            // Kind 6 builds a speaking page and counts as one question.
                            6 -> {
                                errExams.add(
                                    ErrExam(
                                        idExam, idSkill, kind, id, "", examType
                                    )
                                )

                                val info = ObjectInfo(countQuestion, count, kind)
                                val key = listFragment.size
                                val shortJson = "${id}_$key"

                                // Save large data to DB and store only small key/string in args
                                val dataMainQuestion = Gson().toJson(subQuestion)
                                QuestionDB.insert(this, QuestionDBItem(shortJson, dataMainQuestion))

                                // Map position for quick lookups
                                val mapKey = "${idDetail}_${subIdDetail}"
                                questionPositions?.put(mapKey, listFragment.size)

                                val infoJson = Gson().toJson(info)
                                listFragment.add(
                                    PracticeSpeakingExamFragment.newInstance(
                                        infoJson,
                                        showAnswer,
                                        idSkill,
                                        subIdDetail,
                                        idDetail,
                                        list.size,
                                        startPosition,
                                        id,
                                        key,
                                        downloadListener,
                                        saveAnswerListener,
                                        textSelectListener
                                    )
                                )
                                count += 1
                                return@subQuestions
                            }

                        }
                    }
                }
            }


            // The adapter is created only after every fragment exists. offscreenPageLimit 1 keeps
            // one page on each side of the current one alive.
            val fragmentManager: FragmentManager = supportFragmentManager
            examAdapter = ExamPagerAdapter(fragmentManager, listFragment)
            binding.viewPager.adapter = examAdapter
            binding.viewPager.offscreenPageLimit = 1
            // Registering the page listener and opening the start page are posted to the UI
            // thread.
            runOnUiThread { onPagesReady() }
        }
    }

    private fun onPagesReady() {
        // Registers the page callbacks before moving to the start page. ViewPager reports
        // onPageSelected only when the item changes, so at position 0 the first page is started by
        // calling changePage directly. Any other start position reaches changePage through
        // onPageSelected. The current item's ids are then read for that page.
        binding.viewPager.addOnPageChangeListener(this)
        if (startPosition == 0) {
            changePage(0, true)
            binding.viewPager.setCurrentItem(startPosition, false)
        } else {
            binding.viewPager.setCurrentItem(startPosition, false)
        }
        updateCurrentExamInfo(binding.viewPager.currentItem)
    }

    //END EXAM

    private fun startCountDown() {
        // The timer label is shown in both modes, but only a live run starts the countdown.
        binding.tvTime.visibility = View.VISIBLE

        if (showAnswer) return

        // Counts down from the remaining limit, ticking every second.
        countDownTimer = object : CountDownTimer(timeLimitMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time. For example, 5,025,000 ms gives 1 h 23 min 45 s.
                // Limits over 60 minutes display "01:23:45"; others show minutes and seconds only,
                // with minutes wrapping at 60.
                val seconds = (millisUntilFinished / 1000 % 60).toInt()
                val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                val hours = (millisUntilFinished / (1000 * 60 * 60)).toInt()

                if (timeTestMinutes > 60) {
                    // Hiển thị thời gian đếm ngược
                    binding.tvTime.text = String.format(
                        "%02d:%02d:%02d",
                        hours, minutes, seconds
                    )
                } else {
                    binding.tvTime.text = String.format(
                        "%02d:%02d", minutes, seconds
                    )
                }

                // Keeps the time remaining after each tick.
                timeLimitMillis = millisUntilFinished
            }

            override fun onFinish() {
                // At zero the label changes and the exam is submitted without a confirmation
                // dialog.
                binding.tvTime.text = getString(R.string.doing)
                finishExam()
            }
        }.start()
    }

    private fun scrollToFocusedInput() {
        // Asks the focused field's parents to bring it on screen with 12 dp of extra space below
        // it (24 px at density 2.0). The request is posted so it runs after the current layout
        // pass, and nothing happens when the focus is not an EditText.
        val currentFocus = this.currentFocus
        if (currentFocus !is EditText) return

        val keyboardHeight = (12 * resources.displayMetrics.density).toInt()
        currentFocus.post {
            val rect = Rect(
                0, 0, currentFocus.width, currentFocus.height + keyboardHeight
            )
            currentFocus.requestRectangleOnScreen(rect, false)
        }
    }

    /**
     * Only the end callback acts. It swaps the intro for the pager and exam bar and starts the
     * countdown.
     */
    private inner class AnimationEndListener(private val activity: ExamQuestionActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            activity.binding.layoutIntro.visibility = View.GONE
            activity.binding.viewPager.visibility = View.VISIBLE
            activity.binding.layoutExamBar.visibility = View.VISIBLE
            activity.startCountDown()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    private fun initIntro(idExam: Int) {
        // Logs the intro screen and fills its text. A live run shows the intro, hides the pager
        // and starts loading.
        if (examType == "telc") {
            AnalyticsTracker.logEvent(AnalyticsEvent.SCREEN_TELC_INTRO.label, "", "")
        } else {
            trackerEvent("screen_goethe_intro", "", "")
        }
        binding.tvTitleIntro.text = title
        binding.tvContentIntro.text = content

        if (!showAnswer) {
            binding.layoutIntro.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            binding.layoutExamBar.visibility = View.GONE
            loadExam(idExam)
        } else {
            binding.layoutIntro.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            binding.layoutExamBar.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = getString(R.string.exit)

            val db = QuestionDB
            val key = AppHelper.getDetailKeyName()
            db.findByType(this, key)?.let { response ->
                response.dataJson?.let { dataQuestion ->
                    try {
                        val type = object :
                            TypeToken<ArrayList<DetailSkillExamObject>>() {
                        }.type

                        val list: ArrayList<DetailSkillExamObject>? =
                            Gson().fromJson(dataQuestion, type)

                        if (list != null) {
                            Logger2.log("questionDB", "Success")
                            db.deleteByType(this, key)
                            questions = list
                            setupExamPages()
                        } else {
                            Logger2.log("questionDB", "Error")
                            Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JsonSyntaxException) {
                    }
                }
            }
        }

        // The overview button is offered only in a live run of a non-speaking skill.
        binding.btnOverview.visibility = if (!showAnswer && skillType != 4) View.VISIBLE else View.GONE
    }
}
