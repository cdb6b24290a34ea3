/*
 * Tests of the word review screen, WordsReviewActivity, opened either on a folder or on a word
 * list passed as JSON. They cover listing words, marking a flashcard, reordering by level,
 * flashcard settings, export and the empty favorites placeholder. openFolder stores two words in
 * the folder reisen through WordReviewDB, opens the screen with categoryId, and waits for both
 * rows. The flashcard tests set the ViewPager to item 1 to show the card stack and wait for its
 * first card. Every wait goes through settle.
 */
package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.yuyakaido.android.cardstackview.CardStackView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.WordsReviewActivity
import mobi.belmevex.easygerman.database.WordReviewDB
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.fragment.FlashcardSettingsBSDF
import mobi.belmevex.easygerman.fragment.SortLevelWordBSDF
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.row
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WordsReviewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the review screen on a folder of two words, once its list shows. */
    private fun openFolder(): WordsReviewActivity {
        WordReviewDao.saveCategory(CategoryItem().apply { name = "reisen" })
        // findCategory returns the stored folder, whose id links the words and opens the screen.
        val folder = WordReviewDao.findCategory("reisen").id
        for ((word, mean) in listOf("Bahnhof" to "station", "Zug" to "train")) {
            val item = WordReviewItem(word, "", mean, "", 1, false, 0)
            // Each word is stored with saveWordReview before toggleEntryToCategory ties it to the
            // folder id.
            WordReviewDB.saveWordReview(item)
            WordReviewDB.toggleEntryToCategory(folder, item)
        }
        val intent = Intent(context, WordsReviewActivity::class.java).putExtra("categoryId", folder)
        val activity = Robolectric.buildActivity(WordsReviewActivity::class.java, intent).setup().get()
        settle { activity.findViewById<RecyclerView>(R.id.rv_words).adapter?.itemCount == 2 }
        return activity
    }

    @Test
    fun folderWordsAreListedAndAFlashcardIsMarkedRemembered() {
        val activity = openFolder()
        val list = activity.findViewById<RecyclerView>(R.id.rv_words)

        // The rows follow the order in which the words were stored.
        assertEquals(listOf("Bahnhof", "Zug"), (0..1).map { row(list, it).findViewById<TextView>(R.id.word_tv).text.toString() })

        activity.findViewById<ViewPager>(R.id.vp_horizontal_ntb).currentItem = 1
        val stack = activity.findViewById<CardStackView>(R.id.activity_main_card_stack_view)
        settle { stack.childCount > 0 }
        // Tapping row_two on the top card sets Bahnhof's remember value to 3 and moves the stack's
        // topIndex from 0 to 1.
        stack.getChildAt(0).findViewById<View>(R.id.row_two).performClick()
        settle { WordReviewDB.getRemember("Bahnhof") == 3 }

        assertEquals(3, WordReviewDB.getRemember("Bahnhof"))
        assertEquals(1, stack.topIndex)
    }

    @Test
    fun aNewLevelOrderRestartsTheFlashcardsWithoutBack() {
        val activity = openFolder()
        activity.findViewById<ViewPager>(R.id.vp_horizontal_ntb).currentItem = 1
        val stack = activity.findViewById<CardStackView>(R.id.activity_main_card_stack_view)
        settle { stack.childCount > 0 }
        stack.getChildAt(0).findViewById<View>(R.id.row_two).performClick()
        // topIndex 1 means one card has already gone by, so before the reorder there is a card to
        // go back to.
        settle { stack.topIndex == 1 }

        shadowOf(activity).clickMenuItem(R.id.item_sort)
        settle { activity.supportFragmentManager.fragments.any { it is SortLevelWordBSDF } }
        // Closing the level sheet with closeBtn restarts the stack at topIndex 0, so
        // tv_back_flash_card must be INVISIBLE.
        activity.supportFragmentManager.fragments.first { it is SortLevelWordBSDF }.requireView().findViewById<View>(R.id.closeBtn).performClick()
        settle { stack.topIndex == 0 }

        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_back_flash_card).visibility)
    }

    @Test
    fun flashcardSettingsHideTheFrontMeaning() {
        val activity = openFolder()
        activity.findViewById<ViewPager>(R.id.vp_horizontal_ntb).currentItem = 1
        val stack = activity.findViewById<CardStackView>(R.id.activity_main_card_stack_view)
        settle { stack.childCount > 0 }
        // Before the settings change, the top card shows subtitle_text_10.
        assertEquals(View.VISIBLE, stack.getChildAt(0).findViewById<View>(R.id.subtitle_text_10).visibility)

        activity.findViewById<View>(R.id.fab_setting).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is FlashcardSettingsBSDF } }
        val sheet = activity.supportFragmentManager.fragments.first { it is FlashcardSettingsBSDF } as FlashcardSettingsBSDF
        // The switch click flips the meaning-on-front setting, and rightButton applies it. The
        // wait uses ?. because the stack may briefly have no child while it redraws.
        sheet.requireView().findViewById<SwitchCompat>(R.id.switchMeaningFront).performClick()
        sheet.requireView().findViewById<View>(R.id.rightButton).performClick()
        settle { stack.getChildAt(0)?.findViewById<View>(R.id.subtitle_text_10)?.visibility == View.GONE }

        assertEquals(View.GONE, stack.getChildAt(0).findViewById<View>(R.id.subtitle_text_10).visibility)
    }

    @Test
    fun folderWordsAreExportedToTheShareSheet() {
        val activity = openFolder()

        // The export menu item opens a chooser whose inner text uses the same "word: meaning" and
        // blank-line format as the word list export.
        shadowOf(activity).clickMenuItem(R.id.item_export)
        settle { shadowOf(activity).peekNextStartedActivity() != null }

        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Bahnhof: station\n\nZug: train\n\n", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun favoritesWithoutAnyShowTheEmptyPlaceholder() {
        val item = WordReviewItem("Zug", "", "train", "", 1, false, 0)
        WordReviewDB.saveWordReview(item)
        // The words extra carries a JSON list of one WordReview in place of a folder id.
        val intent = Intent(context, WordsReviewActivity::class.java).putExtra("words", Gson().toJson(listOf(WordReview(item))))
        val activity = Robolectric.buildActivity(WordsReviewActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_words)
        settle { list.adapter?.itemCount == 1 }

        activity.findViewById<RadioButton>(R.id.btn_favorite).performClick()
        // Zug is not a favorite here, so switching to favorites drops the list from 1 row to 0.
        settle { list.adapter?.itemCount == 0 }

        // The placeholder is looked up in the ViewPager's first child.
        val placeholder = activity.findViewById<ViewPager>(R.id.vp_horizontal_ntb).getChildAt(0).findViewById<TextView>(R.id.place_holder_tv)
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals(context.getString(R.string.empty_favorite_word), placeholder.text.toString())
    }
}
