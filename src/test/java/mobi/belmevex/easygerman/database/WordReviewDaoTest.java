/*
 * Tests WordReviewDao under Robolectric: saving a word, marking it favourite, putting it into a
 * user category and taking it back out, and upgrading an old database file. Before each test the
 * database is set up through initDatabase. The upgrade test then deletes that file and writes a
 * version-5 table by hand. It calls initDatabase a second time so that the old file, not a fresh
 * one, is the one opened.
 */
package mobi.belmevex.easygerman.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.CategoryItem;
import mobi.belmevex.easygerman.model.word.WordReviewItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordReviewDaoTest {
    /**
     * This is the application context; besides the FlowManager setup, the upgrade test uses it to
     * delete the database file and find it again by path.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /** The database set-up AnalyticsApp.onCreate runs. */
    private void initDatabase() {
        FlowManager.init(new FlowConfig.Builder(context)
                .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao.class).databaseName("wordsreview").build())
                .addDatabaseHolder(GeneratedDatabaseHolder.class)
                .build());
    }

    @Before
    public void setUp() {
        initDatabase();
    }

    /**
     * Maps reviews to their word strings, keeping their order, so a result can be compared with
     * List.of(...).
     */
    private static List<String> words(List<WordReview> reviews) {
        List<String> out = new ArrayList<>();
        for (WordReview review : reviews) out.add(review.getWord());
        return out;
    }

    @Test
    public void wordSavedFavouritedMovedToACategoryAndListed() {
        // Saving a new review is expected to write the generated id back into this same object,
        // which is why haus.getId() is above 0 afterwards.
        WordReviewItem haus = new WordReviewItem("Haus", "haʊs", "house", "", 1, false, 0);
        assertTrue(WordReviewDao.insertWordReview(haus));
        assertTrue(haus.getId() > 0);
        assertEquals("house", WordReviewDao.getMeanOfWord("Haus"));
        assertFalse(WordReviewDao.isWordFavorite("Haus"));

        // The favourite flag is set through a fresh item that carries the word but no stored id.
        // The word still shows up only once under category 0, so the existing row is found by its
        // word.
        assertTrue(WordReviewDao.setWordFavorite(new WordReviewItem("Haus", "", "", "", 1, true, 0), true));
        assertTrue(WordReviewDao.isWordFavorite("Haus"));
        // Category id 0 is where favourite words are listed; Haus is the only one so far.
        assertEquals(List.of("Haus"), words(WordReviewDao.getWordReviewsByCategory(0)));

        CategoryItem home = new CategoryItem();
        home.setName("Home");
        // The new category is given only a name. Read back by that name, it has an id above 0 and
        // a dirty value of 1.
        assertTrue(WordReviewDao.saveCategory(home));
        CategoryItem stored = WordReviewDao.findCategory("Home");
        assertTrue(stored.getId() > 0);
        assertEquals(1, stored.getDirty());

        // After the word is added to the category, it is listed under the category's id and still
        // under 0 as a favourite.
        assertTrue(WordReviewDao.addWordToCategory(stored, new WordReviewItem("Haus", "haʊs", "house", "", 1, false, 0)));
        assertEquals(List.of("Haus"), words(WordReviewDao.getWordReviewsByCategory(stored.getId())));
        assertEquals(List.of("Haus"), words(WordReviewDao.getWordReviewsByCategory(0)));

        // Adding it again takes it out of the category; the favourite entry stays.
        assertFalse(WordReviewDao.addWordToCategory(stored, new WordReviewItem("Haus", "haʊs", "house", "", 1, false, 0)));
        // Adding the same word a second time returns false and empties the category, but the word
        // stays a favourite.
        assertTrue(WordReviewDao.getWordReviewsByCategory(stored.getId()).isEmpty());
        assertTrue(WordReviewDao.isWordFavorite("Haus"));
    }

    @Test
    public void upgradeToVersion6AddsKindAndKeepsRows() {
        // The hand-written version-5 file below must replace the file created in setUp, or the
        // upgrade would never run.
        context.deleteDatabase("wordsreview.db"); // the one the app's start made
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("wordsreview.db"), null);
        // This is the version-5 table, and its column list has no kind column yet.
        old.execSQL("CREATE TABLE `word_review`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT, `phonetic` TEXT, `mean` TEXT, `note` TEXT, `isFavorite` INTEGER, `level` INTEGER, `remember` INTEGER, `type` INTEGER, `category` TEXT, `tagColor` TEXT, `genus` TEXT, `idServer` TEXT, `plural` TEXT, `dirty` INTEGER, `deleted` INTEGER, `server_key_category` INTEGER, `category_local` TEXT, `sync_timestamp` INTEGER, `update_timestamp` INTEGER, `linkImage` TEXT, `linkAudio` TEXT)");
        // Only word, meaning and remember state 2 are filled in; every other column of the row
        // stays null.
        old.execSQL("INSERT INTO `word_review`(`word`, `mean`, `remember`) VALUES ('Baum', 'tree', 2)");
        // Version 5 in the file header is what makes the next open treat the file as older and
        // upgrade it.
        old.setVersion(5);
        old.close();

        // Setting up FlowManager again opens the replaced file, so the rows written above must
        // survive the upgrade.
        initDatabase();

        assertEquals("tree", WordReviewDao.getMeanOfWord("Baum"));
        assertEquals(2, WordReviewDao.getRememberState("Baum"));
        // A row from before the upgrade reads back an empty kind rather than null.
        assertEquals("", WordReviewDao.getKindOfWord("Baum"));
        // The five-argument constructor carries the kind, here "noun", which is then read back
        // through the new column.
        assertTrue(WordReviewDao.insertWordReview(new WordReviewItem("Tisch", "", "table", "noun", "der")));
        assertEquals("noun", WordReviewDao.getKindOfWord("Tisch"));
    }
}
