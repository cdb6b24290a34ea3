/*
 * Checks that the app's start-up work schedules an expiry reminder only for a premium plan that
 * ends soon. A user with two end times is stored, start-up runs, and then the unique work for each
 * plan is read back from WorkManager by name. Only the plan that ends soon should be queued.
 */
package account

import account.AccountTestSupport.app
import account.AccountTestSupport.prefs
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import mobi.belmevex.easygerman.model.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.AppInitializer

/** At the app's start, a premium plan ending within a week schedules its "expired" reminders. */
@RunWith(RobolectricTestRunner::class)
class PremiumExpiryJobTest {
    @Before
    fun setUp() {
        AccountTestSupport.start()
        AccountTestSupport.startWorkManager()
    }

    @After
    fun tearDown() = AccountTestSupport.stop()

    @Test
    fun anExpiryWithinAWeekIsScheduledAtStart() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The standard plan ends 3 days from now and the AI plan 30 days from now. With a week as
        // the limit, only the standard reminder qualifies, so the AI name must have no work at
        // all.
        prefs.saveUser(Gson().fromJson("""{"premium_expired":${now + 3 * day},"premium_ai_expired":${now + 30 * day}}""", User::class.java))
        AppInitializer.init(app)
        val state = { name: String -> WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state } }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), state("notify_premium_expired_standard"))
        assertEquals(emptyList<WorkInfo.State>(), state("notify_premium_expired_ai"))
    }
}
