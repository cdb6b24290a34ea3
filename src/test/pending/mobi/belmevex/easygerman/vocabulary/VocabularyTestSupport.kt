package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration
import java.util.concurrent.Executors

/** What the vocabulary tests share: a signed-in user, WorkManager, and waiting for the screens. */
object VocabularyTestSupport {
    const val TOKEN = "token-anna"

    /** Runs the main thread's due work (animations included) until [done] or about 5 s pass. */
    fun settle(done: () -> Boolean = { false }) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    fun signIn(context: Context, premium: Boolean) {
        StubServer.start()
        StubServer.signIn(TOKEN, 7, "Anna")
        AppPreferences(context, "eup.mobi.germannews")
            .saveUser(User.create("""{"id":7,"name":"Anna","remember_token":"$TOKEN","is_premium":$premium}"""))
    }

    /** The app starts WorkManager from the manifest's startup provider, which Robolectric does not run. */
    fun startWorkManager(context: Context) {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** The laid-out row at [position] of [list]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
