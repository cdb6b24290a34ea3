/*
 * Hosts the envelope page on a bare activity for a newly signed-up user and taps its first
 * envelope. Then it checks the prize card, the stored diamond and AI-turn counts, and the diamonds
 * the server reports at the next login. The second test puts fixed prizes into the adapter so that
 * each kind can be checked alone.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import adapter.EnvelopeAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.user.AuthService
import mobi.belmevex.easygerman.fragment.new_year.TetTODAIIFragment
import mobi.belmevex.easygerman.model.new_year.LuckyEnvelopePrize
import mobi.belmevex.easygerman.news.NewsTestSupport
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A signed-in user opens a lucky envelope: the server grants its counts, the card shows them and the balances grow. */
@RunWith(RobolectricTestRunner::class)
class NewYearEnvelopeTest {
    @Before
    fun setUp() {
        AccountTestSupport.start()
        // The page's view model reads the signed-in user through its Application: each test is a new app run.
        NewsTestSupport.freshViewModelFactory()
    }

    @After
    fun tearDown() = AccountTestSupport.stop()

    /** Signs [email] up, hosts the envelope page (with [prizes] in place of the shuffled ones, if given) and opens the first envelope. */
    private fun openEnvelope(email: String, prizes: List<LuckyEnvelopePrize>? = null): TetTODAIIFragment {
        // The user is saved before the page is made, so its view model finds a signed-in user.
        AuthService().registerWithEmail(email, "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val page = TetTODAIIFragment.newInstance(0)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle { page.view != null }
        val envelopes = page.binding.recyclerView
        // setItems replaces the prizes before any tap, so the first row holds prizes[0].
        prizes?.let { (envelopes.adapter as EnvelopeAdapter).setItems(it) }
        VocabularyTestSupport.row(envelopes, 0).performClick()
        // Done once the card's front shows and the two stored balances add up to more than zero,
        // that is, once the grant has been stored.
        settle { page.binding.contentBinding.cardFront.visibility == View.VISIBLE && prefs.getNumberDiamonds() + prefs.getAiTurns() > 0 }
        return page
    }

    @Test
    fun anOpenedEnvelopeShowsAndAddsItsCounts() {
        val card = openEnvelope("tet@example.org").binding.contentBinding
        val coins = prefs.getNumberDiamonds()
        assertTrue(coins + prefs.getAiTurns() > 0)
        assertEquals(View.VISIBLE, card.cardFront.visibility)
        // The coin line is "Brew Bucks x" followed by the stored diamond count, e.g. "Brew Bucks
        // x33".
        assertEquals("Brew Bucks x$coins", card.brewBucksText.text.toString())
        assertTrue(card.aiTurnsText.text.endsWith("x${prefs.getAiTurns()}"))
        // The server holds the same count, read from numberDiamonds of a new login.
        assertEquals(coins, AuthService().loginWithEmail("tet@example.org", "secret1", "d").blockingGet().numberDiamonds)
    }

    @Test
    fun anEnvelopeOfOneKindShowsAndAddsThatKindOnly() {
        // With LuckyEnvelopePrize(0, 33, ...) the store ends at 33 diamonds and 0 AI turns, and
        // only the coin row is visible.
        val beerOnly = openEnvelope("beer@example.org", listOf(LuckyEnvelopePrize(0, 33, code = "TETHANHPHUC"))).binding.contentBinding
        assertEquals(listOf(33, 0), listOf(prefs.getNumberDiamonds(), prefs.getAiTurns()))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(beerOnly.brewBucksLayout.visibility, beerOnly.aiTurnsLayout.visibility))

        // prefs keeps the same stored values across both sign-ups, so the diamonds go back to 0
        // before the second envelope; the AI turns are already 0.
        prefs.setNumberDiamonds(0)
        val aiOnly = openEnvelope("ai@example.org", listOf(LuckyEnvelopePrize(30, 0, code = "TETHANHPHUC"))).binding.contentBinding
        assertEquals(listOf(0, 30), listOf(prefs.getNumberDiamonds(), prefs.getAiTurns()))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(aiOnly.brewBucksLayout.visibility, aiOnly.aiTurnsLayout.visibility))
    }
}
