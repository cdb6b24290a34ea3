/*
 * A matching game over a page of saved words that have both a word and a meaning. The word buttons
 * are laid out in order and the meaning buttons in shuffled order, and each button is tagged with
 * its own word object. A tap in one column followed by a tap in the other is a try, which counts
 * as a match only when both tags are the same object; matched buttons are hidden. Once every word
 * is matched, ResultGameActivity gets the matches and the tries, and its reply replays or closes
 * the game.
 */
package mobi.belmevex.easygerman.activity.minigame.coupleword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.WordReview

/**
 * The matching game: the words of the page picked in the word list ("SELECTED_PAGE" of
 * "SELECTED_LIMIT" words) beside their meanings in another order; a word tapped and then its
 * meaning are a pair. When every word is paired the score goes to ResultGameActivity, whose
 * "Play again" deals the same words over.
 */
class CoupleWordActivity : BaseActivity() {
    private var words: List<WordReview> = listOf()
    private var picked: Button? = null
    private var correct = 0
    /**
     * Registered at construction, as the Activity Result API requires.
     */
    private val result = ResultGameActivity.launcher(this)
    private var tries = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_couple_word)
        val limit = intent.getIntExtra("SELECTED_LIMIT", 8)
        val all = AnalyticsApp.getInstance()?.getTracker()?.favorites.orEmpty().filter { !it.word.isNullOrEmpty() && !it.mean.isNullOrEmpty() }
        // Page 3 with a limit of 8 starts at 16; the start is kept to the last index, so a page
        // past the end still gets the last word.
        val start = ((intent.getIntExtra("SELECTED_PAGE", 1) - 1) * limit).coerceIn(0, maxOf(0, all.size - 1))
        words = all.drop(start).take(limit)
        val left = findViewById<LinearLayout>(R.id.layout_words)
        val right = findViewById<LinearLayout>(R.id.layout_means)
        words.forEach { word -> left.addView(button(word.word!!, word)) }
        words.shuffled().forEach { word -> right.addView(button(word.mean!!, word)) }
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
    }

    private fun button(text: String, word: WordReview) = Button(this).apply {
        this.text = text
        tag = word
        setOnClickListener { onPick(this) }
    }

    private fun onPick(button: Button) {
        val first = picked
        // The first tap, or a second tap in the same column, only sets the selection.
        if (first == null || first.parent == button.parent) {
            picked = button
            return
        }
        picked = null
        // Every pair across the two columns is a try, right or wrong; the tags are then compared
        // by identity.
        tries++
        if (first.tag !== button.tag) return
        correct++
        first.visibility = View.GONE
        button.visibility = View.GONE
        findViewById<TextView>(R.id.tv_score).text = "$correct/${words.size}"
        // Ends the game after the last pair; the total sent is the number of tries, so 8 words
        // matched in 11 tries shows 8/11.
        if (correct == words.size) {
            result.launch(Intent(this, ResultGameActivity::class.java)
                .putExtra("countCorrect", correct).putExtra("totalQuestion", tries).putExtra("KEY_GAME_NAME", "GAME_COUPLE_WORD"))
        }
    }
}
