package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.explore.ExploreActivity
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.fragment.EdittextDF
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.row
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.words
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        AppPreferences(context, "eup.mobi.germannews").setCurrentLanguageCode("uk")
        val pack = WordsNewItem(1, "", "Food and drink", "essen-trinken", "word", 1, "", false, 5, true, false, 3, "2", "de")
        val intent = Intent(context, ExploreActivity::class.java)
            .putParcelableArrayListExtra("listExplore", arrayListOf(pack)).putExtra("nameExplore", "Basics")
        val explore = Robolectric.buildActivity(ExploreActivity::class.java, intent).setup().get()

        row(explore.findViewById(R.id.recycler_view), 0).performClick()
        settle()
        val opened = shadowOf(explore).nextStartedActivity
        assertEquals(WordsActivity::class.java.name, opened.component!!.className)

        val list = Robolectric.buildActivity(WordsActivity::class.java, opened).setup().get()
        settle { words(list).isNotEmpty() }
        assertEquals(listOf("Brot", "Wasser", "Apfel", "Milch", "Kartoffel"), words(list))
        val brot = row(list.findViewById(R.id.recycler_list), 0)
        assertEquals("хліб", brot.findViewById<TextView>(R.id.tv_mean).text.toString())
        assertEquals("Brot [Brote]", brot.findViewById<TextView>(R.id.tv_plural).text.toString())
    }

    /** The words of a new folder, as the notebook opens them. */
    private fun openCategory(vararg entries: Pair<String, String>): WordsActivity {
        WordReviewDao.saveCategory(CategoryItem().apply { name = "haus" })
        val haus = WordReviewDao.findCategory("haus")
        entries.forEach { (word, mean) ->
            WordReviewDao.addWordToCategory(haus, WordReviewItem(word, "", mean, "", 1, false, 0))
        }
        val intent = Intent(context, WordsActivity::class.java)
            .putExtra("WORD_REVIEW_TYPE", "TYPE_CATEGORY").putExtra("ID_CATEGORY", haus.id).putExtra("IS_FROM_NOTE", true)
        val list = Robolectric.buildActivity(WordsActivity::class.java, intent).setup().get()
        settle { words(list).size == entries.size }
        return list
    }

    @Test
    fun freeUsersPlayEachGameTwice() {
        val list = openCategory("Tisch" to "table", "Stuhl" to "chair")
        val sortGame = list.findViewById<android.view.View>(R.id.feature_third)

        repeat(2) {
            sortGame.performClick()
            assertEquals(SortWordActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        }
        sortGame.performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals(2, AppPreferences(context, "eup.mobi.germannews").getSortGameCount())
    }

    @Test
    fun noteIsEditedFromTheWordList() {
        val list = openCategory("Tisch" to "table")
        row(list.findViewById(R.id.recycler_list), 0).findViewById<View>(R.id.btn_note).performClick()
        settle { list.supportFragmentManager.fragments.any { it is EdittextDF } }
        val dialog = list.supportFragmentManager.fragments.first { it is EdittextDF }.requireView()
        dialog.findViewById<TextView>(R.id.edittext).text = "am Fenster"
        dialog.findViewById<View>(R.id.save_tv).performClick()
        settle()

        assertEquals("am Fenster", WordReviewDao.getNoteOfWord("Tisch"))
        assertEquals("am Fenster", row(list.findViewById(R.id.recycler_list), 0).findViewById<TextView>(R.id.tv_note).text.toString())
    }

    @Test
    fun wordListIsExportedToTheShareSheet() {
        val list = openCategory("Tisch" to "table", "Stuhl" to "chair")
        list.findViewById<View>(R.id.icon_nine).performClick()
        settle()
        shadowOf(list.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_export).performClick()
        settle { shadowOf(list).peekNextStartedActivity() != null }

        val shared = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tisch: table\n\nStuhl: chair\n\n", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
