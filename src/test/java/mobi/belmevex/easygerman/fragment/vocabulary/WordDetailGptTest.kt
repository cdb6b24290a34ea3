/*
 * Opens DetailActivity for "gehen" as a signed-in user and checks the word entry. It covers the
 * explanation buttons within the free lookups, the limit text and premium sheet once those are
 * used up, and two explanations asked for at once each landing in its own view. It also covers the
 * comments block and a reused word row reporting its conjugation tab once. entry stores the user
 * and lookup count in preferences before the activity is built, and tap lets the click throttle
 * and animations pass around each click.
 */
package mobi.belmevex.easygerman.fragment.vocabulary

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.feedback.FeedbackDictionaryActivity
import mobi.belmevex.easygerman.fragment.PremiumBSDF
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.binding.ContentTabsBinding
import com.google.gson.Gson
import dictionary.panels.VocabularyViewHolder
import dictionary.panels.ViewParams
import com.google.android.material.tabs.TabLayout
import mobi.belmevex.easygerman.fragment.dictionary.ChildVocabularyFragment
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.waitFor
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class WordDetailGptTest {
    /**
     * A new AppPreferences is made on each read; it uses the same preference name that
     * FCMServiceTest reads.
     */
    private val prefs get() = AppPreferences(context, "eup.mobi.germannews")

    @Before
    fun setUp() {
        DictionaryTestSupport.start()
        // The token "t7" and id 7 match the remember_token and id that the tests save as the user.
        StubServer.signIn("t7", 7, "Anna")
    }

    @After
    fun tearDown() = StubServer.stop()

    /** DetailActivity opened for a word as the word lists open it, once its entry shows the word and [shown]. */
    private fun entry(user: String, used: Int, shown: Int = R.id.btn_vi): DetailActivity {
        prefs.saveUser(User.create(user))
        // The count is stored before the activity is built, so the entry reads it on opening: 0 or
        // 1 used still explains, while 3 used shows the limit.
        prefs.setLookupCount(used)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, Intent(context, DetailActivity::class.java).putExtra("QUERY", "gehen")).setup().get()
        // headword waits until the entry's title shows, and the title must be the word asked for.
        assertEquals("gehen", DictionaryTestSupport.headword(activity))
        waitFor { activity.findViewById<View>(shown) != null }
        return activity
    }

    /** Clicks a shown view, past its throttle and press animation. */
    private fun DetailActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Walks the fragment tree depth first, so a sheet shown from a nested child fragment is found
     * too.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    private fun DetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theEntryExplainsTheWordWithinTheFreeUsesThenShowsTheLimitAndThePremiumSheet() {
        val activity = entry("{\"remember_token\":\"t7\"}", 1)
        // DetailActivity holds a DictionaryFragment as well, so tab() finds its single
        // ChildVocabularyFragment.
        val pages = DictionaryTestSupport.tab<ChildVocabularyFragment>(activity).recyclerView.findViewById<TabLayout>(R.id.tab_layout)
        // Exactly three tabs are expected, in this order.
        assertEquals(listOf(R.string.tab_meaning, R.string.synonym, R.string.conjugation).map { context.getString(it) }, (0 until pages.tabCount).map { pages.getTabAt(it)!!.text.toString() })
        activity.tap(R.id.btn_vi)
        waitFor { activity.text(R.id.tv_explain_vi).contains("to go") }

        // A second activity opens with three lookups already used.
        val spent = entry("{\"remember_token\":\"t7\"}", 3)
        spent.tap(R.id.btn_vi)
        assertEquals(context.getString(R.string.str_limit), spent.text(R.id.tv_explain_vi))
        // The update button opens PremiumBSDF, which is looked for anywhere under the activity's
        // fragments.
        spent.tap(R.id.btn_update)
        waitFor { spent.supportFragmentManager.fragments.flatMap { it.withChildren() }.any { it is PremiumBSDF } }
    }

    @Test
    fun eachTabKeepsItsOwnExplanationWhenBothAreAskedAtOnce() {
        val activity = entry("{\"remember_token\":\"t7\"}", 0)
        // Only the delay is passed here, so the two clicks below follow each other with no idling
        // in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_vi).performClick()
        activity.findViewById<View>(R.id.btn_de).performClick() // before the first answer arrives
        // The btn_de answer must land in tv_explain_de even though the btn_vi request was sent
        // first.
        waitFor { activity.text(R.id.tv_explain_de).contains("Beispiel") }
        activity.tap(R.id.btn_vi)
        waitFor { activity.text(R.id.tv_explain_vi).contains("to go") }
    }

    @Test
    fun eachSideOfTheChineseEntryKeepsItsOwnExplanationWhenBothAreAskedAtOnce() {
        // With zh-CN set, the entry uses content_correct_word and content_comeback_word instead of
        // btn_vi and btn_de, so entry waits for content_correct_word.
        prefs.setCurrentLanguageCode("zh-CN")
        val activity = entry("{\"remember_token\":\"t7\"}", 0, R.id.content_correct_word)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.content_correct_word).performClick()
        activity.findViewById<View>(R.id.content_comeback_word).performClick() // before the first answer arrives
        waitFor { activity.text(R.id.content_explain_comeback).contains("Beispiel") }
        activity.tap(R.id.content_correct_word)
        waitFor { activity.text(R.id.content_explain_correct).contains("to go") }
    }

    @Test
    fun theEntryListsCommentsAndItsRowOpensThemAll() {
        // This user JSON carries id 7 besides the token.
        val activity = entry("{\"id\":7,\"remember_token\":\"t7\"}", 1)
        DictionaryTestSupport.tab<ChildVocabularyFragment>(activity).recyclerView.scrollToPosition(1) // the comments, under the word's pages
        waitFor { activity.findViewById<View>(R.id.keyword_input) != null }
        for (comment in listOf("Ich gehe gern.", "Wir gehen heim.")) {
            // Each comment is typed into keyword_input and sent with back_button. The loop moves
            // on only when count_text shows a count in parentheses.
            activity.findViewById<EditText>(R.id.keyword_input).setText(comment)
            activity.tap(R.id.back_button)
            waitFor { activity.findViewById<TextView>(R.id.count_text).text.contains("(") }
        }
        // history_title shows once comments exist, and it is the row that opens them all.
        waitFor { activity.findViewById<View>(R.id.history_title).visibility == View.VISIBLE }

        activity.tap(R.id.history_title)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackDictionaryActivity::class.java.name, opened.component?.className)
        // The word is handed to FeedbackDictionaryActivity in the word_search extra.
        assertEquals("gehen", opened.getStringExtra("word_search"))
    }

    @Test
    fun aWordRowReboundForAnotherVerbReportsItsConjugationTabOnce() {
        // A bare AppCompatActivity hosts the row, so only VocabularyViewHolder and its binding are
        // exercised.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ContentTabsBinding.inflate(host.layoutInflater)
        var opened = 0
        // Only the third callback counts; it is the one expected to run when the conjugation tab
        // is selected.
        val row = VocabularyViewHolder(binding, SpeakTextHelper(host), {}, {}, { opened++ }, {})
        for (verb in listOf("gehen", "laufen")) {
            // A conjugationData list holding one empty ConjugationData is enough for the row to
            // offer its conjugation tab.
            val word = Word(1, verb, null, null).apply { conjugationData = mutableListOf(Gson().fromJson("{}", ConjugationData::class.java)) }
            // The same row is bound twice, once per verb, as a recycled row would be.
            row.bind(ViewParams("en", null, host.supportFragmentManager, host.lifecycle, word, null, verb, null, null) { _, _ -> })
        }
        binding.tabLayout.getTabAt(2)!!.select()
        // Exactly one call is expected, not two, so the listener from the first binding must not
        // fire as well.
        assertEquals(1, opened)
    }
}
