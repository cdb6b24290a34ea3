/*
 * Stores, pages, finds, counts and deletes looked-up words in a DBFlow table keyed in practice by
 * the word text, plus clearing of seen news items. saveHistoryWord queries by word first, so a
 * repeat lookup refreshes the existing row instead of adding a second one. Most read methods turn
 * database errors into false, null, an empty list or 0 rather than throwing.
 */
package mobi.belmevex.easygerman.database;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.favorite_history.HistoryWord;
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord_Table;
import mobi.belmevex.easygerman.model.news.SeenNewsItem;

public abstract class HistoryWordDb {


    public static boolean saveHistoryWord(HistoryWord historyWord) {
        try {
            // Looks for a row with the same word; if one exists, only its date and language code
            // are overwritten.
            HistoryWord oldHistoryWord = SQLite.select().from(HistoryWord.class).where(HistoryWord_Table.word.eq(historyWord.getWord())).querySingle();
            if (oldHistoryWord == null) {
                return FlowManager.getModelAdapter(HistoryWord.class).save(historyWord);
            } else {
                oldHistoryWord.setDate(historyWord.getDate());
                oldHistoryWord.setLanguageCode(historyWord.getLanguageCode());
                return FlowManager.getModelAdapter(HistoryWord.class).update(oldHistoryWord);
            }
        } catch (Exception e) {
            // Any exception, including in the lookup, is reported as a failed save.
            return false;
        }
    }

    public static List<HistoryWord> getHistoryWordPage(int onPage) {
        try {
            // A negative page means no paging: every row, newest date first.
            if (onPage < 0) {
                return SQLite.select().from(HistoryWord.class).orderBy(HistoryWord_Table.date, false).queryList();
            } else {
                // Pages hold 10 rows; page 2 gives offset 20, so rows 21 to 30 by descending date.
                return SQLite.select().from(HistoryWord.class).offset(onPage * 10).limit(10).orderBy(HistoryWord_Table.date, false).queryList();
            }
        } catch (IllegalStateException | InvalidDBConfiguration exception) {
            return new ArrayList<>();
        }
    }

    public static HistoryWord findHistoryWord(String keyword) {
        try {
            return SQLite.select().from(HistoryWord.class).where(HistoryWord_Table.word.eq(keyword)).querySingle();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean deleteHistoryWord(HistoryWord historyWord) {
        // Unlike the other methods, this one does not catch exceptions.
        return FlowManager.getModelAdapter(HistoryWord.class).delete(historyWord);
    }


    public static void deleteAllHistoryWords() {
        Delete.table(HistoryWord.class);
    }

    public static void deleteAllSeenNews() {
        Delete.table(SeenNewsItem.class);
    }

    public static int countHistoryWords() {
        int count = 0;
        try {
            // Counts by loading every row and taking the list size; on the caught errors the count
            // stays 0.
            count = SQLite.select().from(HistoryWord.class).queryList().size();
        } catch (IllegalStateException | InvalidDBConfiguration exception) {
        }
        return count;
    }

}
