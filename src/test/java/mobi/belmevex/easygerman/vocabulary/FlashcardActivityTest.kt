/*
 * Checks a flashcard's flip and remember action in FlashcardActivity. The deck comes from the
 * tracker's favorites, set to two words before the activity is built. tap sends a down and an up
 * touch to the card stack, which flips the top card to its second face. Tapping row_two on that
 * card must save remember level 3 for "Haus" and move the stack on to the next card.
 */
package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ViewFlipper
import androidx.test.core.app.ApplicationProvider
import com.yuyakaido.android.cardstackview.CardStackView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.wordreview.FlashcardActivity
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlashcardActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Down and up land on the same point, (100, 100), 50 ms apart, so the gesture has no movement
     * to read as a swipe.
     */
    private fun tap(stack: CardStackView) {
        val time = SystemClock.uptimeMillis()
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
    }

    @Test
    fun cardFlipsAndIsMarkedRemembered() {
        // The favorites must be set before the activity is built, since the deck is read from
        // them.
        AnalyticsApp.getInstance()!!.getTracker().favorites = arrayListOf(WordReview("Haus", "house"), WordReview("Baum", "tree"))
        val activity = Robolectric.buildActivity(FlashcardActivity::class.java).setup().get()
        val stack = activity.findViewById<CardStackView>(R.id.card_stack)
        // Child 0 is the top card, "Haus"; it is kept so the test can check it after the flip.
        val card = stack.getChildAt(0)

        tap(stack)
        settle()
        // displayedChild 1 means the flipper shows the card's second face.
        assertEquals(1, card.findViewById<ViewFlipper>(R.id.content_flipper).displayedChild)

        card.findViewById<android.view.View>(R.id.row_two).performClick()
        // settle waits until the level is written, because the save can finish after the click
        // returns.
        settle { WordReviewDao.getRememberLevel("Haus") == 3 }
        // topIndex 1 means the stack moved past the first card.
        assertEquals(1, stack.topIndex)
        assertEquals(3, WordReviewDao.getRememberLevel("Haus"))
    }
}
