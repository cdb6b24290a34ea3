package mobi.belmevex.easygerman.pronunciation

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.practice.PronunciationResultsActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.fragment.pronunciations.PronunciationAnalysisFragment
import mobi.belmevex.easygerman.fragment.pronunciations.PronunciationResultsFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.recognize.PronunciationData
import mobi.belmevex.easygerman.news.NewsTestSupport
import mobi.belmevex.easygerman.news.NewsTestSupport.context
import mobi.belmevex.easygerman.news.NewsTestSupport.prefs
import mobi.belmevex.easygerman.viewmodel.PronunciationViewModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class PronunciationTest {
    private val sentence = "Guten Morgen"

    @Before
    fun setUp() {
        NewsTestSupport.start()
        record()
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * The recorder's file of sentence 0. Robolectric has no microphone or AAC decoder: the
     * samples the device's decoder would read from it (0.8 s of a voice-like tone, 16 kHz mono)
     * are handed to its MediaExtractor.
     */
    private fun record() {
        val path = "${context.filesDir.absolutePath}/AudioRecording0.m4a"
        File(path).writeBytes(byteArrayOf(0))
        val pcm = ByteBuffer.allocate(12800 * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 12800) pcm.putShort((8000 * sin(i * 0.2)).toInt().toShort())
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1), pcm.array())
    }

    /** The practice screen's score button for sentence 0, tapped; the page shares its activity's view model. */
    private fun tapScore(): Pair<AppCompatActivity, PronunciationViewModel> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PronunciationAnalysisFragment().apply { setData(PronunciationData(0, sentence)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        NewsTestSupport.idle(1000)
        activity.findViewById<View>(R.id.container).performClick()
        NewsTestSupport.idle(1000)
        return activity to ViewModelProvider(activity)[PronunciationViewModel::class.java]
    }

    @Test
    fun aRecordingIsScoredAndTheResultsShowTheScore() {
        NewsTestSupport.signIn()
        val viewModel = tapScore().second
        NewsTestSupport.waitFor { viewModel.result.value != null }
        val result = viewModel.result.value!!
        assertEquals(listOf("Guten", "Morgen"), result.wordResults!!.map { it.word })
        assertTrue(result.accuracyScore!! >= 80)

        AnalyticsApp.getInstance()!!.getTracker().wordLevels[0] = result
        val screen = Robolectric.buildActivity(PronunciationResultsActivity::class.java,
            Intent(context, PronunciationResultsActivity::class.java).putStringArrayListExtra("listContentNews", arrayListOf(sentence))).setup().get()
        val overall = (result.accuracyScore!!.toInt() * 2 + result.pronunciationScore!!.toInt() * 2 + result.fluencyScore!!.toInt()) / 5
        assertEquals("$overall%", screen.findViewById<TextView>(R.id.secondText).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.constraintLayout).visibility)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PronunciationResultsFragment().apply { setData(result) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(sentence, host.findViewById<TextView>(R.id.level_text).text.toString())
    }

    @Test
    fun aSentenceIsRecordedAgainOnTheResultsScreen() {
        shadowOf(AnalyticsApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(PronunciationResultsActivity::class.java,
            Intent(context, PronunciationResultsActivity::class.java).putStringArrayListExtra("listContentNews", arrayListOf(sentence))).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.imageFirst).visibility)
        val record = { NewsTestSupport.holders(screen.findViewById(R.id.recycler_view)).single().itemView.findViewById<View>(R.id.record_button) }
        record().performClick()
        NewsTestSupport.idle()
        assertTrue(record().isSelected)
        record().performClick()
        NewsTestSupport.idle()
        assertFalse(record().isSelected)
    }

    @Test
    fun aGuestIsAskedToSignInAndNothingIsSent() {
        val viewModel = tapScore().second
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        NewsTestSupport.idle()
        assertEquals(SignInActivity::class.java.name, shadowOf(AnalyticsApp.getInstance()).nextStartedActivity.component!!.className)
        assertFalse(viewModel.result.isInitialized)
    }

    @Test
    fun withoutCreditsNothingIsSent() {
        NewsTestSupport.signIn()
        prefs.setPronunciationCredits(0)
        val viewModel = tapScore().second
        assertEquals(context.getString(R.string.not_enough_pro), ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.result.isInitialized)
    }
}
