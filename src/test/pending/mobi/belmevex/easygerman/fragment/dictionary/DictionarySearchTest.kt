package mobi.belmevex.easygerman.fragment.dictionary

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class DictionarySearchTest {
    @Before
    fun setUp() {
        StubServer.start()
        com.yariksoffice.lingver.Lingver.init(ApplicationProvider.getApplicationContext(), java.util.Locale.ENGLISH) // LOCAL until AnalyticsApp lands
        com.raizlabs.android.dbflow.config.FlowManager.init(com.raizlabs.android.dbflow.config.FlowConfig.Builder(ApplicationProvider.getApplicationContext()).addDatabaseConfig(com.raizlabs.android.dbflow.config.DatabaseConfig.builder(mobi.belmevex.easygerman.database.WordReviewDao::class.java).databaseName("wordsreview").build()).addDatabaseHolder(com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder::class.java).build()) // LOCAL
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun searchShowsMatchingWordsInEachTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dictionary = activity.supportFragmentManager.fragments.filterIsInstance<DictionaryFragment>().single()
        val tabs = dictionary.childFragmentManager.fragments

        activity.searchView.setQuery("gehen", true)

        val words = tabs.filterIsInstance<TuVungFragment>().single()
        waitFor { (words.recyclerView.adapter as? mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter)?.wordList?.isNotEmpty() == true }
        val adapter = words.recyclerView.adapter as mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter
        assertEquals("gehen", adapter.wordList.first().word)
        for (tab in listOf(MauCauFragment::class.java, NguPhapFragment::class.java, HinhAnhFragment::class.java)) {
            val fragment = tabs.filterIsInstance(tab).single()
            waitFor { (fragment.recyclerView.adapter?.itemCount ?: 0) > (if (tab == HinhAnhFragment::class.java) 0 else 1) }
        }
    }
}
