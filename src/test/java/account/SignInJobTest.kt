/*
 * Drives the sign-in screen end to end under Robolectric. The sign-up form creates an account and
 * stores a token in the shared preferences. Once the stored user is cleared, a second sign-in
 * screen refuses a wrong password and then accepts the right one. Each screen opened through open
 * is recorded so tearDown can shut it down before the account support stops. After every click,
 * settle waits until the asynchronous result shows.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import app.ui.binding.SearchBarBinding
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sign-up, then sign-in refused with a wrong password and let in with the right one. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    /**
     * Holds the controller of every screen opened, so tearDown can pause, stop and destroy each
     * one.
     */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Builds the activity, records its controller, and runs setup so the screen is created,
     * started and resumed before it is returned.
     */
    private fun <A : android.app.Activity> open(type: Class<A>): A =
        Robolectric.buildActivity(type).also { screens += it }.setup().get()

    @After
    fun tearDown() {
        // runCatching keeps one failing shutdown from skipping the others and from skipping
        // AccountTestSupport.stop.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        AccountTestSupport.stop()
    }

    private fun type(field: SearchBarBinding, text: String) = field.searchInput.setText(text)

    @Test
    fun signUpThenSignInWithTheRightPasswordOnly() {
        val signUp = open(SignInActivity::class.java)
        with(signUp.binding) {
            btnSwitchToSignup.performClick()
            // The switch to sign-up is waited on, because the form fields below are only typed
            // into once that layout is visible.
            settle { layoutSignup.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, layoutSignup.visibility)
            type(inputSignupEmail, "anna@example.org")
            type(inputSignupPassword, "secret1")
            type(inputSignupConfirmPassword, "secret1")
            termsCheckbox.isChecked = true
            btnSignup.performClick()
        }
        // Sign-up counts as done when a token is stored; the screen finishes on success.
        settle { prefs.getUser().rememberToken != null }
        assertNotNull(prefs.getUser().rememberToken)
        assertTrue(signUp.isFinishing)

        // Clears the stored user so the second screen starts signed out; the later assertion shows
        // the user read back then has no token.
        prefs.saveUser(null)
        val signIn = open(SignInActivity::class.java)
        with(signIn.binding) {
            type(inputLoginEmail, "anna@example.org")
            type(inputLoginPassword, "wrong12")
            btnLogin.performClick()
            // The progress layout going away marks the end of the request; a refused login must
            // leave no token and keep the screen open.
            settle { layoutProgress.visibility == View.GONE }
            assertNull(prefs.getUser().rememberToken)
            assertFalse(signIn.isFinishing)
            type(inputLoginPassword, "secret1")
            btnLogin.performClick()
        }
        // The right password stores a token for the same email and finishes the screen.
        settle { prefs.getUser().rememberToken != null }
        assertEquals("anna@example.org", prefs.getUser().email)
        assertTrue(signIn.isFinishing)
    }
}
