/*
 * Shows the two profile dialogs over a bare host activity for a freshly registered user. The
 * details sheet must show the stored email and mention email in its info text. In the edit sheet,
 * the level picked from the list must end up in the saved user.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.EditUserProfileDF
import mobi.belmevex.easygerman.fragment.UserDetailInformationBSDF
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile sheets: the user's details show; a level picked in the edit sheet reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileSheetsTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun theDetailsShowAndALevelIsSaved() {
        // Storing the registered user first gives both sheets a user to read.
        AuthService().registerWithEmail("lea@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val details = UserDetailInformationBSDF()
        details.show(host.supportFragmentManager, "details")
        settle { details.view != null }
        assertEquals("lea@example.org", details.view!!.findViewById<TextView>(R.id.email_text).text.toString())
        assertTrue(details.view!!.findViewById<TextView>(R.id.info_text).text.contains("email"))

        val edit = EditUserProfileDF()
        edit.show(host.supportFragmentManager, "edit")
        settle { edit.view != null }
        AccountTestSupport.pass(1000)
        edit.view!!.findViewById<View>(R.id.change_level_ll).performClick()
        // Clicking the level row opens a list dialog. The entry at position 2 (the third one) is
        // clicked next, and the test expects level "3" to be stored.
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // The level is read back from the stored user, so the test waits until the update has been
        // saved.
        settle { prefs.getUser().levelGOETHE == "3" }
        assertEquals("3", prefs.getUser().levelGOETHE)
    }
}
