/*
 * Runs a flashcard review of the words in AnalyticsApp's tracker and records each swipe as a
 * rating. initView copies the tracker's favorites into words and builds the card adapter. Its
 * callbacks speak, translate, open the notebook or start a swipe, and tapping a card flips it.
 * Each swipe turns its direction into a remember value; in the lifecycle scope, fetchMean then
 * runs before rememberWord2. Ratings kept through saveWordMean are sent in one upload when the
 * activity is destroyed.
 */
package mobi.belmevex.easygerman.activity.wordreview

import android.content.Intent
import android.graphics.Point
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CardStackBinding
import app.ui2.WordsCardNewAdapter
import com.google.gson.Gson
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.SwipeDirection
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.FavoriteCallback
import mobi.belmevex.easygerman.listener.SwipeCallback
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.model.GameData
import mobi.belmevex.easygerman.model.couple.WordMeanID
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.SpeakTextHelper
import sync.GameDataUploader

/**
 * Flashcards of the words handed over in AnalyticsApp's tracker (the search history when started
 * with "extra_history_words"): a tap flips the top card, swiping it (or its buttons) rates it as
 * not known (left), not sure (down) or remembered (right), and the rating is saved to the notebook.
 */
class FlashcardActivity : BaseActivityKT<CardStackBinding>() {
    private var adapter: WordsCardNewAdapter? = null
    private val words = ArrayList<WordReview?>()
    private var historyWords = ArrayList<HistoryWord>()
    private val rated = ArrayList<WordMeanID>()
    private var speaker: SpeakTextHelper? = null

    override fun createBinding(): CardStackBinding = CardStackBinding.inflate(layoutInflater)

    fun getAdapter(): WordsCardNewAdapter? = adapter

    /** The top card's index, i.e. one past the card just swiped. */
    fun getCurrentPosition(): Int = binding.cardStack.topIndex

    /** Keeps the rating for the server. */
    fun saveWordMean(item: WordMeanID) {
        // The lock keeps additions from different threads from interleaving on the plain
        // ArrayList.
        synchronized(rated) { rated.add(item) }
    }

    fun onWordRemembered(review: WordReview, remember: Int) {
        // Set on the UI thread whatever thread calls this; after the first swipe the top index is
        // 1, which shows, say, 1/20.
        runOnUiThread { binding.titleText.text = "${getCurrentPosition()}/${words.size}" }
    }

    override fun initView() {
        // Without the app instance or its tracker the deck stays empty and the title reads 0/0.
        AnalyticsApp.getInstance()?.getTracker()?.let {
            words.addAll(it.favorites)
            historyWords = it.words
        }
        speaker = SpeakTextHelper(this)
        adapter = WordsCardNewAdapter(this, words,
            { _, word, _ -> speaker?.speakText(word, null) },
            TextSelectCallback { speaker?.speakText(it, null) },
            FavoriteCallback { item, _ -> openNotebook(item) },
            SwipeCallback { swipe(it) },
            ActionCallback { speaker?.stop() },
            { word, position -> lifecycleScope.launch { translateWord(this@FlashcardActivity, word, position) } })
        binding.cardStack.setCardEventListener(object : CardStackView.CardEventListener {
            override fun onCardDragging(percentX: Float, percentY: Float) {}
            override fun onCardSwiped(direction: SwipeDirection) = onSwiped(direction)
            override fun onCardReversed() {}
            override fun onCardMovedToOrigin() {}
            override fun onCardClicked(index: Int) {
                adapter?.getHolder(index)?.playFlipAnimation()
            }
        })
        binding.cardStack.setAdapter(adapter!!)
        binding.titleText.text = "0/${words.size}"
    }

    private fun swipe(direction: SwipeDirection) {
        val point = when (direction) {
            // A large offset in the swipe's direction pushes the card fully off the stack; any
            // direction other than left or right goes down.
            SwipeDirection.Left -> Point(-1000, 0)
            SwipeDirection.Right -> Point(1000, 0)
            else -> Point(0, 1000)
        }
        binding.cardStack.swipe(point, direction)
    }

    /** Left: not known (-2, or the -3 its button gives a word not known twice), down: not sure (0), right: remembered (3). */
    private fun onSwiped(direction: SwipeDirection) {
        // By the time of this callback the top index has already moved on, so the swiped card is
        // one below it: the third swipe leaves topIndex at 3 and reads item 2.
        val review = adapter?.getItem(getCurrentPosition() - 1) ?: return
        val remember = when (direction) {
            // A word already at -2 or lower keeps its value, so -3 stays -3; a left swipe never
            // lightens an earlier, stronger rating.
            SwipeDirection.Left -> if (review.remember <= -2) review.remember else -2
            SwipeDirection.Right -> 3
            else -> 0
        }
        // Both calls run in order inside one coroutine: fetchMean completes before rememberWord2
        // starts.
        lifecycleScope.launch {
            fetchMean(review, this@FlashcardActivity, intent.getBooleanExtra("extra_history_words", false), historyWords, getCurrentPosition() - 1)
            rememberWord2(review, remember, this@FlashcardActivity)
        }
    }

    private fun openNotebook(item: WordReview?) {
        if (item?.word == null) return
        startActivity(Intent(this, NotebookActivity::class.java).putExtra("wordReviewItem", Gson().toJson(WordReviewItem(item))))
    }

    override fun onDestroy() {
        val token = preferenceHelper.getUser()?.rememberToken
        // Only ratings with a positive id are sent; a missing rememberServer counts as 0 and a
        // missing source as 1.
        val data = rated.filter { (it.id ?: 0) > 0 }.map { GameData(it.id!!, it.rememberServer ?: 0, it.source ?: 1) }
        // A guest, or a session with nothing rated, uploads nothing.
        if (token != null && data.isNotEmpty()) GameDataUploader().upload(token, data)
        speaker?.shutdown()
        super.onDestroy()
    }
}
