/*
 * Drives the premium sheet as a signed-in user of the main screen would. Each test posts an
 * upgrade event on the default EventBus, waits until the main activity holds exactly one attached
 * sheet, and then works on the sheet's views. The first test checks the prices and leftover layout
 * words, then clicks the sub12 plan, first as a guest and then as the stored user. The second test
 * types a gift code into the discount dialog.
 */
package account

import account.AccountTestSupport.pass
import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import app.analytics.PremiumFeature
import app.user.AuthService
import com.android.billingclient.api.BillingClient
import com.google.android.material.textfield.TextInputLayout
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.fragment.PremiumBSDF
import mobi.belmevex.easygerman.viewmodel.BillingViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The premium sheet from the main screen: plans with prices and no placeholder words, a guest sent to sign in, a purchase that stays unpaid, a gift code refused. */
@RunWith(RobolectricTestRunner::class)
class PremiumSheetTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AccountTestSupport.start()
        // The user is registered and stored before the activity is built, so the main screen is
        // created with a signed-in user.
        prefs.saveUser(AuthService().registerWithEmail("buyer@example.org", "en", "secret1").blockingGet())
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AccountTestSupport.stop()

    private fun openSheet(): PremiumBSDF {
        EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM, PremiumFeature.LIMIT_NEWS))
        // The sheet appears in response to the posted event, so the test polls for it and its
        // view. single() fails the test if no sheet or more than one sheet is attached.
        settle { main.supportFragmentManager.fragments.any { it is PremiumBSDF && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<PremiumBSDF>().single()
    }

    @Test
    fun theSheetShowsThePlansAndAPurchaseStaysUnpaid() {
        val sheet = openSheet()
        val root = sheet.requireView()
        // Prices fill in after the sheet shows, so the test waits for the sub12 price before it
        // reads all four price fields.
        settle { root.findViewById<TextView>(R.id.tv_price_sub12).text.isNotEmpty() }
        listOf(R.id.tv_price_sub1, R.id.tv_price_sub3, R.id.tv_price_sub12, R.id.tv_price_premium).forEach {
            assertTrue(root.findViewById<TextView>(it).text.isNotEmpty())
        }
        // These layout words must not be visible once real content is bound. Only shown TextViews
        // are checked, so hidden views may still hold them.
        val scaffolding = setOf("Action", "First", "Second", "Third", "Fourth", "Box1", "Box2", "Box3")
        assertTrue(root.allViews.filterIsInstance<TextView>().none { it.isShown && it.text.toString() in scaffolding })

        // A guest is asked to sign in first: no purchase starts.
        val user = prefs.getUser()
        // Clearing the stored user turns the buyer into a guest. The user is kept in a local so it
        // can be restored afterwards.
        prefs.saveUser(null)
        pass(700)
        root.findViewById<View>(R.id.layout_sub12).performClick()
        pass(700)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pass(700)
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // No billing error means that no purchase was tried for the guest.
        assertNull(BillingViewModel.getOrCreate(sheet).getErrorState().value)

        prefs.saveUser(user)
        pass(700)
        root.findViewById<View>(R.id.layout_sub12).performClick()
        pass(700)
        // With the user restored, the same click reaches billing, which ends here as
        // USER_CANCELED. The user stays non-premium and the sheet stays added.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, BillingViewModel.getOrCreate(sheet).getErrorState().value)
        assertFalse(prefs.getUser().isUserPremium)
        assertTrue(sheet.isAdded)
    }

    @Test
    fun aGiftCodeTypedInTheSheetIsRefused() {
        val root = openSheet().requireView()
        pass(700)
        root.findViewById<View>(R.id.btn_discount).performClick()
        pass(700)
        val dialog = ShadowDialog.getLatestDialog()
        // The typed code is expected to be refused. The answer appears as helper text on the input
        // layout, so the test waits until that text is set.
        dialog.findViewById<TextView>(R.id.edt_gift_code).text = "FREEPREMIUM"
        dialog.findViewById<View>(R.id.btn_apply).performClick()
        val field = dialog.findViewById<TextInputLayout>(R.id.layout_gift_code)
        settle { field.helperText != null }
        assertEquals(main.getString(R.string.gift_code_not_found), field.helperText.toString())
        assertFalse(prefs.getUser().isUserPremium)
    }
}
