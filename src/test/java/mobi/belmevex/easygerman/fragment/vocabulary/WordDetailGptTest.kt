package mobi.belmevex.easygerman.fragment.vocabulary

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.examples.ui.PagerAdapter2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.waitFor
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel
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
    private val prefs get() = AppPreferences(context, "eup.mobi.germannews")

    @Before
    fun setUp() {
        DictionaryTestSupport.start()
        StubServer.signIn("t7", 7, "Anna")
    }

    @After
    fun tearDown() = StubServer.stop()

    /** The word's first page, as the detail list's pager builds it, with its explanation tab clicked. */
    private fun explain(user: String, used: Int): AppCompatActivity {
        prefs.saveUser(User.create(user))
        prefs.setLookupCount(used)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[DictionaryViewModel::class.java]
        val word = Word(1, "Hund", null, null, null, null, null, null)
        val page = PagerAdapter2(activity.supportFragmentManager, activity.lifecycle, activity, "en", word, "Hund", viewModel, null).createFragment(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's click throttle
        activity.findViewById<View>(R.id.btn_vi).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the press animation, then the click
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theServerExplainsTheWordWithinTheFreeUses() {
        val activity = explain("{\"remember_token\":\"t7\"}", 1)

        waitFor { activity.text(R.id.tv_explain_vi).contains("dog") }
    }

    @Test
    fun freeUsesSpentShowTheLimitAndTheUpgradeButtonButNotForPremium() {
        val spent = explain("{\"remember_token\":\"t7\"}", 3)
        assertEquals(context.getString(R.string.str_limit), spent.text(R.id.tv_explain_vi))
        assertEquals(View.VISIBLE, spent.findViewById<View>(R.id.btn_update).visibility)

        val premium = explain("{\"remember_token\":\"t7\",\"is_premium\":true}", 3)
        waitFor { premium.text(R.id.tv_explain_vi).contains("dog") }
    }
}
