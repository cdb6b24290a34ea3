/*
 * Runs the study group flows against the account test support: creating a group from its dialog,
 * joining it by invite code as a second user, a member leaving, the admin removing a member, a
 * wrong invite code, and a guest being turned away. Users are registered directly through
 * AuthService and stored with saveUser, so each screen acts as whichever user was saved last.
 * Where the interface step is not what is being checked, groups and memberships are made by
 * calling the study group service directly. Dialogs are found by their fragment tags, and settle
 * waits until their views exist before anything is clicked.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.study_group.StudyGroupActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity
import mobi.belmevex.easygerman.fragment.dialog.RewardMissionDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.CreateGroupDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.GroupCreatedDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.JoinGroupPreviewDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.LeaveGroupConfirmDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.RemoveMemberConfirmDF
import mobi.belmevex.easygerman.model.study_group.CreateGroupRequest
import mobi.belmevex.easygerman.model.study_group.JoinGroupRequest
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One user creates a study group (its invite QR shows); another opens its invite and joins it; a member leaves, the admin removes
 * another, a wrong invite code shows its error; a guest is sent to sign in. */
@RunWith(RobolectricTestRunner::class)
class StudyGroupJobsTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun aGroupIsCreatedAndJoined() {
        // blockingGet waits for the registration to finish; the returned user becomes the current
        // one in preferences.
        AuthService().registerWithEmail("dan@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        // A bare AppCompatActivity only hosts the dialog's fragment manager.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val create = CreateGroupDF()
        create.show(host.supportFragmentManager, "create")
        settle { create.view != null }
        create.view!!.findViewById<android.widget.EditText>(R.id.et_name).setText("Berliners")
        AccountTestSupport.pass(1000)
        // Submits the named group; on success the dialog starts the group screen from the host.
        create.view!!.findViewById<View>(R.id.btn_create).performClick()
        // peekNextStartedActivity waits without consuming the intent, so nextStartedActivity can
        // still take it on the next line.
        settle { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(StudyGroupActivity::class.java.name, opened.component?.className)
        // The invite code travels as an intent extra and is reused below as the second user's
        // invite.
        val code = opened.getStringExtra("extra_invite_code")!!
        // Opening the group screen with the same intent is what shows the group_created dialog,
        // with its QR image and the group name.
        val created = Robolectric.buildActivity(StudyGroupActivity::class.java, opened).setup().get()
        settle { (created.supportFragmentManager.findFragmentByTag("group_created") as? GroupCreatedDF)?.view != null }
        val popup = created.supportFragmentManager.findFragmentByTag("group_created") as GroupCreatedDF
        assertNotNull(popup.view!!.findViewById<android.widget.ImageView>(R.id.iv_qr).drawable)
        assertEquals("Berliners", popup.view!!.findViewById<android.widget.TextView>(R.id.tv_group_name).text.toString())

        // The second registered user replaces the first in preferences, so the invite now opens
        // the join preview instead.
        AuthService().registerWithEmail("eva@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val group = Robolectric.buildActivity(StudyGroupActivity::class.java, Intent().putExtra("extra_invite_code", code)).setup().get()
        settle { (group.supportFragmentManager.findFragmentByTag("join_preview") as? JoinGroupPreviewDF)?.view != null }
        val preview = group.supportFragmentManager.findFragmentByTag("join_preview") as JoinGroupPreviewDF
        preview.view!!.findViewById<View>(R.id.btn_join).performClick()
        // Joining is finished once the preview has closed and the invite code text has been filled
        // in by the loaded group.
        settle { group.supportFragmentManager.findFragmentByTag("join_preview") == null && group.findViewById<android.widget.TextView>(R.id.tv_invite_code).text.isNotEmpty() }
        assertEquals("Berliners", group.findViewById<android.widget.TextView>(R.id.tv_group_name).text.toString())
        assertEquals(code, group.findViewById<android.widget.TextView>(R.id.tv_invite_code).text.toString())
    }

    @Test
    fun aMemberLeavesAndTheAdminRemovesAnother() {
        val groups = ApiClient.getStudyGroupService()
        // Registers three users in one step and destructures them in order.
        val (admin, leaver, other) = listOf("ida", "jan", "kim").map { AuthService().registerWithEmail("$it@example.org", "en", "secret1").blockingGet() }
        // The admin creates the group through the service with the raw token; execute runs the
        // call synchronously.
        val code = groups.createGroup(admin.rememberToken, CreateGroupRequest("Kölner", null)).execute().body()!!.inviteCode
        // Both other users join with the returned code before any screen opens.
        listOf(leaver, other).forEach { groups.joinGroup(it.rememberToken, JoinGroupRequest(code)).execute() }

        prefs.saveUser(leaver)
        // Without an invite extra, the screen shows the current user's own group.
        val left = Robolectric.buildActivity(StudyGroupActivity::class.java).setup().get()
        // The leave button is clicked only once it is shown, meaning the group has loaded.
        settle { left.findViewById<View>(R.id.btn_leave).isShown }
        left.findViewById<View>(R.id.btn_leave).performClick()
        settle { (left.supportFragmentManager.findFragmentByTag("leave_group") as? LeaveGroupConfirmDF)?.view != null }
        (left.supportFragmentManager.findFragmentByTag("leave_group") as LeaveGroupConfirmDF).view!!.findViewById<View>(R.id.btn_leave).performClick()
        // Confirming the leave dialog finishes the screen.
        settle { left.isFinishing }
        assertTrue(left.isFinishing)
        // Out of the group, a wrong invite code shows its own error.
        val wrong = Robolectric.buildActivity(StudyGroupActivity::class.java, Intent().putExtra("extra_invite_code", "NOPE")).setup().get()
        // The expected text is read from resources; this screen reports the error in the group
        // name field.
        val notFound = wrong.getString(R.string.error_group_not_found)
        settle { wrong.findViewById<android.widget.TextView>(R.id.tv_group_name).text.toString() == notFound }
        assertEquals(notFound, wrong.findViewById<android.widget.TextView>(R.id.tv_group_name).text.toString())

        prefs.saveUser(admin)
        // The admin is now current, so the same screen shows the admin's group with its member
        // rows.
        val group = Robolectric.buildActivity(StudyGroupActivity::class.java).setup().get()
        val members = group.findViewById<android.view.ViewGroup>(R.id.ll_members)
        // One row is left to remove once the leaver is gone.
        settle { members.childCount == 1 }
        members.getChildAt(0).findViewById<View>(R.id.btn_remove).performClick()
        settle { (group.supportFragmentManager.findFragmentByTag("remove_member") as? RemoveMemberConfirmDF)?.view != null }
        (group.supportFragmentManager.findFragmentByTag("remove_member") as RemoveMemberConfirmDF).view!!.findViewById<View>(R.id.btn_remove).performClick()
        // After the removal, the count text must read the member-count string formatted with 1,
        // and no rows may remain.
        val one = group.getString(R.string.join_group_preview_member_count, 1)
        settle { group.findViewById<android.widget.TextView>(R.id.tv_members).text.toString() == one && members.childCount == 0 }
        assertEquals(one, group.findViewById<android.widget.TextView>(R.id.tv_members).text.toString())
        assertEquals(0, members.childCount)
    }

    @Test
    fun aGuestIsSentToSignInFirst() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty mission list is enough for the dialog's first action to show the guest path.
        val missions = RewardMissionDF.newInstance(emptyList())
        missions.show(host.supportFragmentManager, "missions")
        settle { missions.view != null }
        missions.binding.tvAction1.performClick()
        // With no user saved in this test, that action opens the user profile screen.
        assertEquals(UserProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // An invite code with no signed-in user sends the group screen to sign-in and finishes it.
        val group = Robolectric.buildActivity(StudyGroupActivity::class.java, Intent().putExtra("extra_invite_code", "ABC123")).setup().get()
        assertEquals(SignInActivity::class.java.name, shadowOf(group).nextStartedActivity.component?.className)
        assertTrue(group.isFinishing)
    }
}
