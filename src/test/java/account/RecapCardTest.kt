/*
 * Renders the recap fragment with a given action number and JSON text, then checks what it shows.
 * The reading card (action 1) must format its caption from the JSON numbers and mark each number
 * with a BadgeSpan. Text that is not JSON must end in the load-error toast.
 */
package account

import account.AccountTestSupport.settle
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.event.RecapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import spans.BadgeSpan

/** A recap card shows the year's numbers of one action, each number as a badge; unreadable data is refused. */
@RunWith(RobolectricTestRunner::class)
class RecapCardTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    /**
     * Each call builds its own host activity. commitNow adds the fragment synchronously, but the
     * test still waits for the view before reading the binding.
     */
    private fun show(action: Int, data: String?): RecapFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return RecapFragment.newInstance(action, data).also {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            settle { it.view != null }
        }
    }

    @Test
    fun theReadingCardShowsItsNumbersAsBadges() {
        val card = show(1, """{"total_new": 12, "translates": 30}""")
        val text = card.binding!!.captionFirst.text as Spanned
        assertEquals(card.getString(R.string.recap_read_and_save_card).format(12, 30), text.toString())
        // With total_new 12 and translates 30, the caption holds two badge spans. Their covered
        // text must read "12" and then "30", in that order.
        assertEquals(listOf("12", "30"), text.getSpans(0, text.length, BadgeSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(card.getString(R.string.recap_read_title_card), card.binding!!.captionThird.text.toString())
    }

    @Test
    fun unreadableDataShowsTheLoadError() {
        // Action 3 gets text that cannot be parsed, so no card content is checked, only the toast.
        show(3, "{not json")
        assertTrue(ShadowToast.showedToast(AccountTestSupport.app.getString(R.string.load_data_error)))
    }
}
