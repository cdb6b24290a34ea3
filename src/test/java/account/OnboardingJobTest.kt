/*
 * Runs OnboardingActivity under Robolectric page by page, from the language list through the
 * feature review, four polls, sign-in and set-up. On each page it taps the first answer and then
 * the button that goes forward. At the end it checks that the main screen is started, that
 * onboarding is marked as seen and how many answers the stub server recorded.
 */
package account

import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.onboarding.OnboardingActivity
import mobi.belmevex.easygerman.fragment.authentication.SetupCompleteFragment
import mobi.belmevex.easygerman.fragment.authentication.SignInFragment
import mobi.belmevex.easygerman.fragment.onboarding.FeatureReviewFragment
import mobi.belmevex.easygerman.fragment.onboarding.SelectLanguageFragment
import mobi.belmevex.easygerman.fragment.onboarding.childpoll.PollsQuestionFragment1
import mobi.belmevex.easygerman.fragment.onboarding.childpoll.PollsQuestionFragment2
import mobi.belmevex.easygerman.fragment.onboarding.childpoll.PollsQuestionFragment3
import mobi.belmevex.easygerman.fragment.onboarding.childpoll.PollsQuestionFragment4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first start's pages, language to set-up, end on the main screen with the answers sent. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    @Before
    fun setUp() = AccountTestSupport.start()

    @After
    fun tearDown() = AccountTestSupport.stop()

    private lateinit var activity: OnboardingActivity

    /**
     * Waits until the container holds a fragment of the given type with its view made, then lets 1
     * s of clock pass so the page's throttled buttons take taps.
     */
    private fun page(type: Class<out Fragment>): View {
        settle { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { type.isInstance(it) && it.view != null } == true }
        AccountTestSupport.pass(1000)
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.view!!
    }

    private fun tapRow(list: RecyclerView) {
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring the list at 1080 wide and up to 4000 high and laying it out makes it bind
        // rows; without this layout pass findViewHolderForAdapterPosition(0) finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun tap(view: View, id: Int) = view.findViewById<View>(id).performClick()

    @Test
    fun onboardingEndsOnTheMainScreen() {
        activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        page(SelectLanguageFragment::class.java).let { tapRow(it.findViewById(R.id.recycler_view)); tap(it, R.id.confirm_button) }
        tap(page(FeatureReviewFragment::class.java), R.id.continue_button)
        // Choosing the first language row stores the language code de.
        assertEquals("de", prefs.getCurrentLanguageCode())
        for (poll in listOf(PollsQuestionFragment1::class.java, PollsQuestionFragment2::class.java)) {
            // Another second passes between choosing an answer and tapping Next on each poll.
            page(poll).let { tapRow(it.findViewById(R.id.rv_answers)); AccountTestSupport.pass(1000); tap(it, R.id.btn_next) }
        }
        page(PollsQuestionFragment3::class.java).let {
            val answers = it.findViewById<ViewGroup>(R.id.answers_container)
            settle { answers.childCount > 0 }
            ((answers.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
            AccountTestSupport.pass(1000)
            tap(it, R.id.next_button)
        }
        page(PollsQuestionFragment4::class.java).let { tapRow(it.findViewById(R.id.rv_answers)); AccountTestSupport.pass(1000); tap(it, R.id.btn_next) }
        tap(page(SignInFragment::class.java), R.id.continue_button)
        tap(page(SetupCompleteFragment::class.java), R.id.continue_button)
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(prefs.hasSeenOnboarding())
        // ANSWERS is a private static list in the stub server's routes, read by reflection; this
        // run must leave five entries in it.
        assertEquals(5, server.AccountRoutes::class.java.getDeclaredField("ANSWERS").apply { isAccessible = true }.get(null).let { (it as List<*>).size })
    }

    @Test
    fun theSecondIntroPageNamesItsLessonsPicture() {
        activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        page(SelectLanguageFragment::class.java).let { tapRow(it.findViewById(R.id.recycler_view)); tap(it, R.id.confirm_button) }
        val review = page(FeatureReviewFragment::class.java)
        // Moving the pager to index 1 must set the title to the first lesson string.
        review.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        assertEquals(review.context.getString(R.string.onboard_text_lesson_1), review.findViewById<TextView>(R.id.title_text).text.toString())
    }
}
