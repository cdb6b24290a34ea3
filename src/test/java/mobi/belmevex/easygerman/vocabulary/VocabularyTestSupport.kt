package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import androidx.work.impl.WorkManagerImpl
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity
import mobi.belmevex.easygerman.adapter.WordReviewAdapter
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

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

    /**
     * Drops a WorkManager an earlier test's application left in WorkManager's statics (it would run on that one's
     * database); the next use starts one from this application's configuration (AnalyticsApp).
     */
    fun resetWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /** The words the word list screen shows. */
    fun words(activity: WordsActivity) =
        (activity.findViewById<RecyclerView>(R.id.recycler_list).adapter as WordReviewAdapter).getItems().map { it.word }

    /** The laid-out row at [position] of [list]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Answers the sort game's word: taps the letter tiles in the order that spells [word] (without running its
     * clock), checks it and goes on from the answer sheet (unless [goOn] is false).
     */
    fun answerSortWord(game: SortWordActivity, word: String, goOn: Boolean = true) {
        val tiles = game.findViewById<FlexboxLayout>(R.id.layout_words)
        val used = mutableSetOf<Int>()
        for (letter in word) {
            val index = (0 until tiles.childCount).first { it !in used && tiles.getChildAt(it).findViewById<TextView>(R.id.tv_char).text == letter.toString() }
            used.add(index)
            tiles.getChildAt(index).findViewById<TextView>(R.id.tv_char).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        game.findViewById<View>(R.id.btn_check).performClick()
        settle()
        if (goOn) game.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btn_action).performClick()
    }
}
