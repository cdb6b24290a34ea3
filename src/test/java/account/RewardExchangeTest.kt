/*
 * Spends a registered user's coins on reward items and checks both the local and the server
 * balance. setUp gives the user 800 coins on both sides. item fetches a catalogue entry by id,
 * shown displays a dialog on the shared host and returns its view, and serverCoins logs in again
 * to read the server's balance. The posted item goes through the delivery form activity, the PDF
 * and the premium code appear in the history, and the preview pages through its images.
 */
package account

import account.AccountTestSupport.pass
import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.reward.RewardPaymentActivity
import mobi.belmevex.easygerman.api.reward.RewardRequests
import mobi.belmevex.easygerman.fragment.bottomsheet.AgreePaymentsBSDF
import mobi.belmevex.easygerman.fragment.bottomsheet.PdfPaymentBSDF
import mobi.belmevex.easygerman.fragment.bottomsheet.PdfPreviewBSDF
import mobi.belmevex.easygerman.fragment.bottomsheet.PremiumPaymentsBSDF
import mobi.belmevex.easygerman.fragment.dialog.ExchangeItemSuccessDF
import mobi.belmevex.easygerman.fragment.reward.RewardHistoryFragment
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

/** Coins buy a posted item (through the delivery form), a PDF and a premium code (both then in the history); nothing makes the user premium. */
@RunWith(RobolectricTestRunner::class)
class RewardExchangeTest {
    private lateinit var token: String
    private lateinit var owner: AppCompatActivity

    @Before
    fun setUp() {
        AccountTestSupport.start()
        val user = AuthService().registerWithEmail("dora@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        token = user.rememberToken
        // Test code only: the stub server's balance of this user.
        @Suppress("UNCHECKED_CAST")
        (Class.forName("server.AccountRoutes").getDeclaredField("USERS").apply { isAccessible = true }.get(null) as Map<Int, MutableMap<String, Any>>)[user.id]!!["number_diamonds"] = 800
        // The local balance is set to the same 800, so the app and the server start in agreement.
        prefs.setNumberDiamonds(800)
        owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AccountTestSupport.stop()

    /**
     * Only the first catalogue group is searched, and first throws if the id is not in it.
     */
    private fun item(id: String): RewardItemResponse.Item =
        RewardRequests().fetchRewardItems(token, "en")!!.execute().body()!![0].items!!.first { it.id == id }

    /**
     * Shows the dialog with no tag on the host's manager, waits for its view, and pauses once more
     * before returning the view.
     */
    private fun <T : DialogFragment> T.shown(): View {
        show(owner.supportFragmentManager, null)
        settle { view != null }
        pass(1000)
        return view!!
    }

    /**
     * A fresh login returns the user as the server holds it, so this reads the server balance
     * rather than the stored one.
     */
    private fun serverCoins() = AuthService().loginWithEmail("dora@example.org", "secret1", "d").blockingGet().numberDiamonds

    @Test
    fun aPostedItemIsExchangedThroughTheDeliveryForm() {
        val sheet = AgreePaymentsBSDF.newInstance(item("notebook")).shown()
        // One plus click raises the quantity to 2, and the intent the sheet starts must carry that
        // as K_REWARD_NUMBER.
        sheet.findViewById<View>(R.id.tv_plus_number).performClick()
        sheet.findViewById<View>(R.id.btn_buy_with).performClick()
        pass(1000)
        val intent = shadowOf(owner).nextStartedActivity
        assertEquals(2, intent.getIntExtra("K_REWARD_NUMBER", 0))

        // The form is built with the very intent the sheet started, so it receives the quantity of
        // 2.
        val form = Robolectric.buildActivity(RewardPaymentActivity::class.java, intent).setup().get()
        pass(1000)
        form.binding.cvcInput.text = "Dora"
        form.binding.cardNumberInput.text = "0123"
        form.binding.expiryInput.text = "Berlin"
        form.binding.nameInput.text = "Main street 1"
        form.binding.includedRow.cardFirst.performClick()
        pass(1000)
        // With "0123" in the card number field the exchange is refused, so the server still holds
        // all 800 coins.
        assertEquals(800, serverCoins())

        form.binding.cardNumberInput.text = "0123456789"
        form.binding.includedRow.cardFirst.performClick()
        settle { form.supportFragmentManager.fragments.any { it is ExchangeItemSuccessDF } }
        // The longer value is accepted. The two items cost 400 together, which leaves 400 both
        // locally and on the server.
        assertEquals(400, prefs.getNumberDiamonds())
        assertEquals(400, serverCoins())
    }

    @Test
    fun aPdfAndAPremiumCodeAreBoughtButGrantNoPremium() {
        var link = ""
        // The PDF sheet reports its link as a fragment result on the host's manager. The listener
        // stores the link so the test can wait for it.
        owner.supportFragmentManager.setFragmentResultListener("result_pdf_purchased", owner) { _, b -> link = b.getString("key_pdf_link")!! }
        PdfPaymentBSDF.create(item("pdf_a1_words")).shown().findViewById<View>(R.id.btn_confirm_exchange).performClick()
        settle { link.isNotEmpty() }
        // The link begins with the item id followed by a hyphen.
        assertTrue(link.startsWith("pdf_a1_words-"))

        val sheet = PremiumPaymentsBSDF.newInstance(item("premium_code_1m")).shown()
        sheet.findViewById<View>(R.id.btn_buy_with).performClick()
        settle { sheet.findViewById<TextView>(R.id.code_text).text.isNotEmpty() }
        assertTrue(sheet.findViewById<TextView>(R.id.code_text).text.startsWith("premium_code_1m-"))
        // The two purchases together took 330 of the 800 coins, and the user still stays
        // non-premium.
        assertEquals(470, prefs.getNumberDiamonds())
        assertFalse(prefs.getUser().isUserPremium())

        val history = RewardHistoryFragment.create(1)
        owner.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        // History type 1 must list the two purchases just made.
        settle { history.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(2, history.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun thePdfPreviewPagesThroughItsImages() {
        // copy replaces the preview images, so the sheet has exactly two pages.
        val pdf = item("pdf_a1_words").copy(previewImages = listOf("p1.png", "p2.png"))
        val sheet = PdfPreviewBSDF.create(pdf).shown()
        val page = sheet.findViewById<TextView>(R.id.right_text)
        assertEquals(owner.getString(R.string.page_number, "1", "2"), page.text.toString())
        // A click on subtitle_text_2 moves from page 1 to page 2 of the two. The page_number text
        // changes its first argument from "1" to "2".
        sheet.findViewById<View>(R.id.subtitle_text_2).performClick()
        pass(1000)
        assertEquals(owner.getString(R.string.page_number, "2", "2"), page.text.toString())
    }
}
