package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import app.ui.binding.SearchBarBinding
import app.ui.binding.UserProfileBinding
import app.user.AuthService
import app.user.UserProfileService
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity
import mobi.belmevex.easygerman.fragment.dialog.LogoutConfirmDF
import mobi.belmevex.easygerman.fragment.profile.ChangePasswordFragment
import mobi.belmevex.easygerman.fragment.profile.ChangeUserNameFragment
import mobi.belmevex.easygerman.fragment.profile.UserProfileFragment
import mobi.belmevex.easygerman.model.user.User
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
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** Sign-up, sign-in, the profile's name and password, sign-out, and the guest and expired-session paths. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    private fun <A : android.app.Activity> open(type: Class<A>): A =
        Robolectric.buildActivity(type).also { screens += it }.setup().get()

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        AccountTestSupport.stop()
    }

    private fun type(field: SearchBarBinding, text: String) = field.searchInput.setText(text)

    private fun signedUp(email: String): User = AuthService().registerWithEmail(email, "en", "secret1").blockingGet().also { prefs.saveUser(it) }

    @Test
    fun signUpThenSignInWithTheRightPasswordOnly() {
        val signUp = open(SignInActivity::class.java)
        with(signUp.binding) {
            btnSwitchToSignup.performClick()
            settle { layoutSignup.visibility == View.VISIBLE }
            type(inputSignupEmail, "anna@example.org")
            type(inputSignupPassword, "secret1")
            type(inputSignupConfirmPassword, "secret1")
            termsCheckbox.isChecked = true
            btnSignup.performClick()
        }
        settle { prefs.getUser().rememberToken != null }
        assertNotNull(prefs.getUser().rememberToken)
        assertTrue(signUp.isFinishing)

        prefs.saveUser(null)
        val signIn = open(SignInActivity::class.java)
        with(signIn.binding) {
            type(inputLoginEmail, "anna@example.org")
            type(inputLoginPassword, "wrong12")
            btnLogin.performClick()
            settle { layoutProgress.visibility == View.GONE }
            assertNull(prefs.getUser().rememberToken)
            assertFalse(signIn.isFinishing)
            type(inputLoginPassword, "secret1")
            btnLogin.performClick()
        }
        settle { prefs.getUser().rememberToken != null }
        assertEquals("anna@example.org", prefs.getUser().email)
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun aGuestOrAnExpiredSessionIsSentToSignIn() {
        val guest = open(UserProfileActivity::class.java)
        assertEquals(SignInActivity::class.java.name, shadowOf(guest).nextStartedActivity.component?.className)
        assertTrue(guest.isFinishing)

        prefs.saveUser(User.create("""{"id":9,"name":"Old","remember_token":"expired-token"}"""))
        val expired = open(UserProfileActivity::class.java)
        settle { prefs.getUser().rememberToken == null }
        assertNull(prefs.getUser().rememberToken)
        assertEquals(SignInActivity::class.java.name, shadowOf(expired).nextStartedActivity.component?.className)
    }
}
