/*
 * Drives the profile screen under Robolectric against the stub server, and checks each change on
 * the server as well as in the stored preferences. Each activity a test opens is kept in screens,
 * so tearDown can end it before the stub server stops. settle polls the main looper until a
 * condition holds, because the network calls finish on other threads. The last test calls the
 * account view model's video fetch directly.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.SearchBarBinding
import app.ui.binding.UserProfileBinding
import app.user.AuthService
import app.user.UserProfileService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity
import mobi.belmevex.easygerman.fragment.dialog.LogoutConfirmDF
import mobi.belmevex.easygerman.fragment.profile.ChangePasswordFragment
import mobi.belmevex.easygerman.fragment.profile.ChangeUserNameFragment
import mobi.belmevex.easygerman.fragment.profile.UserProfileFragment
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.viewmodel.AccountViewModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** The profile: a new name and password reach the server; signing out ends the session there too; a guest or an expired session goes to sign-in. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {
    /**
     * Controllers of the activities opened in the current test, so that tearDown can destroy each
     * one.
     */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() {
        // runCatching keeps one controller that cannot wind down from stopping the others or
        // skipping AccountTestSupport.stop. For example, the guest's activity has already finished
        // itself.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        AccountTestSupport.stop()
    }

    private fun <A : android.app.Activity> open(type: Class<A>): A =
        Robolectric.buildActivity(type).also { screens += it }.setup().get()

    /**
     * Registers the account on the stub server with password secret1 and saves it as the signed-in
     * user, so a screen opened afterwards has a session.
     */
    private fun signedUp(email: String): User = AuthService().registerWithEmail(email, "en", "secret1").blockingGet().also { prefs.saveUser(it) }

    /**
     * Waits until a fragment of type F is attached, then returns the first one; first throws if
     * settle gave up without one.
     */
    private inline fun <reified F> shown(activity: UserProfileActivity): F {
        settle { activity.supportFragmentManager.fragments.any { it is F } }
        return activity.supportFragmentManager.fragments.first { it is F } as F
    }

    /**
     * CustomEditText holds the real field as its first child, so the text is set on that child.
     */
    private fun typeIn(field: mobi.belmevex.easygerman.custom_view.CustomEditText, text: String) =
        (field.getChildAt(0) as android.widget.EditText).setText(text)

    @Test
    fun theProfileChangesNameAndPasswordAndSignsOut() {
        val token = signedUp("ben@example.org").rememberToken
        val service = UserProfileService()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java).also { screens += it }.setup().get()
        // The third row opens the name editor, and tapping its title submits the typed name.
        shown<UserProfileFragment>(activity).binding.boxThird.performClick()
        with(shown<ChangeUserNameFragment>(activity).binding) {
            typeIn(inputText, "Benjamin")
            titleText.performClick()
        }
        // The new name must reach both the server's profile for this token and the saved user
        // before the test goes on.
        settle { service.initLogin2(token, "").blockingGet().name == "Benjamin" && prefs.getUser().name == "Benjamin" }

        activity.supportFragmentManager.popBackStackImmediate()
        assertEquals("Benjamin", shown<UserProfileFragment>(activity).binding.textThird.text.toString())
        shown<UserProfileFragment>(activity).binding.boxFourth.performClick()
        with(shown<ChangePasswordFragment>(activity).binding) {
            typeIn(firstInput, "better12")
            typeIn(secondInput, "better12")
            titleText.performClick()
        }
        // The new password has to work on the server, and the old one must then get 401.
        settle { runCatching { AuthService().loginWithEmail("ben@example.org", "better12", "d").blockingGet() }.isSuccess }
        assertEquals(401, (runCatching { AuthService().loginWithEmail("ben@example.org", "secret1", "d").blockingGet() }.exceptionOrNull() as HttpException).code())
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.change_password_success) }
        assertEquals(activity.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast())

        activity.supportFragmentManager.popBackStackImmediate()
        shown<UserProfileFragment>(activity).binding.textFirst.performClick()
        // The sign-out confirmation is a dialog fragment in the profile page's child fragment
        // manager, tagged LogoutConfirmDF.
        val dialog = shown<UserProfileFragment>(activity).let { p ->
            settle { p.childFragmentManager.findFragmentByTag("LogoutConfirmDF") != null }
            p.childFragmentManager.findFragmentByTag("LogoutConfirmDF") as LogoutConfirmDF
        }
        dialog.binding.btnLogout.performClick()
        // Signing out clears the saved token and also ends the session on the server, which then
        // answers 403 to the old token.
        settle { prefs.getUser().rememberToken == null && runCatching { service.initLogin2(token, "").blockingGet() }.isFailure }
        assertNull(prefs.getUser().rememberToken)
        assertEquals(403, (runCatching { service.initLogin2(token, "").blockingGet() }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun signingOutAllDevicesEndsTheOtherSessionsAndKeepsTheAccount() {
        signedUp("ada@example.org")
        // A second login as tablet opens another session. The alert's positive button signs out
        // all devices, after which that token gets 403 while a fresh login still succeeds.
        val other = AuthService().loginWithEmail("ada@example.org", "secret1", "tablet").blockingGet().rememberToken
        shown<UserProfileFragment>(open(UserProfileActivity::class.java)).binding.boxFirst.performClick()
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { runCatching { UserProfileService().initLogin2(other, "").blockingGet() }.isFailure }
        assertEquals(403, (runCatching { UserProfileService().initLogin2(other, "").blockingGet() }.exceptionOrNull() as HttpException).code())
        assertNotNull(AuthService().loginWithEmail("ada@example.org", "secret1", "tablet").blockingGet().rememberToken)
    }

    @Test
    fun aGuestOrAnExpiredSessionIsSentToSignIn() {
        // With no saved user, the profile starts SignInActivity and finishes at once.
        val guest = open(UserProfileActivity::class.java)
        assertEquals(SignInActivity::class.java.name, shadowOf(guest).nextStartedActivity.component?.className)
        assertTrue(guest.isFinishing)

        // The server does not know this saved token, so the screen clears it and then sends the
        // user to sign-in.
        prefs.saveUser(User.create("""{"id":9,"name":"Old","remember_token":"expired-token"}"""))
        val expired = open(UserProfileActivity::class.java)
        settle { prefs.getUser().rememberToken == null }
        assertNull(prefs.getUser().rememberToken)
        assertEquals(SignInActivity::class.java.name, shadowOf(expired).nextStartedActivity.component?.className)
    }

    @Test
    fun aSecondBatchOfVideosIsPublishedToo() {
        // Not through a screen's factory: its shared instance would keep this test's Application for the next tests.
        val viewModel = AccountViewModel(AccountTestSupport.app)
        // Counts each value published on videoObjectsView: the fetch for id 12 must publish a
        // second time after the one for id 11.
        var published = 0
        viewModel.videoObjectsView.observeForever { published++ }
        viewModel.fetchVideoObject(11, 1)
        settle { published == 1 }
        viewModel.fetchVideoObject(12, 1)
        settle { published == 2 }
        assertEquals(2, published)
    }
}
