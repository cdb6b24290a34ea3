/*
 * Follows coins from a daily mission to a purchase of AI turns. The first test reports a finished
 * action and claims the mission from the missions dialog, first as a guest and then as the stored
 * user. It then spends the reward on AI turns and tries the same purchase again with nothing left.
 * The second test checks that cancelJobs drops the callbacks of earlier reports while later
 * reports are still answered.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.user.AuthService
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.api.reward.RewardRequests
import mobi.belmevex.easygerman.fragment.bottomsheet.AIPaymentsBSDF
import mobi.belmevex.easygerman.fragment.dialog.RewardMissionDF
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rewards.RewardQuestManager

/** A mission is counted, then claimed for its coins (a guest is asked to sign in), and the coins buy AI turns (not beyond the balance). */
@RunWith(RobolectricTestRunner::class)
class RewardJobsTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun aMissionIsClaimedAndItsCoinsSpent() {
        val user = AuthService().registerWithEmail("cara@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }
        val token = user.rememberToken
        val requests = RewardRequests()
        // Counted as the exam screen reports a finished reading exam.
        var counted = ""
        // The callback receives the server's answer, which must be "ok". The wait ends as soon as
        // any answer has arrived.
        RewardQuestManager.reportAction(token, "", 1, "complete_1_goethe_reading_exam") { counted = it }
        settle { counted.isNotEmpty() }
        assertEquals("ok", counted)
        // The missions dialog is built from the list the server returns for this user.
        val missions = requests.fetchMissionDaily(token, "")!!.execute().body()!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val missionsDialog = RewardMissionDF.newInstance(missions)
        missionsDialog.show(host.supportFragmentManager, "missions")
        settle { missionsDialog.view != null }
        val rv = missionsDialog.binding.rv
        // A RecyclerView creates view holders only for laid-out rows. The list is therefore
        // measured at 1080 wide and up to 4000 high, then laid out, before a row's holder is
        // looked up.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 4000)
        AccountTestSupport.pass(1000)
        // The row is found by the mission's action key, not by a fixed position. If the key is
        // missing, indexOfFirst gives -1 and the holder lookup below fails.
        val row = missions.indexOfFirst { it.keyAction == "complete_1_goethe_reading_exam" }
        val claim = rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(mobi.belmevex.easygerman.R.id.btn_claim)
        // A guest's claim is answered with the sign-in prompt, which opens sign-in.
        prefs.saveUser(null)
        claim.performClick()
        AccountTestSupport.pass(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AccountTestSupport.pass(1000)
        assertEquals(SignInActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // The guest's claim must leave the balance at 0.
        assertEquals(0, prefs.getNumberDiamonds())

        prefs.saveUser(user)
        claim.performClick()
        // A claim by the stored user pays 20 coins into the local balance.
        settle { prefs.getNumberDiamonds() == 20 }
        assertEquals(20, prefs.getNumberDiamonds())

        // ai_turns_10 is taken from the first catalogue group. The test expects it to cost exactly
        // the 20 coins just earned.
        val item = requests.fetchRewardItems(token, "en")!!.execute().body()!![0].items!!.first { it.id == "ai_turns_10" }
        val sheet = AIPaymentsBSDF.newInstance(item)
        sheet.show(host.supportFragmentManager, "ai")
        settle { sheet.view != null }
        AccountTestSupport.pass(1000)
        sheet.view!!.findViewById<android.view.View>(mobi.belmevex.easygerman.R.id.btn_buy_with).performClick()
        // The purchase spends all 20 coins and adds 10 AI turns. The description must end with the
        // count text for 10, and the server balance read by a fresh login must also be 0.
        settle { prefs.getNumberDiamonds() == 0 }
        assertEquals(0, prefs.getNumberDiamonds())
        assertEquals(10, prefs.getAiTurns())
        assertTrue(sheet.view!!.findViewById<android.widget.TextView>(mobi.belmevex.easygerman.R.id.tv_description).text
            .endsWith(host.getString(mobi.belmevex.easygerman.R.string.ai_turns_count, 10)))
        assertEquals(0, AuthService().loginWithEmail("cara@example.org", "secret1", "d").blockingGet().numberDiamonds)

        // A second sheet with the same item meets a balance of 0 and must be refused with the
        // not-enough-money toast.
        val again = AIPaymentsBSDF.newInstance(item)
        again.show(host.supportFragmentManager, "again")
        settle { again.view != null }
        AccountTestSupport.pass(1000)
        again.view!!.findViewById<android.view.View>(mobi.belmevex.easygerman.R.id.btn_buy_with).performClick()
        val notEnough = host.getString(mobi.belmevex.easygerman.R.string.msg_exchange_not_enough_money)
        settle { org.robolectric.shadows.ShadowToast.showedToast(notEnough) }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(notEnough))
    }

    @Test
    fun reportsOfAClosedScreenAnswerNothingAndLaterReportsDo() {
        val token = AuthService().registerWithEmail("dora@example.org", "en", "secret1").blockingGet().rememberToken
        val answered = mutableListOf<String>()
        RewardQuestManager.reportAction(token, "", 1, "complete_1_goethe_reading_exam") { answered += "first" }
        RewardQuestManager.reportAction(token, "", 1, "complete_1_goethe_reading_exam") { answered += "second" }
        // Cancelling right after the two reports means their callbacks must never run. A report
        // made afterwards is still answered, so answered ends up holding only "after".
        RewardQuestManager.cancelJobs()
        RewardQuestManager.reportAction(token, "", 1, "complete_1_goethe_reading_exam") { answered += "after" }
        settle { "after" in answered }
        assertEquals(listOf("after"), answered)
    }
}
