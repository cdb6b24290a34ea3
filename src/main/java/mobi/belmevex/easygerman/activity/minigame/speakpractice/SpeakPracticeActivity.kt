package mobi.belmevex.easygerman.activity.minigame.speakpractice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.WordReview

/**
 * The speaking game: each word of the page picked in the word list is shown with its meaning and
 * the player says it; the speech recogniser's answer counts when it is the word. After the last
 * word the score goes to ResultGameActivity, whose "Play again" starts the same words over.
 */
class SpeakPracticeActivity : BaseActivity() {
    private var words: List<WordReview> = listOf()
    private var index = 0
    private var correct = 0
    private val result = ResultGameActivity.launcher(this)
    private val recognizer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val heard = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).orEmpty()
        if (heard.isEmpty()) return@registerForActivityResult
        if (heard.any { it.trim().equals(words[index].word, ignoreCase = true) }) correct++
        index++
        showWord()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speak_practice)
        index = savedInstanceState?.getInt("index") ?: 0
        correct = savedInstanceState?.getInt("correct") ?: 0
        val limit = intent.getIntExtra("SELECTED_LIMIT", 8)
        val all = AnalyticsApp.getInstance()?.getTracker()?.favorites.orEmpty().filter { !it.word.isNullOrEmpty() }
        words = all.drop(((intent.getIntExtra("SELECTED_PAGE", 1) - 1) * limit).coerceIn(0, maxOf(0, all.size - 1))).take(limit)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_speak).setOnClickListener {
            recognizer.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE"))
        }
        showWord()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A finished round is not kept: "Play again" recreates the screen to start it over.
        if (index >= words.size) return
        outState.putInt("index", index)
        outState.putInt("correct", correct)
    }

    private fun showWord() {
        if (index >= words.size) {
            result.launch(Intent(this, ResultGameActivity::class.java)
                .putExtra("countCorrect", correct).putExtra("totalQuestion", words.size).putExtra("KEY_GAME_NAME", "GAME_SPEAK_WORD"))
            return
        }
        findViewById<TextView>(R.id.tv_word).text = words[index].word
        findViewById<TextView>(R.id.tv_mean).text = words[index].mean
        findViewById<TextView>(R.id.tv_score).text = "$correct/${words.size}"
    }
}
