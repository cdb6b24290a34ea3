/*
 * Downloads the English offline dictionary through OfflineDictionaryDF, then removes network
 * capabilities so that searches run without the network. offlineWithEnglish does this in order,
 * waiting for the download's loading dialog to report success before going offline. The tests then
 * search "Buch" and "verb" and check the words, examples and grammar tabs.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.adapter.dictionnary.GrammarAdapter
import mobi.belmevex.easygerman.fragment.OfflineDictionaryDF
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.shownWords
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class OfflineDictionaryTest {
    @Before
    fun setUp() = DictionaryTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aDownloadedDictionaryIsSearchedOffline() {
        val main = offlineWithEnglish()
        main.searchView.setQuery("Buch", true)

        assertEquals("Buch", shownWords(main).first())
        // The examples tab lists the one matching example once, above its load-more row.
        val examples = DictionaryTestSupport.tab<MauCauFragment>(main).recyclerView
        waitFor { (examples.adapter?.itemCount ?: 0) > 1 }
        // Exactly two rows are expected: the one example and the load-more row.
        assertEquals(2, examples.adapter!!.itemCount)
    }

    @Test
    fun eachGrammarFoundOfflineShowsItsOwnContents() {
        val main = offlineWithEnglish()
        main.searchView.setQuery("verb", true)

        val grammar = DictionaryTestSupport.tab<NguPhapFragment>(main).recyclerView.adapter as GrammarAdapter
        // Two grammars match "verb". Each must carry a single contents entry of its own, checked
        // in list order.
        waitFor { grammar.listGrammar.size == 2 }
        assertEquals(listOf("ich gehe, du gehst, er geht, wir gehen, ihr geht, sie gehen", "Das Präfix steht am Satzende: Ich rufe dich an."),
            grammar.listGrammar.map { it.contentsResults!!.single().grammarString })
    }

    /** The main screen, with the English offline dictionary downloaded and the device then offline. */
    private fun offlineWithEnglish(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = OfflineDictionaryDF()
        sheet.show(main.supportFragmentManager, "offline")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out at a large size so that every row gets a view holder.
        // findViewHolderForAdapterPosition returns null for rows not laid out, and the !! would
        // then throw.
        languages.measure(0, 0); languages.layout(0, 0, 1000, 4000)
        // Each row's item view is a TextView, and the one reading "English" is picked.
        val english = (0 until languages.adapter!!.itemCount).map { languages.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it as android.widget.TextView).text == "English" }
        english.performClick()
        // Closing the sheet after picking a language starts the download that the wait below
        // follows.
        sheet.requireView().findViewById<View>(R.id.closeBtn).performClick()
        // Passes only when the LoadingDialog's status text equals the success string; waitFor
        // gives up and fails after about 10 seconds.
        waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.view.LoadingDialog)?.findViewById<android.widget.TextView>(R.id.tv_download_status)?.text == context.getString(R.string.success) }

        val cm = context.getSystemService(ConnectivityManager::class.java)
        // An empty NetworkCapabilities on the active network leaves it with no internet
        // capability, so the app sees the device as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        return main
    }
}
