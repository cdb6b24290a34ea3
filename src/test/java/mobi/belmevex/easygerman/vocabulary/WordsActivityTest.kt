/*
 * Tests of the word list screen, WordsActivity, opened from an explore pack and from a notebook
 * folder. They cover meanings in the user's language, remembered-word progress, the free limit on
 * the sort game, note editing, export, search, and replaying the couple-word and speaking games.
 * The explore test signs in against StubServer, and tearDown stops the server. The folder tests
 * build their words locally in openCategory through WordReviewDao. replay plays a game to its
 * ResultGameActivity and feeds the result back, because Robolectric does not pass results between
 * activities on its own.
 */
package mobi.belmevex.easygerman.vocabulary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.flexbox.FlexboxLayout
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.explore.ExploreActivity
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.activity.minigame.coupleword.CoupleWordActivity
import mobi.belmevex.easygerman.activity.minigame.speakpractice.SpeakPracticeActivity
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.fragment.EdittextDF
import mobi.belmevex.easygerman.exams.all
import mobi.belmevex.easygerman.exams.text
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.answerSortWord
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.row
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.words
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class WordsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun explorePackOpensItsWordsInTheUsersLanguage() {
        VocabularyTestSupport.signIn(context, premium = false)
        // With the language code set to uk (ISO 639-1), the pack's words come back with Ukrainian
        // meanings, which is what the check on Brot's tv_mean expects.
        AppPreferences(context, "eup.mobi.germannews").setCurrentLanguageCode("uk")
        val pack = WordsNewItem(1, "", "Food and drink", "essen-trinken", "word", 1, "", false, 5, true, false, 3, "2", "de")
        val intent = Intent(context, ExploreActivity::class.java)
            .putParcelableArrayListExtra("listExplore", arrayListOf(pack)).putExtra("nameExplore", "Basics")
        val exploreScreen = Robolectric.buildActivity(ExploreActivity::class.java, intent).setup()
        val explore = exploreScreen.get()

        // Tapping the pack row only records the intent it starts. WordsActivity is then built from
        // that intent, so the pack's extras carry over.
        row(explore.findViewById(R.id.recycler_view), 0).performClick()
        settle()
        val opened = shadowOf(explore).nextStartedActivity
        assertEquals(WordsActivity::class.java.name, opened.component!!.className)

        val listScreen = Robolectric.buildActivity(WordsActivity::class.java, opened).setup()
        val list = listScreen.get()
        settle { words(list).isNotEmpty() }
        // The pack's five words are listed in this order, with Brot in row 0.
        assertEquals(listOf("Brot", "Wasser", "Apfel", "Milch", "Kartoffel"), words(list))
        val brot = row(list.findViewById(R.id.recycler_list), 0)
        assertEquals("хліб", brot.findViewById<TextView>(R.id.tv_mean).text.toString())
        // The plural column shows the word followed by its plural in brackets.
        assertEquals("Brot [Brote]", brot.findViewById<TextView>(R.id.tv_plural).text.toString())

        // The pack's games show; two words marked remembered count, a perfect sort round keeps them, and a second
        // one brings the other three up.
        assertTrue(list.findViewById<View>(R.id.layout_games).isShown)
        // This taps btn_remember on rows 0 and 1, marking Brot and Wasser as remembered, which
        // accounts for the 2 in 2/5.
        for (i in 0..1) row(list.findViewById(R.id.recycler_list), i).findViewById<View>(R.id.btn_remember).performClick()
        // progress pauses and resumes the explore screen so that it refreshes its row, then reads
        // the pack's tv_progress text.
        fun progress(): String {
            exploreScreen.pause().resume()
            settle()
            return row(explore.findViewById(R.id.recycler_view), 0).findViewById<TextView>(R.id.tv_progress).text.toString()
        }
        assertEquals("2/5 words", progress())
        // sortRound starts the sort game from feature_third and pauses the list as a real screen
        // change would. It then answers five words and returns the round's countCorrect.
        fun sortRound(): Int {
            list.findViewById<View>(R.id.feature_third).performClick()
            listScreen.pause()
            val game = Robolectric.buildActivity(SortWordActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val tiles = game.findViewById<FlexboxLayout>(R.id.layout_words)
            repeat(5) {
                settle()
                // The tiles come in shuffled order, so each word is found by its sorted letters.
                // For example, tiles p, f, A, e, l sort to A, e, f, l, p, which matches
                // "Apfel".toList().sorted(); uppercase A sorts first.
                val letters = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.tv_char).text.single() }.sorted()
                answerSortWord(game, words(list).map { it!! }.first { it.toList().sorted() == letters })
            }
            settle()
            // The list is resumed before the count is read, so the word screen is active again for
            // the next round.
            listScreen.resume()
            return shadowOf(game).nextStartedActivity.getIntExtra("countCorrect", -1)
        }
        assertEquals(5, sortRound())
        assertEquals("2/5 words", progress())
        assertEquals(5, sortRound())
        assertEquals("5/5 words", progress())
    }

    /** The words of a new folder, as the notebook opens them. */
    private fun openCategory(vararg entries: Pair<String, String>): WordsActivity {
        // The folder haus is saved and then read back, because its id is needed for the intent's
        // ID_CATEGORY.
        WordReviewDao.saveCategory(CategoryItem().apply { name = "haus" })
        val haus = WordReviewDao.findCategory("haus")
        entries.forEach { (word, mean) ->
            WordReviewDao.addWordToCategory(haus, WordReviewItem(word, "", mean, "", 1, false, 0))
        }
        val intent = Intent(context, WordsActivity::class.java)
            .putExtra("WORD_REVIEW_TYPE", "TYPE_CATEGORY").putExtra("ID_CATEGORY", haus.id).putExtra("IS_FROM_NOTE", true)
        val list = Robolectric.buildActivity(WordsActivity::class.java, intent).setup().get()
        // The wait ends once every entry has been listed.
        settle { words(list).size == entries.size }
        return list
    }

    @Test
    fun freeUsersPlayEachGameTwice() {
        val list = openCategory("Tisch" to "table", "Stuhl" to "chair")
        val sortGame = list.findViewById<android.view.View>(R.id.feature_third)

        // This test does no signIn. The first two taps each start SortWordActivity.
        repeat(2) {
            sortGame.performClick()
            assertEquals(SortWordActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        }
        sortGame.performClick()
        // nextStartedActivity consumes what it returns, so null here means the third tap started
        // nothing. The stored count of 2 shows that the limit is read from AppPreferences.
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals(2, AppPreferences(context, "eup.mobi.germannews").getSortGameCount())
    }

    @Test
    fun noteIsEditedFromTheWordList() {
        val list = openCategory("Tisch" to "table")
        row(list.findViewById(R.id.recycler_list), 0).findViewById<View>(R.id.btn_note).performClick()
        // The note editor is an EdittextDF fragment. Its view is only used once the fragment has
        // been added.
        settle { list.supportFragmentManager.fragments.any { it is EdittextDF } }
        val dialog = list.supportFragmentManager.fragments.first { it is EdittextDF }.requireView()
        dialog.findViewById<TextView>(R.id.edittext).text = "am Fenster"
        dialog.findViewById<View>(R.id.save_tv).performClick()
        settle()

        // The note reaches both the database and the row's tv_note.
        assertEquals("am Fenster", WordReviewDao.getNoteOfWord("Tisch"))
        assertEquals("am Fenster", row(list.findViewById(R.id.recycler_list), 0).findViewById<TextView>(R.id.tv_note).text.toString())
    }

    @Test
    fun wordListIsExportedToTheShareSheet() {
        val list = openCategory("Tisch" to "table", "Stuhl" to "chair")
        // icon_nine opens a popup window, which is reached through the application shadow's
        // latestPopupWindow.
        list.findViewById<View>(R.id.icon_nine).performClick()
        settle()
        shadowOf(list.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_export).performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        settle { shadowOf(list).peekNextStartedActivity() != null }

        // The export starts a chooser, and the share intent sits inside it as EXTRA_INTENT. Its
        // text gives each word as "word: meaning" followed by a blank line, in folder order.
        val shared = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tisch: table\n\nStuhl: chair\n\n", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aWordWhoseSpellingAndMeaningMatchIsFoundOnce() {
        val list = openCategory("Tomate" to "tomato", "Stuhl" to "chair")
        list.findViewById<View>(R.id.icon_nine).performClick()
        settle()
        shadowOf(list.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_search).performClick()
        // The query "tomat" matches both the word Tomate and its meaning tomato, yet Tomate must
        // be listed only once.
        list.findViewById<SearchView>(R.id.search_box).setQuery("tomat", false)
        settle()
        assertEquals(listOf("Tomate"), words(list))
    }

    /** Opens the game [button] starts from a folder's list, plays a round with [play], and taps "Play again" on its result. */
    private fun <A : Activity> replay(button: Int, game: Class<A>, play: (A) -> Unit): A {
        val list = openCategory("Tisch" to "table", "Stuhl" to "chair")
        list.findViewById<View>(button).performClick()
        val controller = Robolectric.buildActivity(game, shadowOf(list).nextStartedActivity).setup()
        play(controller.get())
        // The games start their result screen for a result. request keeps that intent so it can be
        // handed back with receiveResult below.
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        val result = Robolectric.buildActivity(ResultGameActivity::class.java, request.intent).setup().get()
        result.findViewById<View>(R.id.btn_replay).performClick()
        shadowOf(controller.get()).receiveResult(request.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        settle()
        return controller.get()
    }

    @Test
    fun coupleWordsArePlayedAgain() {
        val game = replay(R.id.feature_fourth, CoupleWordActivity::class.java) { game ->
            for ((word, mean) in listOf("Tisch" to "table", "Stuhl" to "chair")) {
                game.window.decorView.text(word).performClick()
                game.window.decorView.text(mean).performClick()
            }
        }
        // After the replay, both word buttons show again; they are sorted here because their order
        // on screen is not checked.
        assertEquals(listOf("Stuhl", "Tisch"), game.findViewById<View>(R.id.layout_words).all<Button>().filter { it.isShown }.map { it.text.toString() }.sorted())
    }

    @Test
    fun speakingIsPlayedAgain() {
        val game = replay(R.id.feature_fifth, SpeakPracticeActivity::class.java) { game ->
            repeat(2) {
                game.findViewById<View>(R.id.btn_speak).performClick()
                val heard = arrayListOf(game.findViewById<TextView>(R.id.tv_word).text.toString())
                shadowOf(game).receiveResult(shadowOf(game).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard))
            }
        }
        // The replayed round of two words has had nothing answered yet, so the score reads 0/2.
        assertEquals("0/2", game.findViewById<TextView>(R.id.tv_score).text.toString())
    }
}
