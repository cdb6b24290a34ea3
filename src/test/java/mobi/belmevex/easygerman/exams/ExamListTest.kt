/*
 * Drives the exam tab inside MainActivity with Robolectric against StubServer. The tab is opened
 * by posting a NAVIGATE_TAB event, the test waits for the skill rows, taps them and then reads the
 * intent the activity would have started. The test object subscribes to EventBus and records every
 * event type it receives, so a test can wait for UPGRADE_PREMIUM. setUp starts the server and the
 * app before registering, and tearDown undoes these steps in reverse order.
 */
package mobi.belmevex.easygerman.exams

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import adapter.GrammarLevelAdapter
import adapter.SkillHistoryAdapter
import com.android.billingclient.api.BillingClient
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.activity.exam.TelcGrammarListActivity
import mobi.belmevex.easygerman.fragment.dialog.DialogOneMonthDF
import mobi.belmevex.easygerman.fragment.home.ExamsFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import server.StubServer

/** The exam tab: the exams of a level, starting a skill, the premium skill, the telc switch, the grammar levels, the one-month offer. */
@RunWith(RobolectricTestRunner::class)
class ExamListTest {
    private val events = ArrayList<EventType>()
    /**
     * EventBus calls this for each EventMessage posted while the test is registered; only the type
     * is kept, and the tests poll the list with waitUntil.
     */
    @Subscribe fun onEvent(event: EventMessage) { events.add(event.type) }

    /**
     * The stub server has to be up before startApp so that the app's first requests reach it; the
     * subscriber is registered last.
     */
    @Before fun setUp() { StubServer.start(); startApp(); EventBus.getDefault().register(this) }
    /**
     * Unregistering before the server stops keeps late events from landing in this test's list.
     */
    @After fun tearDown() { EventBus.getDefault().unregister(this); StubServer.stop() }

    /** The exam tab as the main screen opens it ("test"): the first level's page loads with the tab. */
    private fun examTab(): AppCompatActivity {
        // setup() takes MainActivity through create, start and resume; only then is the event
        // posted that switches to the exam tab.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(EventMessage(EventType.NAVIGATE_TAB, "test"))
        return activity
    }

    /** The skill rows of the shown level page. */
    private fun skills(activity: AppCompatActivity): RecyclerView {
        // Three rows is what the stub server serves for the first level, and isShown excludes
        // lists that exist but are not on screen.
        waitUntil { activity.window.decorView.all<RecyclerView>().any { it.adapter is SkillHistoryAdapter && it.childCount == 3 && it.isShown } }
        // The start buttons ignore taps within 600 ms of the clock's start (a device has been up longer).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return activity.window.decorView.all<RecyclerView>().first { it.adapter is SkillHistoryAdapter && it.isShown }
    }

    @Test
    fun theExamsOfALevelAreListedAndStarted() {
        val activity = examTab()
        val rows = skills(activity)
        // The first row's info text comes from the stub data: 2 questions and 10 minutes.
        assertEquals("2 questions | 10 Minutes", rows.getChildAt(0).findViewById<TextView>(R.id.text_info).text.toString())
        // The third skill is premium, so its lock shows for this user, who is not signed in.
        assertTrue(rows.getChildAt(2).findViewById<View>(R.id.image_lock).isShown)

        // Starting a skill happens asynchronously, so the started intent is polled for rather than
        // read right away.
        rows.getChildAt(1).findViewById<View>(R.id.card_feature).performClick()
        var intent: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ExamQuestionActivity::class.java.name, intent!!.component!!.className)
        // The intent carries exam 1, skill 2 and 20 minutes, while the first row showed 10
        // minutes.
        assertEquals(1, intent!!.getIntExtra("ID_EXAM", 0))
        assertEquals(2, intent!!.getIntExtra("ID_SKILL", 0))
        assertEquals(20, intent!!.getIntExtra("TIME_TEST", 0))
    }

    @Test
    fun thePremiumSkillAsksAFreeUserToUpgrade() {
        val activity = examTab()
        // When a free user taps the premium third skill, an UPGRADE_PREMIUM event is posted and no
        // screen is started.
        skills(activity).getChildAt(2).findViewById<View>(R.id.card_feature).performClick()
        waitUntil { EventType.UPGRADE_PREMIUM in events }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aGrammarLevelOpensItsTopics() {
        // A non-premium user is signed in before the tab is built, so the grammar levels load for
        // a signed-in account.
        VocabularyTestSupport.signIn(ApplicationProvider.getApplicationContext(), premium = false)
        val activity = examTab()
        // The stub serves two grammar levels. Tapping the first one starts its topic list at once,
        // with LEVEL_EXAM 1.
        waitUntil { activity.window.decorView.all<RecyclerView>().any { it.adapter is GrammarLevelAdapter && it.childCount == 2 } }
        activity.window.decorView.all<RecyclerView>().first { it.adapter is GrammarLevelAdapter }.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TelcGrammarListActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("LEVEL_EXAM", 0))
    }

    @Test
    fun theTelcSwitchListsTheTelcExams() {
        val activity = examTab()
        skills(activity)
        // tab_second in the single ExamsFragment switches the list to telc, and skills() then
        // waits for the new rows to appear.
        activity.supportFragmentManager.fragments.filterIsInstance<ExamsFragment>().single().requireView().findViewById<View>(R.id.tab_second).performClick()
        skills(activity).getChildAt(1).findViewById<View>(R.id.card_feature).performClick()
        var intent: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals("telc", intent!!.getStringExtra("TYPE_EXAM"))
        // The telc exam of the first level has id 101, and its intent also carries the provider
        // "telc".
        assertEquals(101, intent!!.getIntExtra("ID_EXAM", 0))
    }

    @Test
    fun theOneMonthOfferShowsItsPriceAndStaysUnpaid() {
        // The tracker's loaded flag is awaited before the tab opens, and the one-month dialog is
        // expected to appear after that without any tap.
        waitUntil { AnalyticsApp.getInstance()!!.getTracker().loaded }
        val activity = examTab()
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogOneMonthDF && it.view != null } }
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<DialogOneMonthDF>().single().requireView()
        // The price label is filled in asynchronously, so the test waits for text before comparing
        // it with €4.99.
        waitUntil { offer.findViewById<TextView>(R.id.fourth_label).text.isNotEmpty() }
        assertEquals("€4.99", offer.findViewById<TextView>(R.id.fourth_label).text.toString())
        // A second of main-looper time passes before the buy tap, as in skills().
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        offer.text(activity.getString(R.string.buy_now)).performClick()
        // The billing flow ends with USER_CANCELED on the network monitor's error state, so the
        // stored user is still not premium.
        waitUntil { AnalyticsApp.getInstance()!!.networkMonitor!!.errorState.value == BillingClient.BillingResponseCode.USER_CANCELED }
        assertFalse(AppPreferences(activity, "eup.mobi.germannews").getUser().isUserPremium)
    }
}
