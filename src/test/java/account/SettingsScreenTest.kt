/*
 * Adds the settings fragment for a registered user and checks its lists and the activation-code
 * dialog. The main list must show four rows, and the apps row must start with the expected title.
 * Then a code is entered in the dialog opened from the activation row, it is refused with a toast,
 * and the user stays non-premium.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.SettingsAllFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen lists its actions and the in-house ads' apps; an activation code is checked at the server, which refuses it: no premium. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun anActivationCodeIsRefused() {
        // A stored user is needed before the fragment is added, so the screen starts signed in.
        AuthService().registerWithEmail("max@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingsAllFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        // childCount counts only the rows currently attached, so the test waits until four rows
        // are bound and laid out.
        settle { settings.view!!.findViewById<RecyclerView>(R.id.rv).childCount == 4 }
        assertEquals(4, settings.view!!.findViewById<RecyclerView>(R.id.rv).childCount)
        // The row of apps holds the in-house ads' apps.
        val apps = settings.view!!.findViewById<RecyclerView>(R.id.rv_apps)
        // The apps list fills in on its own, so the test polls the first row's title. Null-safe
        // calls cover the time before the row exists.
        settle { apps.getChildAt(0)?.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == "Voice" }
        assertEquals("Voice", apps.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        AccountTestSupport.pass(1000)
        // A pause comes before the click on the activation row, which opens a dialog holding the
        // code field.
        settings.view!!.findViewById<android.view.View>(R.id.tv_active).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.edt_code) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_code).setText("GIFT-2026")
        dialog.findViewById<android.view.View>(R.id.btn_ok).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        // The refusal arrives as a toast with the code_not_exist text.
        assertEquals(host.getString(R.string.code_not_exist), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getUser().isUserPremium)
    }
}
