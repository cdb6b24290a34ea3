/*
 * Checks pronunciation scoring under Robolectric with faked recordings. record writes a
 * placeholder file for a sentence position and registers decoded samples for that path with
 * ShadowMediaExtractor, so the app reads audio without a real decoder. practice builds the
 * practice screen with two sentences, and tapScore taps the score button and returns the
 * activity-scoped PronunciationViewModel. The tests cover several paths: a signed-in user scoring
 * both sentences and seeing the weighted average on the results screen, re-recording on the
 * results screen, a guest being sent to sign-in, and a user with zero credits. In the last two
 * cases, the view model's result is checked to be still unset, meaning nothing was scored.
 */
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
import mobi.belmevex.easygerman.activity.practice.PronunciationPracticeActivity
import mobi.belmevex.easygerman.activity.practice.PronunciationResultsActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse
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
    /**
     * The list is passed as the "listContentNews" extra to both screens; sentence is its first
     * entry.
     */
    private val sentences = arrayListOf("Guten Morgen", "Die Kinder spielen")
    private val sentence = sentences[0]

    @Before
    fun setUp() {
        NewsTestSupport.start()
        // Only position 0 is faked here; the two-sentence test adds position 1 itself.
        record(0)
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * The recorder's file of a sentence. Robolectric has no microphone or AAC decoder: the
     * samples the device's decoder would read from it (0.8 s of a voice-like tone, 16 kHz mono)
     * are handed to its MediaExtractor.
     */
    private fun record(position: Int) {
        // The position is part of the file name, so record(1) stands for the second sentence's
        // recording.
        val path = "${context.filesDir.absolutePath}/AudioRecording$position.m4a"
        // A single byte is enough to make the file exist; the audio itself comes from the
        // extractor shadow.
        File(path).writeBytes(byteArrayOf(0))
        // 12800 samples at 16 kHz is 0.8 s. Each sample is a 16-bit little-endian short, so the
        // buffer is 25600 bytes.
        val pcm = ByteBuffer.allocate(12800 * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The sine advances 0.2 rad per sample, a period of about 31.4 samples, which is roughly
        // 509 Hz at 16 kHz. Its peak of 8000 stays well inside the short range of ±32767.
        for (i in 0 until 12800) pcm.putShort((8000 * sin(i * 0.2)).toInt().toShort())
        // The track is keyed by the same path, so an extractor opened on that file gets this AAC
        // format and these raw samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1), pcm.array())
    }

    /** The practice screen of an article's sentences. */
    private fun practice(): AppCompatActivity = Robolectric.buildActivity(PronunciationPracticeActivity::class.java,
        Intent(context, PronunciationPracticeActivity::class.java).putStringArrayListExtra("listContentNews", sentences)).setup().get()

    /** The chosen sentence's score button, tapped; the page shares its activity's view model. */
    private fun tapScore(screen: AppCompatActivity): PronunciationViewModel {
        screen.findViewById<View>(R.id.container).performClick()
        NewsTestSupport.idle(1000)
        // Asking the provider for the screen's view model returns the instance already held by the
        // activity, not a new one.
        return ViewModelProvider(screen)[PronunciationViewModel::class.java]
    }

    @Test
    fun twoRecordingsAreScoredOnThePagesAndAveragedOnTheResults() {
        NewsTestSupport.signIn()
        // The second sentence needs its own fake recording before the screen is built.
        record(1)
        val screen = practice()
        // For each index, the test selects the sentence's row, scores it, waits until level_text
        // shows that sentence, then reads the score shown.
        val shown = sentences.indices.map { i ->
            NewsTestSupport.holders(screen.findViewById(R.id.recycler_view))[i].itemView.performClick()
            NewsTestSupport.idle()
            tapScore(screen)
            NewsTestSupport.waitFor { screen.findViewById<TextView>(R.id.level_text)?.text.toString() == sentences[i] }
            screen.findViewById<TextView>(R.id.score_text).text.toString()
        }
        // The tracker's wordLevels map holds each scored response keyed by sentence index; the
        // expected texts are computed from it.
        val scores = AnalyticsApp.getInstance()!!.getTracker().wordLevels
        // Accuracy counts twice, and the total is truncated to Int before the integer division by
        // 5. For example, accuracy 80, pronunciation 70, completeness 90 and fluency 60 give
        // 160+70+90+60 = 380, so 76%; a total of 384 also gives 76%.
        assertEquals(sentences.indices.map { val r = scores[it]!!; "${(r.accuracyScore!! * 2 + r.pronunciationScore!! + r.completenessScore!! + r.fluencyScore!!).toInt() / 5}%" }, shown)
        // The two fake recordings must score differently, so showing the first result on both
        // pages would fail.
        assertTrue(shown.toString(), shown[0] != shown[1])
        // After the two scorings, the remaining-score subtitle is expected to read 1.
        assertEquals(context.getString(R.string.remaining_pronunciation_score, "1"), screen.findViewById<TextView>(R.id.subtitle_text_12).text.toString())

        screen.findViewById<View>(R.id.results_button).performClick()
        // The results screen is built from the intent the results button started.
        val results = Robolectric.buildActivity(PronunciationResultsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Each response's score is truncated to Int before summing, then integer-divided by 2. For
        // example, 81.9 and 70.2 become 81 + 70 = 151, which gives 75.
        val average = { score: (PronunciationsResponse) -> Double? -> scores.values.sumOf { score(it)!!.toInt() } / 2 }
        // The per-field averages are combined with the same double-weighted accuracy and integer
        // division by 5 as on the pages.
        val overall = (average { it.accuracyScore } * 2 + average { it.pronunciationScore } + average { it.completenessScore } + average { it.fluencyScore }) / 5
        assertEquals("$overall%", results.findViewById<TextView>(R.id.secondText).text.toString())
    }

    @Test
    fun aSentenceIsRecordedAgainOnTheResultsScreen() {
        // Robolectric reports runtime permissions as not granted unless they are granted
        // explicitly, so RECORD_AUDIO is granted before the record button is tapped.
        shadowOf(AnalyticsApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(PronunciationResultsActivity::class.java,
            Intent(context, PronunciationResultsActivity::class.java).putStringArrayListExtra("listContentNews", arrayListOf(sentence))).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.imageFirst).visibility)
        // The button is looked up again on every use, so a row rebound after a click cannot leave
        // the test holding an old view.
        val record = { NewsTestSupport.holders(screen.findViewById(R.id.recycler_view)).single().itemView.findViewById<View>(R.id.record_button) }
        record().performClick()
        NewsTestSupport.idle()
        // The first tap selects the button as recording starts; the second tap below clears it.
        assertTrue(record().isSelected)
        record().performClick()
        NewsTestSupport.idle()
        assertFalse(record().isSelected)
    }

    @Test
    fun aGuestIsAskedToSignInAndNothingIsSent() {
        // No sign-in here, so the score tap shows the sign-in dialog instead of sending the
        // recording.
        val viewModel = tapScore(practice())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        NewsTestSupport.idle()
        // Tapping the dialog's positive button is expected to start SignInActivity.
        assertEquals(SignInActivity::class.java.name, shadowOf(AnalyticsApp.getInstance()).nextStartedActivity.component!!.className)
        // result was never set, so no score came back for the guest.
        assertFalse(viewModel.result.isInitialized)
    }

    @Test
    fun withoutCreditsNothingIsSent() {
        NewsTestSupport.signIn()
        // Credits are zeroed after sign-in, so the tap reaches the credit check rather than the
        // sign-in prompt.
        prefs.setPronunciationCredits(0)
        val viewModel = tapScore(practice())
        // The not-enough-credits toast is shown, and again result stays unset.
        assertEquals(context.getString(R.string.not_enough_pro), ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.result.isInitialized)
    }
}
