package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.flexbox.FlexboxLayout
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortWordActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Taps the letter tiles in the order that spells [word]. */
    private fun spell(tiles: FlexboxLayout, word: String) {
        val used = mutableSetOf<Int>()
        for (letter in word) {
            val index = (0 until tiles.childCount).first { it !in used && tiles.getChildAt(it).findViewById<TextView>(R.id.tv_char).text == letter.toString() }
            used.add(index)
            tiles.getChildAt(index).findViewById<TextView>(R.id.tv_char).performClick()
            settle()
        }
    }

    @Test
    fun roundOfSortedWordsIsScored() {
        AnalyticsApp.getInstance()!!.getTracker().favorites = arrayListOf(WordReview("Hund", "dog"), WordReview("Maus", "mouse"))
        val intent = Intent(context, SortWordActivity::class.java).putExtra("SELECTED_PAGE", 1).putExtra("SELECTED_LIMIT", 8)
        val game = Robolectric.buildActivity(SortWordActivity::class.java, intent).setup().get()
        val tiles = game.findViewById<FlexboxLayout>(R.id.layout_words)

        for (answer in listOf("Hund", "Maus")) {
            settle()
            spell(tiles, answer)
            game.findViewById<android.view.View>(R.id.btn_check).performClick()
            settle()
            game.supportFragmentManager.fragments.last().requireView().findViewById<android.view.View>(R.id.btn_action).performClick()
        }
        settle()
        val result = shadowOf(game).nextStartedActivity
        assertEquals(ResultGameActivity::class.java.name, result.component!!.className)
        assertEquals(2, result.getIntExtra("countCorrect", -1))
    }
}
