/*
 * Shows the two account dialogs on a bare AppCompatActivity and reads their results from the
 * host's UserViewModel. The first dialog attaches a new email and password to the signed-in
 * account. The second is asked for that same email, is refused with an alert and is removed.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.ui.UnsupportFacebook1DF
import mobi.belmevex.easygerman.util.ui.UnsupportFacebook2DF
import mobi.belmevex.easygerman.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dialogs for an account without email sign-in: an email and password are attached; a password email is refused for an account that has one. */
@RunWith(RobolectricTestRunner::class)
class FacebookEmailTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun anEmailAndPasswordAreAttached() {
        val user = AuthService().registerWithEmail("old@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val users = ViewModelProvider(host)[UserViewModel::class.java]
        val dialog = UnsupportFacebook1DF.newInstance()
        dialog.show(host.supportFragmentManager, "email")
        settle { dialog.view != null }
        val view = dialog.view!!
        view.findViewById<EditText>(R.id.edt_email).setText("new@example.org")
        view.findViewById<EditText>(R.id.edt_password).setText("secret2")
        view.findViewById<EditText>(R.id.edt_re_password).setText("secret2")
        // One second of app clock passes first, so the send button's throttle no longer swallows
        // the tap; the same is done before the second dialog's send.
        AccountTestSupport.pass(1000)
        view.findViewById<View>(R.id.tv_send).performClick()
        settle { users.updateEmailLiveData.value != null }
        assertEquals(true, users.updateEmailLiveData.value)
        // Logging in with the new email and password returns the same account id. This shows the
        // email was attached to the existing account, not made into a new one.
        assertEquals(user.id, AuthService().loginWithEmail("new@example.org", "secret2", "device-test").blockingGet().id)

        val again = UnsupportFacebook2DF.newInstance()
        again.show(host.supportFragmentManager, "password")
        settle { again.view != null }
        again.view!!.findViewById<EditText>(R.id.edt_email).setText("new@example.org")
        AccountTestSupport.pass(1000)
        again.view!!.findViewById<View>(R.id.tv_send).performClick()
        settle { users.alertLiveData.value != null }
        // The alert text is the string telling the user that an account with this email exists and
        // should sign in by email.
        assertEquals(host.getString(R.string.account_exist_login_via_email), users.alertLiveData.value)
        // The refused dialog must also be gone from the fragment manager.
        assertNull(host.supportFragmentManager.findFragmentByTag("password"))
    }
}
