/*
 * Exercises the study reminder from its settings sheet, through WorkManager, to the notification
 * it posts. saveReminder opens the settings, opens the time picker from them, confirms, submits
 * and then reads the single unique work named for the reminder. params builds worker parameters so
 * that workers can be run directly without scheduling. Notification permission is granted before
 * WorkManager starts, and the last test rebuilds the host while the picker is open.
 */
package account

import account.AccountTestSupport.app
import account.AccountTestSupport.prefs
import account.AccountTestSupport.settle
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.notification.NotificationSettingsBSDF
import mobi.belmevex.easygerman.fragment.notification.TimePickerBSDF
import mobi.belmevex.easygerman.util.iap.FlashSaleNotificationWorker
import mobi.belmevex.easygerman.util.notification.StudyReminderWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** The reminder settings schedule the daily study reminder, and the reminder shows a notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobTest {
    @Before
    fun setUp() {
        AccountTestSupport.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AccountTestSupport.startWorkManager()
    }

    @After
    fun tearDown() = AccountTestSupport.stop()

    /** Opens the reminder settings, picks the time (turning the reminder off first if [off]) and saves. */
    private fun saveReminder(off: Boolean): WorkInfo {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = NotificationSettingsBSDF.newInstance()
        settings.show(host.supportFragmentManager, "settings")
        settle { settings.view != null }
        // Clicking the reminder group opens the time picker as a child of the settings sheet, so
        // the test looks for it in the child fragment manager.
        settings.view!!.findViewById<View>(R.id.checkbox_group).performClick()
        settle { settings.childFragmentManager.fragments.any { it is TimePickerBSDF && it.view != null } }
        val picker = settings.childFragmentManager.fragments.first { it is TimePickerBSDF }
        // The toggle is clicked only when off is set. The test that passes off = true first
        // enables the reminder, so one click turns it off.
        if (off) picker.view!!.findViewById<View>(R.id.reminder_toggle).performClick()
        picker.view!!.findViewById<View>(R.id.button_confirm).performClick()
        settings.view!!.findViewById<View>(R.id.submit_button).performClick()
        // single() throws until exactly one work item exists under the unique name.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("study_reminder_notification").get().single() }
        // Kotlin reads this as (state != ENQUEUED) == off. For off = false it waits for ENQUEUED,
        // and for off = true it waits for any other state, such as CANCELLED. runCatching turns a
        // missing work item into false, so polling goes on.
        settle { runCatching { work().state != WorkInfo.State.ENQUEUED == off }.getOrDefault(false) }
        return work()
    }

    /**
     * Builds parameters with a random id, empty input data, no tags, a run attempt count of 1 and
     * a new single-thread executor. The progress and foreground updaters return futures that
     * nothing completes.
     */
    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create() }, { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create() })
    }

    @Test
    fun turningTheReminderOffCancelsIt() {
        prefs.setReminderEnabled(true)
        assertEquals(WorkInfo.State.CANCELLED, saveReminder(off = true).state)
        assertEquals(false, prefs.isReminderEnabled())
    }

    @Test
    fun aReminderIsScheduledAndShown() {
        val reminder = saveReminder(off = false)
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        // WorkManager tags each request with its worker's class name, which ties the queued work
        // to StudyReminderWorker.
        assertTrue(reminder.tags.contains(StudyReminderWorker::class.java.name))

        // doWork runs directly on the test thread, so its notification is posted before the next
        // line reads the shadow notification manager.
        StudyReminderWorker(app, params()).doWork()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
    }

    @Test
    fun aFlashSaleReminderWithoutASaleLevelShowsNoBlankNotification() {
        // startWork returns a future, so the test waits until it is done. No sale level is stored,
        // and the worker must still succeed while posting nothing.
        val run = FlashSaleNotificationWorker(app, params()).startWork()
        settle { run.isDone }
        assertTrue(run.get() is ListenableWorker.Result.Success)
        assertEquals(0, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
    }

    @Test
    fun turningTheScreenWhileTheTimePickerShowsKeepsTheSettings() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fun settings() = host.get().supportFragmentManager.findFragmentByTag("settings")
        fun pickerShown() = settings()!!.childFragmentManager.fragments.any { it is TimePickerBSDF }
        NotificationSettingsBSDF.newInstance().show(host.get().supportFragmentManager, "settings")
        settle { settings()?.view != null }
        settings()!!.requireView().findViewById<View>(R.id.checkbox_group).performClick()
        settle { pickerShown() }

        // recreate destroys and rebuilds the host. The settings dialog is then found again by its
        // tag, because the fragment instance is a new one.
        host.recreate()
        // The recreated picker, which has nothing to report its time to, closes; the settings stay open.
        settle { settings()?.view != null && !pickerShown() }
        assertTrue(settings()?.view != null && !pickerShown())
    }
}
