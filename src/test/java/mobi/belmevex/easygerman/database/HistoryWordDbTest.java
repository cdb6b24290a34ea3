/*
 * Checks the history word store. Saving a word that is already there moves it to the top instead
 * of adding a row. With two words, pages -1 and 0 both return them newest first and page 1 is
 * empty. Single and full deletes are checked too. DBFlow is set up with the wordsreview config and
 * the generated holder before each test; words() reduces results to their texts for comparison.
 */
package mobi.belmevex.easygerman.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.favorite_history.HistoryWord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryWordDbTest {
    @Before
    public void setUp() {
        FlowManager.init(new FlowConfig.Builder(ApplicationProvider.getApplicationContext())
                .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao.class).databaseName("wordsreview").build())
                .addDatabaseHolder(GeneratedDatabaseHolder.class)
                .build());
    }

    private static List<String> words(List<HistoryWord> history) {
        List<String> out = new ArrayList<>();
        for (HistoryWord word : history) out.add(word.getWord());
        return out;
    }

    @Test
    public void aWordLookedUpAgainMovesUpInsteadOfRepeating() {
        assertTrue(HistoryWordDb.saveHistoryWord(new HistoryWord(-1, "Haus", "2024-01-01 10:00")));
        assertTrue(HistoryWordDb.saveHistoryWord(new HistoryWord(-1, "Baum", "2024-01-02 10:00")));
        // "Haus" is saved again with a later time, so the count stays 2 and "Haus" comes before
        // "Baum".
        assertTrue(HistoryWordDb.saveHistoryWord(new HistoryWord(-1, "Haus", "2024-01-03 10:00")));

        assertEquals(2, HistoryWordDb.countHistoryWords());
        assertEquals(List.of("Haus", "Baum"), words(HistoryWordDb.getHistoryWordPage(-1)));
        // Page 0 gives the same result as page -1 for this small history.
        assertEquals(List.of("Haus", "Baum"), words(HistoryWordDb.getHistoryWordPage(0)));
        assertTrue(HistoryWordDb.getHistoryWordPage(1).isEmpty());

        // The row is found by its word and then deleted.
        assertTrue(HistoryWordDb.deleteHistoryWord(HistoryWordDb.findHistoryWord("Baum")));
        assertEquals(List.of("Haus"), words(HistoryWordDb.getHistoryWordPage(-1)));
        HistoryWordDb.deleteAllHistoryWords();
        assertEquals(0, HistoryWordDb.countHistoryWords());
    }
}
