/*
 * Hosts the spring page on a bare activity and ticks the first suggestion chip. Its text, after a
 * bullet, must become the goal in both the goal field and firstTarget. Validation must then fail
 * on the empty wishes and select tab 1.
 */
package account

import account.AccountTestSupport.settle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import mobi.belmevex.easygerman.fragment.new_year.SpringTouchFragment
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A ticked suggestion becomes a line of the goal text; with the wishes still empty, the wishes tab is asked for. */
@RunWith(RobolectricTestRunner::class)
class NewYearSpringTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun aTickedGoalIsWrittenAndTheEmptyWishesAskedFor() {
        val spring = SpringTouchFragment.newInstance(0)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, spring).commitNow()
        settle { spring.view != null }
        val binding = spring.binding!!
        // The first row of the suggestion list is itself a CheckBox, so clicking it ticks it.
        val chip = VocabularyTestSupport.row(binding.recyclerView, 0) as CheckBox
        chip.performClick()
        assertEquals("• ${chip.text}", binding.edtEnterTarget.text.toString())
        assertEquals("• ${chip.text}", spring.firstTarget)
        // Only the goal is filled, so validateInputs returns false.
        assertFalse(spring.validateInputs())
        assertEquals(1, binding.tabLayout.selectedTabPosition)
    }
}
