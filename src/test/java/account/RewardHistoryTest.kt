/*
 * Shows the reward history fragment for a type number and checks its list against its empty view.
 * Type 1 lists the sentences set on the analytics tracker, one row each. Type 0 shows the empty
 * view.
 */
package account

import account.AccountTestSupport.settle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import mobi.belmevex.easygerman.fragment.reward.RewardHistoryFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The history screen lists the kept sentences (type 1); a screen without a known type shows its empty text. */
@RunWith(RobolectricTestRunner::class)
class RewardHistoryTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    /**
     * The fragment is added with commitNow to the content view of a fresh host. The test still
     * waits for the view before using the binding.
     */
    private fun show(type: Int) = RewardHistoryFragment.create(type).also {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        settle { it.view != null }
    }

    @Test
    fun theSentencesAreListed() {
        // Two sentences set before the fragment is shown must give two rows and hide the empty
        // view.
        AnalyticsApp.getInstance()!!.getTracker().sentences = listOf("Guten Morgen.", "Wie geht's?")
        val binding = show(1).binding!!
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, binding.emptyView.visibility)
    }

    @Test
    fun anUnknownTypeShowsTheEmptyText() {
        assertEquals(View.VISIBLE, show(0).binding!!.emptyView.visibility)
    }
}
