/*
 * Runs a timed game in which the player rebuilds each review word from shuffled tiles. initView
 * loads a page of words from the tracker's favorites and the intent's page extras, and showPage
 * shows the meaning or audio plus the tiles for questionIndex. Tapping a tile fills the next slot
 * in SortAnswerAdapter, and the check button opens AnswerGameSortBSDF, whose callback starts the
 * next round. Each answer moves the word's remember level in RememberWordStore and WordReviewDao
 * on an IO coroutine and queues a GameData upload. When the page runs out or the timer hits zero,
 * finishGame uploads the queue and opens ResultGameActivity, whose playingStatus chooses which
 * page is loaded next.
 */
package mobi.belmevex.easygerman.activity.minigame.sortwords

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.ui.insets.WindowInsetsHelper
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import answer.SortAnswerAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import mobi.belmevex.easygerman.base.BaseActivityKT
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ActivitySortWordBinding
import databinding.ItemSortWordBinding
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.goethe.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.fragment.minigame.sort.AnswerGameSortBSDF
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.GameData
import mobi.belmevex.easygerman.model.RememberWord
import mobi.belmevex.easygerman.model.couple.WordMeanID
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.word.WordTextHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import remember.RememberWordStore
import sync.GameDataUploader
import rewards.RewardMissions
import rewards.RewardQuestManager
import kotlin.math.max
import kotlin.math.min

class SortWordActivity : BaseActivityKT<ActivitySortWordBinding>() {
    /**
     * Incremented only in onCorrectAnswer and reset by resetGame, previousPage and setupProgress;
     * finishGame sends it as countCorrect.
     */
    private var correctCount = 0
    /**
     * Set to the page size while a word is shown, then overwritten with the new pageStart when the
     * page ends. Ending window 0..8 therefore reports 8.
     */
    private var totalQuestions = 0
    private var resultBundle: Bundle? = null
    private var handler: Handler? = null
    private var correctSound: MediaPlayer? = null
    private var wrongSound: MediaPlayer? = null
    private var wordCache: RememberWordStore? = null
    private var audioPlayer: SpeakTextHelper? = null
    private lateinit var actionPlayLauncher: ActivityResultLauncher<Intent>
    private var allWords: ArrayList<WordReview>? = null
    private var adapter: SortAnswerAdapter? = null
    /**
     * True when showPage's advanced window still holds words; finishGame passes it as isNextPacks.
     */
    private var hasNextPacks = false
    private var isFromNote: Boolean = false
    private var isFromLearning: Boolean = false
    private var currentWords = mutableListOf<WordReview>()
    /**
     * pageStart and pageEnd form a half-open window [pageStart, pageEnd) into allWords, and
     * currentWords is a subList view of that window.
     */
    private var pageLimit = 8
    private var pageEnd = 8
    private var isTimerRunning = false
    private var currentWord = ""
    private var phonetic = ""
    private var meaning = ""
    private var questionIndex = 0

    /**
     * Counts consecutive wrong answers but never exceeds 1, because the second wrong answer in a
     * row resets it.
     */
    private var wrongStreak = 0

    /**
     * The adapter calls this when a placed tile is tapped, passing the layoutWords child to reveal
     * again and the item to remove from the answer.
     */
    private val onItemClickCallback: (Int, Int) -> Unit = { index, number -> onStepAction(index, number) }

    /**
     * Passed to the answer sheet. A value of 1 moves to the next word, and any other value replays
     * the same word with a fresh shuffle.
     */
    private val onAnswerCallback: (Int) -> Unit = { typeOfGame ->
        startNextRound(typeOfGame)
    }

    /**
     * Milliseconds left in the round. Every restart path sets it back to 51000.
     */
    private var remainingTime = 51000L
    /**
     * Seconds counted by the coroutine in startTimeStayCounter; sent to the result screen as
     * timeStay.
     */
    private var timeStay = 0
    private val gameDataList = mutableListOf<GameData>()
    private var gameDataSyncer: GameDataUploader? = null
    private var reviewList: ArrayList<WordReview>? = null
    private var pageStart = 0
    /**
     * charCount is the number of tiles for the current word, filledCount is how many tiles are
     * placed, and slotIndex is the answer slot the next tapped tile goes into.
     */
    private var charCount = 0
    private var filledCount = 0
    private var slotIndex = 0
    /**
     * One Handler is reused and its pending ticks are removed on each call. The runnable is posted
     * rather than delayed, so the first tick runs almost at once: a start of 51000 ms is first
     * shown as 50s.
     */
    private fun startCountdown() {
        handler = handler ?: Handler(Looper.getMainLooper())
        handler?.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                // Once stopTimer clears the flag, the runnable returns without reposting, so the
                // countdown only resumes through another startCountdown call.
                if (isTimerRunning) {
                    remainingTime -= 1000
                    updateTimerText()
                    if (remainingTime > 0) {
                        handler?.postDelayed(this, 1000)
                    } else {
                        // resetPage rewinds questionIndex to the first word of the page before
                        // finishGame opens the results.
                        resetPage()
                        finishGame()
                    }
                }
            }
        }
        handler?.post(runnable)
        // The flag is set after post, but the posted runnable runs only on a later turn of the
        // main looper, so its first check already sees true.
        isTimerRunning = true
    }

    private fun stopTimer() {
        isTimerRunning = false
    }

    /**
     * Restarts the clock for every round. resetPageState clamps 51000 to 50000 before the first
     * tick, so a new round first shows 49s. The tiles are rebuilt from currentWords at the current
     * or next questionIndex.
     */
    private fun startNextRound(timeUp: Int) {
        resetPageState()
        startCountdown()
        if (timeUp == 1) {
            questionIndex++
        }
        slotIndex = 0
        filledCount = 0
        adapter?.clearAnswers()

        adapter?.setShowResult(false)
        setSubmitEnabled(false)

        showPage(currentWords)
    }

    private fun updateTimerText() {
        // Caps the value at 50000, so the shown seconds never exceed 50 although progressTime.max
        // is 51.
        remainingTime =
            if (remainingTime > 50000L) 50000L else remainingTime
        val seconds = remainingTime / 1000
        getBindingSafety {
            tvTime.text = String.format("%s", "${seconds}s")
            progressTime.progress = seconds.toInt()
        }
    }

    private fun showAnswerSheet() {
        // The timer is stopped so that no tick can end the game while the sheet is open.
        // startNextRound restarts it.
        stopTimer()
        adapter?.setShowResult(true)
        val isCorrectAnswer = adapter?.isCorrect() ?: false

        // Create and show BottomSheetDialogFragment
        val answerGameSortBSDF = AnswerGameSortBSDF(onAnswerCallback)
        answerGameSortBSDF.setCorrect(isCorrectAnswer)

        // Null when questionIndex is outside the page. The answer is still scored, but nothing is
        // saved.
        val mWord: WordReview? = if (questionIndex in currentWords.indices) currentWords[questionIndex] else  null
        if (!isCorrectAnswer) {
            onWrongAnswer(answerGameSortBSDF,mWord)
        } else {
            onCorrectAnswer(answerGameSortBSDF,mWord)
        }
        answerGameSortBSDF.setWord(currentWord)
        answerGameSortBSDF.setPhonetic(phonetic)
        answerGameSortBSDF.setTranslation(meaning)
        answerGameSortBSDF.show(supportFragmentManager, answerGameSortBSDF.tag)
    }

    private fun onCorrectAnswer(answerGameSortBSDF: AnswerGameSortBSDF, item: WordReview?) {
        // The sheet always gets index 1 here. syncRememberWords reports one action for every
        // correct answer.
        correctCount++
        correctSound?.start()
        wrongStreak = 0
        answerGameSortBSDF.setSelectedIndex(1)

        Logger2.log("hcl_vocab","status: ${item?.remember}")
        // Saving needs both a valid index and an item. The level change and the upload entry are
        // then made on an IO coroutine.
        if (questionIndex in currentWords.indices) {
            if (item != null) {
                saveRememberAsync(
                    WordMeanID(
                        item.idServer,
                        item.word ?: "",
                        item.mean ?: "",
                        item.remember,
                        item.source
                    ),item)
            }
        }
        syncRememberWords()
    }

    /**
     * Queues the word's new remember level for upload; words with id -1 or 0,
     * or a user without a remember token, are skipped.
     */
    private fun queueGameData(
        item: WordMeanID,
        remember: Int
    ) {
        val wordId = item.id
        // Calls come from IO coroutines while finishGame reads and clears the list on the main
        // thread, so every access to gameDataList is synchronized.
        if (wordId != -1 && wordId != 0) {
            val token = preferenceHelper?.user?.rememberToken
            if (wordId != null && token != null) {
                // Entries get a third argument of 2 when the game came from notes and the sound
                // preference is on, or when the word's source is 2. All other entries use the
                // two-argument GameData.
                val isNoteWord = isFromNote && preferenceHelper.isSoundEnabled()
                val isFromTranslator = item.source == 2
                synchronized(gameDataList) { if (isNoteWord || isFromTranslator) {
                    gameDataList.add(
                        GameData(
                            wordId,
                            remember,
                            2
                        )
                    )
                } else {
                    gameDataList.add(
                        GameData(
                            wordId,
                            remember
                        )
                    )
                } }
            }
        }
    }

    private fun syncRememberWords() {
        // Each of the three values is required; if any is null, no quest action is reported.
        val accessToken = preferenceHelper.user?.rememberToken ?: return
        val userLanguage = preferenceHelper.getCurrentLanguageCode() ?: return
        val questType = RewardMissions.getSortingGameMission(preferenceHelper) ?: return

        RewardQuestManager.reportAction(accessToken, userLanguage, 1, questType) {
            onSyncResult(it)
        }
    }

    private fun onSyncResult(any: String) {
        // The response is not used here
    }

    private fun onWrongAnswer(
        answerGameSortBSDF: AnswerGameSortBSDF,
        item: WordReview?
    ) {
        // The index handed to the sheet alternates across consecutive wrong answers. The first
        // wrong answer gives 0 and sets the streak to 1, and the second gives 1 and resets it.
        // Three wrong answers in a row give 0, 1, 0.
        wrongSound?.start()

        val wrong = wrongStreak

        if (wrong >= 1) {
            wrongStreak = 0
            answerGameSortBSDF.setSelectedIndex(1)
        } else {
            wrongStreak = wrong + 1
            answerGameSortBSDF.setSelectedIndex(0)
        }

        Logger2.log("hcl_vocab","status: ${item?.remember}")

        // As with correct answers, the forget level is saved only when the index is in range and
        // the item is non-null.
        if (questionIndex in currentWords.indices) {
            if (item != null) {
                saveForgetAsync(WordMeanID(item.idServer,item.word ?: "",item.mean ?: "",item.remember,item.source),item)
            }
        }
    }

    private var timeStayJob: Job? = null
    /**
     * Adds one each second on Dispatchers.IO until finishGame or onDestroy cancels the job.
     */
    private fun startTimeStayCounter() {
        timeStayJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                delay(1000)
                timeStay++
            }
        }
    }

    private fun resetGame() {
        // Without loaded words there is nothing to replay, so the counters stay unchanged.
        if (allWords == null) return
        hasNextPacks = false
        timeStay = 0
        correctCount = 0
        // restartGame refills the first page when the finished round left none.
        restartGame()
    }

    private fun restartGame() {
        // remainingTime is reset after startCountdown. This still works because the posted first
        // tick runs only after this method returns, so it sees 51000.
        startCountdown()
        startTimeStayCounter()

        remainingTime = 51000L

        // A non-empty currentWords is shown again as it is. At this point it already holds the
        // window that showPage advanced to.
        if (currentWords.isEmpty()) {
            pageStart = 0
            // Takes the first page, shortened to the list size. With 5 words and a limit of 8, the
            // window is 0..5.
            pageEnd = if (pageLimit < allWords!!.size) pageLimit else allWords!!.size
            currentWords = allWords!!.subList(pageStart, pageEnd)
        }

        resetPage()
    }

    /**
     * Besides toggling isEnabled, the button's tint is swapped between the submit color and the
     * disabled color.
     */
    private fun setSubmitEnabled(idEnable: Boolean) {
        getBindingSafety {
            if (idEnable) {
                btnCheck.isEnabled = true
                ViewCompat.setBackgroundTintList(
                    btnCheck, ContextCompat.getColorStateList(this@SortWordActivity, R.color.sort_word_game_submit_button)
                )
            } else {
                btnCheck.isEnabled = false
                ViewCompat.setBackgroundTintList(
                    btnCheck, ContextCompat.getColorStateList(this@SortWordActivity, R.color.dm5_222224)
                )
            }
        }
    }

    private fun setupClickListeners() {
        getBindingSafety {
            btnCheck.setOnClickListener {
                ViewAnimator.animatePress(it, {
                    showAnswerSheet()
                }, 0.96f)
            }

            // Speaks the word at questionIndex. Taps are ignored when the index lies outside the
            // page.
            btnAudio.setOnClickListener {
                ViewAnimator.animatePress(it, {
                    btnAudio.playAnimation()
                    val words = currentWords
                    if (questionIndex in words.indices) {
                        val word = words[questionIndex]
                        audioPlayer?.speakText(word.word, null)
                    }
                }, 0.96f)
            }

            btnBack.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Returns false when there are no favorites or when every favorite lacks a meaning; initView
     * then shows an error toast and finishes.
     */
    private fun loadData(): Boolean {
        val app = AnalyticsApp.getInstance()
        reviewList = app?.getTracker()?.favorites

        pageLimit = intent.getIntExtra("SELECTED_LIMIT", 8)
        val selectedPage = intent.getIntExtra("SELECTED_PAGE", 0)
        // SELECTED_PAGE counts from 1. Page 2 with a limit of 8 gives the window 8..16. The
        // default page 0 gives -8..0, which fails the range check below.
        pageStart = selectedPage * pageLimit - pageLimit
        isFromNote = intent.getBooleanExtra("isFromNote",false)
        isFromLearning = intent.getBooleanExtra("isFromLearning",false)
        pageEnd = pageStart + pageLimit


        reviewList?.let { allData ->
            if (allData.isEmpty()) return false
            // Words without a meaning are dropped from reviewList itself, before any copy is made.
            allData.removeIf { item -> item.mean.isNullOrEmpty() }

            // The random-word preference shuffles a copy. Without the preference or without
            // preferenceHelper, the original order is kept.
            val initialList = preferenceHelper?.let { prefs ->
                if (prefs.isRandomWord()) allData.toMutableList().shuffled() else allData.toMutableList()
            } ?: allData.toMutableList()

            allWords = ArrayList(initialList)

            allWords?.let { allData ->
                if (allData.isEmpty()) return false

                // A window that does not fit falls back to the whole list. A list no longer than
                // pageLimit is shown whole, with the window set to 0..size.
                currentWords = if (allData.size > pageLimit) {
                    if (pageStart >= 0 && pageEnd <= allData.size && pageStart <=pageEnd)
                        allData.subList(pageStart, pageEnd)
                    else allData
                } else {
                    pageStart = 0
                    pageEnd = allData.size
                    allData
                }
                return true
            }
        }

        return false
    }

    private fun buildCharList(listDataChild: MutableList<WordReview>): List<Pair<Int, String>> {
        // Returns an empty list when questionIndex is past the page; showChars then draws nothing.
        if (!(questionIndex < listDataChild.size && listDataChild.isNotEmpty())) return mutableListOf()

        val item = listDataChild[questionIndex]
        // The tiles come from the same formatted text that currentWord holds, so the answer sheet
        // shows exactly what was sorted.
        val word = WordTextHelper.formatWordWithGenus(item, item.word)
        val chars = splitWords(word)

        val indexedList = ArrayList<Pair<Int, String>>()

        for (index in chars.indices) {
            indexedList.add(Pair(index, chars[index]))
        }

        // charCount must match the number of tiles, because submit is enabled only when
        // filledCount reaches it. The adapter gets the pairs in correct order for checking.
        charCount = indexedList.size
        adapter?.setData(indexedList)

        return indexedList
    }

    private fun initHelpers() {
        wordCache = RememberWordStore(this)
        gameDataSyncer = GameDataUploader()
    }

    private fun registerResultLauncher() {
        actionPlayLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleResult(result)
        }

    }

    private fun handleResult(result: ActivityResult) {
        // Cancelled results are ignored. A missing extra shows the trouble toast. Status 0 loads
        // the window already advanced by showPage, 1 replays it keeping counters, 2 replays with
        // reset counters, and 3 goes back.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val playingStatus = data?.getIntExtra("playingStatus", 0)

            if (playingStatus != null) {
                when (playingStatus) {
                    0 -> setupProgress()

                    1 -> restartGame()

                    2 -> resetGame()

                    3 -> previousPage()
                }
            } else {
                Toast.makeText(this, getString(R.string.have_trouble), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun loadSounds() {
        correctSound = MediaPlayer.create(this, R.raw.correct)
        wrongSound = MediaPlayer.create(this, R.raw.wrong)
        // btnAudio is a bound view, so this must run after the binding exists.
        binding.btnAudio.playAnimation()
    }

    private fun onStepAction(newCount: Int, itemNum: Int) {
        getBindingSafety {
            showStepFeedback(newCount, this@SortWordActivity, itemNum, this)
        }
    }

    private fun showStepFeedback(newCount: Int, activity: SortWordActivity, itemNum: Int, b: ActivitySortWordBinding) {
        val views = b.layoutWords

        // The reveal is deferred until layoutWords has been laid out.
        views.post {
            revealChar(b,newCount,activity,itemNum)
        }

    }

    private fun revealChar(b: ActivitySortWordBinding, newCount: Int, activity: SortWordActivity, itemNum: Int) {
        val gPlay = b.rvAnswer
        // Returns without change while the answer list is computing its layout, so the tap is
        // dropped rather than editing the adapter mid-layout.
        if (gPlay.isComputingLayout) return

        // The returns below also cover a child that is missing, is not a FrameLayout, or lacks the
        // text view.
        val childView = b.layoutWords.getChildAt(newCount) as? FrameLayout
        val textView = childView?.findViewById<AppCompatTextView>(2131365114) ?: return
        textView.visibility = View.VISIBLE

        activity.adapter?.removeChar(itemNum)

        // Both counters step down but stop at 0. After a removal, filledCount is normally below
        // charCount, so submit is disabled again.
        activity.slotIndex = if (activity.slotIndex <= 0) 0 else activity.slotIndex - 1
        activity.filledCount = (activity.filledCount - 1).coerceAtLeast(0)

        val rowCheck = (activity.filledCount == activity.charCount)
        activity.setSubmitEnabled(rowCheck)
    }

    private fun finishGame() {
        // timeStay stops counting and the timer halts before the result screen opens.
        timeStayJob?.cancel()
        stopTimer()

        val token = preferenceHelper.user?.rememberToken
        // The queue is uploaded and cleared under the lock, so entries are sent only once. Without
        // a remember token, the queue is kept.
        if (token != null) synchronized(gameDataList) {
            if (gameDataList.isNotEmpty()) {
                Logger2.log("hcl_vocab","gameDataList: $gameDataList")
                gameDataSyncer?.upload(token, gameDataList)
                gameDataList.clear()
            }
        }

        val intent = Intent(this, ResultGameActivity::class.java)
        resultBundle = resultBundle ?: Bundle()

        resultBundle?.apply {
            putInt("countCorrect", correctCount)
            putInt("totalQuestion", totalQuestions)
            putInt("totalSentences", totalQuestions)
            putInt("timeStay", timeStay)
            putBoolean("isNextPacks", hasNextPacks)
            putString(
                "KEY_GAME_NAME",
                "GAME_SORT_WORD"
            )
            intent.putExtras(this)
        }

        // The result comes back through handleResult, which decides what the game loads next.
        actionPlayLauncher.launch(intent)

    }

    private fun previousPage() {
        val allWords = allWords ?: return
        hasNextPacks = false
        timeStay = 0
        correctCount = 0
        remainingTime = 51000L

        // The window moves back by a fixed 8, not by pageLimit. From 16..24 it becomes 8..16, and
        // from 8..16 it becomes 0..8.
        pageStart = if (pageStart - 8 > 0) pageStart - 8 else 0
        // An end of 8 or less becomes 8, capped at the list size, so 0..8 stays 0..8.
        pageEnd = min(if (pageEnd - 8 > 0) pageEnd - 8 else 8, allWords.size)

        currentWords = allWords.subList(pageStart, pageEnd)

        startCountdown()
        startTimeStayCounter()

        resetPage()
    }

    private fun setupProgress() {
        // This is reached with status 0, after showPage has already moved the window to the next
        // page, so loadCurrentPage shows that page.
        timeStay = 0
        startTimeStayCounter()

        loadCurrentPage()
        startCountdown()

        correctCount = 0
        remainingTime = 51000L
    }

    private fun loadCurrentPage() {
        allWords?.let {
            if (it.size > 0) {
                // A list no longer than pageLimit is shown whole, whatever the window says.
                val subList = if (it.size > pageLimit) it.subList(pageStart, pageEnd) else it
                currentWords = subList
            }
        }
        resetPage()
    }

    private fun resetPage() {
        slotIndex = 0
        filledCount = 0
        // Always restarts the page at its first word; showPage then either draws it or, on an
        // empty page, ends the game.
        questionIndex = 0
        adapter?.clearAnswers()
        showPage(currentWords)
    }

    private fun resetPageState() {
        // The time is set to 51000 and shown at once, clamped to 50s, before startCountdown starts
        // ticking.
        remainingTime = 51000L
        updateTimerText()
    }

    private fun setProgressMax() {
        getBindingSafety {
            progressTime.max = 51
        }
    }

    private fun showChars(charWithIndex: List<Pair<Int, String>>) {
        if (charWithIndex.isEmpty()) return
        // Each tile keeps its position in the shuffled list. That position is the layoutWords
        // child index the adapter reports back when the tile is removed.
        val shuffledChars = charWithIndex.shuffled()
        val inflater = LayoutInflater.from(this)

        getBindingSafety {
            // The previous word's tiles are cleared first, so rounds do not stack tiles.
            layoutWords.removeAllViewsInLayout()

            for ((index, pair) in shuffledChars.withIndex()) {
                val char = pair.second
                val itemView = ItemSortWordBinding.inflate(inflater)
                itemView.tvWord.text = char
                // Adding is deferred with post. The listeners below are set immediately, but the
                // tiles appear only after the current pass.
                layoutWords.post {
                    addItemView(this, itemView)
                }

                val currentIndex = index
                itemView.tvWord.setOnClickListener {
                    ViewAnimator.animatePress(it,{
                        if (shuffledChars.isNotEmpty()) {
                            itemView.tvWord.visibility = View.INVISIBLE
                            // The tile goes into slot slotIndex and is hidden. filledCount is
                            // capped at the tile count. A four-tile word enables submit after the
                            // fourth tap.
                            adapter?.addChar(slotIndex, char, currentIndex)
                            slotIndex += 1
                            filledCount = if (filledCount >= shuffledChars.size) shuffledChars.size else filledCount + 1
                            val rowCheck = (shuffledChars.size - filledCount == 0)
                            setSubmitEnabled(rowCheck)
                        }
                    },0.95f)
                }
            }
        }
    }

    private fun splitWords(input: String): List<String> {
        // Split by space
        val words = Regex("\\s+").split(input, 0)

        if (words.size >= 5) return words

        // With more than 2 words, keep them if one is at least 8 chars long
        if (words.size > 2 && words.any { it.length >= 8 }) return words

        // Split chars
        val noSpaces = Regex("\\s").replace(input, "")
        // Otherwise every non-space character becomes its own tile. "der Hund" has two parts, so
        // it gives seven one-letter tiles.
        return noSpaces.chunked(1)
    }

    private fun showPage(listDataChild: MutableList<WordReview>) {
        // CHECK END OF PAGE
        if (questionIndex >= listDataChild.size || listDataChild.isEmpty()) {
            pageStart = pageEnd
            pageEnd = if (pageStart + pageLimit < allWords!!.size) (pageStart + pageLimit)
            else allWords!!.size

            if (pageStart > pageEnd) pageStart = pageEnd

            currentWords = allWords!!.subList(pageStart, pageEnd)
            hasNextPacks = if (currentWords.isNotEmpty()) true else false

            totalQuestions = pageStart
            finishGame()
            return
        }

        // The word info is set before the tiles, so currentWord, phonetic and meaning are ready
        // when the answer sheet reads them.
        showWordInfo(listDataChild)


        showChars(buildCharList(listDataChild))
    }

    private fun showWordInfo(listDataChild: MutableList<WordReview>) {
        // Show the current meaning, phonetic and audio
        listDataChild.let { listWordReview ->
            if (questionIndex in listWordReview.indices && listWordReview.isNotEmpty()) {
                // A word with an audio link is spoken at once, the meaning is hidden and the
                // replay button is shown. Without a link, the meaning text is shown instead.
                listWordReview[questionIndex].linkAudio?.let {
                    val word = listWordReview[questionIndex].word
                    if (audioPlayer == null) {
                        audioPlayer = SpeakTextHelper(this) {}
                    }
                    audioPlayer?.speakText(word, null)

                    binding.tvMean?.visibility = View.GONE
                    binding.btnAudio?.visibility = View.VISIBLE
                } ?: run {
                    binding.tvMean?.visibility = View.VISIBLE
                    binding.btnAudio?.visibility = View.GONE
                }

                totalQuestions = listWordReview.size
                val vietnameseTitle = getString(R.string.title_vi)
                // The bullet color depends on night mode; without preferenceHelper the night color
                // is used.
                val themeColor =
                    if (preferenceHelper != null && !preferenceHelper.isNightMode()) "#FFC53D" else "#D89614"
                val item = listWordReview[questionIndex]
                currentWord = WordTextHelper.formatWordWithGenus(item, item.word)
                // The phonetic is shown in brackets; a null phonetic is wrapped as it is.
                phonetic = "[" + item.phonetic + "]"
                meaning = item.mean ?: ""
                val text = "<font color='$themeColor'>\u25cf</font> <b>$vietnameseTitle</b> $meaning"
                binding.tvMean?.text =
                    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    /**
     * Raises the word's level by one, up to 3. A cached word starts from the level stored by
     * WordReviewDao. An uncached word starts from the server level, so null becomes 1, 2 becomes 3
     * and 3 stays 3, and the word is then added to the cache.
     */
    private fun saveRememberAsync(m: WordMeanID, wordReviewItem: WordReview) {
        val id = m.id
        val word = m.word
        val mean = m.mean
        if (id == null || word == null || mean == null) return

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (wordCache != null && wordCache?.contains(word) == true) {
                    val rememberLevel = min(
                        (WordReviewDao.getRememberLevel(word) + 1), 3
                    )
                    val wordReviewDb = WordReviewDao.findWordReview(m.word, m.id.toString())
                    wordCache?.updateLevel(word, rememberLevel)

                    if (wordReviewDb == null) {
                        // A missing review row is inserted with -1 and then set to the new level,
                        // so the database always ends with a row at the level that is queued for
                        // upload.
                        val wordReviewItem = WordReviewItem(
                            m.id.toString(), m.word, m.mean, -1
                        )
                        WordReviewDao.insertWordReview(wordReviewItem)
                        WordReviewDao.updateRemember(wordReviewItem, rememberLevel)
                    } else {
                        WordReviewDao.updateRemember(wordReviewDb, rememberLevel)
                    }

                    queueGameData(m, rememberLevel)
                } else {
                    val wordId = m.id
                    val wordReviewDb = WordReviewDao.findWordReview(m.word, m.id.toString())
                    val rememberLevelServer = m.rememberServer

                    if (wordId != null) {
                        val rememberLevel = min(
                            (rememberLevelServer?.plus(1)) ?: 1, 3
                        )
                        wordCache?.insert(RememberWord(0, wordId, word, rememberLevel))

                        if (wordReviewDb == null) {
                            val wordReviewItem = WordReviewItem(
                                m.id.toString(), m.word, m.mean, -1
                            )
                            WordReviewDao.insertWordReview(wordReviewItem)
                            WordReviewDao.updateRemember(wordReviewItem, rememberLevel)
                        } else {
                            WordReviewDao.updateRemember(wordReviewDb, rememberLevel)
                        }

                        queueGameData(m, rememberLevel)
                    }
                }
            }
        }
    }

    /**
     * Mirrors saveRememberAsync but lowers the level by one, down to -3. On the uncached path, a
     * null server level becomes -1, 0 becomes -1 and -3 stays -3.
     */
    private fun saveForgetAsync(m: WordMeanID, wordReviewItem: WordReview) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (wordCache != null && wordCache?.contains(m.word) == true) {
                    val forgetLevel = max(
                        (WordReviewDao.getRememberLevel(m.word) - 1),
                        -3
                    )
                    val wordReviewDb = WordReviewDao.findWordReview(m.word, m.id.toString())
                    wordCache?.updateLevel(m.word, forgetLevel)

                    if (wordReviewDb == null) {
                        val wordReviewItem = WordReviewItem(
                            m.id.toString(), m.word, m.mean, -1
                        )
                        WordReviewDao.insertWordReview(wordReviewItem)
                        WordReviewDao.updateRemember(wordReviewItem, forgetLevel)
                    } else {
                        WordReviewDao.updateRemember(wordReviewDb, forgetLevel)
                    }

                    queueGameData(m, forgetLevel)
                } else {
                    val wordId = m.id
                    val wordReviewDb = WordReviewDao.findWordReview(m.word, m.id.toString())
                    val rememberLevelServer = m.rememberServer

                    if (wordId != null) {
                        val forgetLevel = max(
                            (rememberLevelServer?.minus(1)) ?: -1,
                            -3
                        )
                        wordCache?.insert(
                            RememberWord(
                                0,
                                wordId,
                                m.word,
                                forgetLevel
                            )
                        )

                        if (wordReviewDb == null) {
                            val wordReviewItem = WordReviewItem(
                                m.id.toString(), m.word, m.mean, -1
                            )
                            WordReviewDao.insertWordReview(wordReviewItem)
                            WordReviewDao.updateRemember(wordReviewItem, forgetLevel)
                        } else {
                            WordReviewDao.updateRemember(wordReviewDb, forgetLevel)
                        }

                        queueGameData(m, forgetLevel)
                    }
                }
            }
        }
    }

    override fun createBinding(): ActivitySortWordBinding {
        return ActivitySortWordBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<*> {
        return HSKViewModel::class.java
    }

    override fun initView() {
        // Insets are applied before loadData, so they are set even when the activity finishes at
        // once.
        setupInsets()

        if (!loadData()) {
            Toast.makeText(
                this, getString(R.string.have_trouble), Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        initHelpers()
        // An ActivityResult launcher has to be registered before the activity is started, so it is
        // created here rather than when the game ends.
        registerResultLauncher()
        loadSounds()
        setProgressMax()

        startTimeStayCounter()
        startCountdown()
        // The adapter is created here. It must exist before showPage, because buildCharList passes
        // the tiles through adapter?.setData and a null adapter would leave the answer slots
        // unset.
        setupFlexbox()
        showPage(currentWords)

        setupClickListeners()
    }

    private fun setupInsets() {
        // The root (id main): BaseActivityKT sets the content view only after initView.
        val view = binding.root
        with(WindowInsetsHelper) { applyAllInsetPadding(view) }
    }

    /**
     * Reuses an existing adapter. The FlexboxLayoutManager lays the answer slots out in wrapping
     * rows from the start.
     */
    private fun setupFlexbox() {
        if (adapter == null) {
            adapter = SortAnswerAdapter(this, onItemClickCallback)
        }

        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        getBindingSafety {

            rvAnswer.apply {
                this.layoutManager = layoutManager
                adapter = this@SortWordActivity.adapter
            }
        }
    }

    override fun onDestroy() {
        // Ends pending quest reports, speech, clock ticks and the time counter, and releases both
        // sound players before the activity goes away.
        RewardQuestManager.cancelJobs()
        audioPlayer?.shutdown()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        timeStayJob?.cancel()
        correctSound?.release()
        wrongSound?.release()
        correctSound = null
        wrongSound = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logEvent(AnalyticsEvent.GAME_SORT_SCR_VIEW.label, "", "")
        // Submit is enabled on resume only when every tile of the current word is placed.
        setSubmitEnabled(charCount > 0 && filledCount == charCount)
    }

    private fun addItemView(
        b: ActivitySortWordBinding,
        itemView: ItemSortWordBinding
    ) {
        // Called from a posted runnable, so tiles are added after the current pass of showChars.
        b.layoutWords.addView(itemView.root)
    }

}
