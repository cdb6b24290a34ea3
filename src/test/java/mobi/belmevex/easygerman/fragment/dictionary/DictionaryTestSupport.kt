package mobi.belmevex.easygerman.fragment.dictionary

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter
import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase
import mobi.belmevex.easygerman.news.NewsTestSupport
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Stub server on, device online (or not), and the words tab of the dictionary shown in [activity]. */
object DictionaryTestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun start(online: Boolean = true) {
        StubServer.start()
        // The offline dictionary helper lives for the process; each test has its own app (and data folder).
        DictionarySQLiteDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.run { (get(null) as? DictionarySQLiteDatabase)?.close(); set(null, null) }
        DictionarySQLiteDatabase.getInstance(context, "deen.db")
        NewsTestSupport.setOnline(online)
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    fun dictionary(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DictionaryFragment>().single()

    inline fun <reified T> tab(activity: FragmentActivity): T = dictionary(activity).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The words the words tab shows, once it shows any. */
    fun shownWords(activity: FragmentActivity): List<String> {
        val words = tab<TuVungFragment>(activity)
        waitFor { (words.recyclerView.adapter as? TuVungAdapter)?.wordList?.isNotEmpty() == true }
        return (words.recyclerView.adapter as TuVungAdapter).wordList.map { it.word }
    }

    /** The headword of the first word of the word's own entry (DetailActivity), once it shows one. */
    fun headword(activity: FragmentActivity): String {
        waitFor { activity.findViewById<android.widget.TextView>(mobi.belmevex.easygerman.R.id.title_text_16) != null }
        return activity.findViewById<android.widget.TextView>(mobi.belmevex.easygerman.R.id.title_text_16).text.toString()
    }
}
