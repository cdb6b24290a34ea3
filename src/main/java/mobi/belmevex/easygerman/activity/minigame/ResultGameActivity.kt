package mobi.belmevex.easygerman.activity.minigame

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivity

/**
 * A game round's score. The player picks what comes next, sent back as "playingStatus": 0 plays
 * the next page of words (offered while "isNextPacks"), 3 replays the page just finished, 2 starts
 * over from a score of 0 when the words ran out or the time did.
 */
class ResultGameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_game)
        val correct = intent.getIntExtra("countCorrect", 0)
        val total = intent.getIntExtra("totalQuestion", 0)
        val hasNext = intent.getBooleanExtra("isNextPacks", false)
        findViewById<TextView>(R.id.tv_score).text = "$correct/$total"
        findViewById<TextView>(R.id.tv_time).text = "${intent.getIntExtra("timeStay", 0)}s"
        val next = findViewById<Button>(R.id.btn_next)
        next.visibility = if (hasNext) View.VISIBLE else View.GONE
        next.setOnClickListener { reply(0) }
        findViewById<Button>(R.id.btn_replay).setOnClickListener { reply(if (hasNext) 3 else 2) }
    }

    private fun reply(playingStatus: Int) {
        setResult(RESULT_OK, Intent().putExtra("playingStatus", playingStatus))
        finish()
    }

    companion object {
        /** Opens this screen for a game that replays in place: 2 or 3 starts [game] over on the same words, anything else closes it. */
        fun launcher(game: ComponentActivity) = game.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.getIntExtra("playingStatus", 0) in listOf(2, 3)) game.recreate() else game.finish()
        }
    }
}
