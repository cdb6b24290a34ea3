/*
 * Static data-access helpers over two DBFlow tables: word review rows (WordReviewItem) and
 * categories (CategoryItem). A word can be tied to categories in three ways, and several methods
 * keep them in step. The category field holds a string of quoted local ids such as "'3''7'". The
 * category_local field holds either "Favorite" or "$name$" markers. The server_key_category field
 * holds the category's server id. Sync state lives in the dirty flag, idServer and sync_timestamp:
 * the methods that apply server data skip rows with dirty 1, and the post-upload helpers clear
 * dirty and stamp the time. Most methods catch query exceptions and fall back to an empty list,
 * "", false, 0 or null instead of throwing.
 */
package mobi.belmevex.easygerman.database;

import mobi.belmevex.easygerman.listener.ServerIdRemovalListener;

import mobi.belmevex.easygerman.listener.WordSavedListener;

import event.EventMessage;

import event.EventType;

import org.greenrobot.eventbus.EventBus;

import app.goethe.Logger2;

import android.content.ContentValues;
import android.database.CursorWindowAllocationException;
import android.database.sqlite.SQLiteConstraintException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.sync.CategoryServer;
import mobi.belmevex.easygerman.model.sync.category.AddCategoryResponse;
import mobi.belmevex.easygerman.model.word.CategoryItem;
import mobi.belmevex.easygerman.model.word.CategoryItem_Table;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.model.word.WordReviewItem_Table;
import mobi.belmevex.easygerman.util.sync.EntryServer;

/**
 * Every method is static, so the class is used directly without instances.
 */
public abstract class WordReviewDao {

    /**
     * Reads the first row whose word matches exactly; a null word, no row, a null kind or an
     * IllegalStateException from the query all give "". getMeanOfWord, getNoteOfWord,
     * getPluralOfWord, getPhonetic and getGenusOfWord follow the same pattern for their own field.
     */
    public static String getKindOfWord(String word) {
        if (word == null) {
            return "";
        }
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return "";
        }
        return item != null && item.getKind() != null ? item.getKind() : "";
    }


    /**
     * Returns favorites that agree on all three category links: category_local "Favorite",
     * server_key_category equal to the Favorite category's server id, and isFavorite true. Any
     * exception gives an empty list.
     */
    public static List<WordReviewItem> getFavoriteWords() {
        try {
            CategoryItem favoriteCategory = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq("Favorite"))
                    .querySingle();
            // The second query needs this row's server id, so without a category named "Favorite"
            // the result is an empty list.
            if (favoriteCategory == null) {
                return new ArrayList<>();
            }
            return SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.category_local.eq("Favorite"))
                    .and(WordReviewItem_Table.server_key_category.eq(favoriteCategory.getIdFromServer()))
                    .and(WordReviewItem_Table.isFavorite.is(true))
                    .queryList();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Non-deleted rows with remember 1, one per word through groupBy, with favorites first because
     * orderBy with false sorts isFavorite descending; any exception gives an empty list.
     */
    public static List getRememberedWords() {
        try{
            List<WordReviewItem> favoriteWords = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.remember.eq(1))
                    .and(WordReviewItem_Table.deleted.eq(0))
                    .groupBy(WordReviewItem_Table.word)
                    .orderBy(WordReviewItem_Table.isFavorite, false)
                    .queryList();
            return favoriteWords;
        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    /**
     * Sorts categories by sync_timestamp descending and takes one row, giving the highest stamp; 0
     * when the table is empty or the query throws IllegalStateException.
     */
    public static long getLatestCategorySyncTime() {
        try {
            CategoryItem item = SQLite.select()
                    .from(CategoryItem.class)
                    .orderBy(CategoryItem_Table.sync_timestamp, false)
                    .limit(1)
                    .querySingle();
            return item != null ? item.getSync_timestamp() : 0L;
        } catch (IllegalStateException e) {
            return 0L;
        }
    }

    /**
     * Same approach as getLatestCategorySyncTime, applied to word rows.
     */
    public static long getLatestWordSyncTime() {
        try {
            WordReviewItem item = SQLite.select()
                    .from(WordReviewItem.class)
                    .orderBy(WordReviewItem_Table.sync_timestamp, false)
                    .limit(1)
                    .querySingle();
            return item != null ? item.getSync_timestamp() : 0L;
        } catch (IllegalStateException e) {
            return 0L;
        }
    }


    /**
     * Reads the mean of the first matching row, with the same "" fallbacks as getKindOfWord.
     */
    public static String getMeanOfWord(String word) {
        if (word == null) {
            return "";
        }
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return "";
        }
        return item != null && item.getMean() != null ? item.getMean() : "";
    }


    /**
     * Reads the note of the first matching row, with the same "" fallbacks as getKindOfWord.
     */
    public static String getNoteOfWord(String word) {
        if (word == null) {
            return "";
        }
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return "";
        }
        return item != null && item.getNote() != null ? item.getNote() : "";
    }

    /**
     * Maps a state name to sets of remember values: "learned" gives -1, 0 and 1, "correct" gives 2
     * and 3, and any other name gives -2 and -3. For example, a row with remember 2 appears only
     * for "correct". state must not be null, because switching on null throws NullPointerException
     * and only IllegalStateException is caught.
     */
    public static List<WordReviewItem> getWordsByLearnState(String state) {
        List<WordReviewItem> wordsToReturn = new ArrayList<>();
        try {
            switch (state) {
                case "learned":
                    wordsToReturn = SQLite.select()
                            .from(WordReviewItem.class)
                            .where(WordReviewItem_Table.remember.in(-1, 0, 1))
                            .queryList();
                    break;
                case "correct":
                    wordsToReturn = SQLite.select()
                            .from(WordReviewItem.class)
                            .where(WordReviewItem_Table.remember.in(2, 3))
                            .queryList();
                    break;
                default:
                    wordsToReturn = SQLite.select()
                            .from(WordReviewItem.class)
                            .where(WordReviewItem_Table.remember.in(-2, -3))
                            .queryList();
                    break;

            }
        } catch (IllegalStateException e) {
        }

        // If the query throws IllegalStateException, the empty list created at the start is
        // returned.
        return wordsToReturn;
    }

    /**
     * Unlike the other field readers, this one also catches CursorWindowAllocationException,
     * mapping it to "".
     */
    public static String getPhonetic(String word) {
        if (word == null) {
            return "";
        }
        try {
            WordReviewItem item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
            return item != null && item.getPhonetic() != null ? item.getPhonetic() : "";
        } catch (IllegalStateException | CursorWindowAllocationException e) {
            return "";
        }
    }

    /**
     * Reads the plural of the first matching row, with the same "" fallbacks as getKindOfWord.
     */
    public static String getPluralOfWord(String word) {
        if (word == null) {
            return "";
        }
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return "";
        }
        return item != null && item.getPlural() != null ? item.getPlural() : "";
    }

    /**
     * Unlike getRememberState, this scans every row of the word and returns the first nonzero
     * value. For example, rows with remember 0 and 2 give 2.
     */
    public static int getRememberLevel(String word) {
        if (word == null || word.isEmpty()) {
            return 0;
        }
        try {
            List<WordReviewItem> items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .queryList();
            if (items.isEmpty()) {
                return 0;
            }
            // Rows are checked in query order, so the first nonzero value wins when rows disagree:
            // rows holding 0, -2 and 3 give -2.
            for (WordReviewItem item : items) {
                if (item.getRemember() != 0) {
                    return item.getRemember();
                }
            }
            return 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Reads only the first matching row. If that row holds 0 while a later row holds 2, the result
     * is 0. It also maps SQLiteConstraintException to 0.
     */
    public static int getRememberState(String word) {
        if (word == null || word.isEmpty()) {
            return 0;
        }
        try {
            WordReviewItem item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
            return item != null ? item.getRemember() : 0;
        } catch (SQLiteConstraintException | IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Matches both word and category_local exactly, so it picks one of the rows that the same word
     * may have in different categories; any exception gives null.
     */
    public static WordReviewItem getWordItem(String word, String categoryLocal) {
        try {
            return SQLite.select().from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .and(WordReviewItem_Table.category_local.eq(categoryLocal))
                    .querySingle();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Finds the row by word plus the idServer text; any exception gives null.
     */
    public static WordReviewItem findWordReview(String word, String idServer) {
        try {
            return SQLite.select().from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .and(WordReviewItem_Table.idServer.eq(idServer))
                    .querySingle();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each element must be a CategoryServer. All conversions happen before saveAll, so a
     * ClassCastException on one element means nothing in the list is saved, and the exception is
     * swallowed.
     */
    public static void saveCategories(ArrayList list) {
        try {
            if (list.isEmpty()) return;
            ArrayList<CategoryItem> categoryItems = new ArrayList<>();
            for (Object object : list) {
                categoryItems.add(new CategoryItem((CategoryServer) object));
            }
            FlowManager.getModelAdapter(CategoryItem.class).saveAll(categoryItems);
        } catch (Exception e) {
        }
    }

    /**
     * Only InvalidDBConfiguration is caught here; other query exceptions reach the caller.
     */
    public static CategoryItem getFavoriteCategory() {
        try {
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq("Favorite"))
                    .querySingle();
        } catch (InvalidDBConfiguration e) {
            return null;
        }
    }

    /**
     * True when any category carries this server id.
     */
    public static Boolean hasCategoryFromServer(int idFromServer) {
        try {
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.idFromServer.eq(Integer.valueOf(idFromServer)))
                    .querySingle() != null;
        } catch (IllegalStateException e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Looks only at the first row for the word. The result is true only when that row's note is
     * non-empty; a missing row or a failed query gives false.
     */
    public static Boolean hasWordNote(String word) {
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return Boolean.FALSE;
        }
        if (item != null) {
            String note = item.getNote();
            return note != null && !note.isEmpty();
        }
        return Boolean.FALSE;
    }

    /**
     * idServer is a string column, so the int is turned into its decimal text with String.valueOf
     * before comparing.
     */
    public static WordReviewItem getWordByServerId(int idServer) {
        try {
            return SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.idServer.eq(String.valueOf(idServer)))
                    .querySingle();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Reads only the first row. Unlike checkWordFavorite, it catches every exception, logs it
     * under "hcl_error" and returns false.
     */
    public static boolean isWordFavorite(String word) {
        try {
            WordReviewItem item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
            return item != null ? item.isFavorite() : false;
        } catch (Exception e) {
            Logger2.log("hcl_error", "isFavorite error: " + e.getMessage());
            return false;
        }
    }

    /**
     * A null word gives FALSE without a query; only IllegalStateException is caught.
     */
    public static Boolean checkWordFavorite(String word) {
        if (word == null) {
            return Boolean.FALSE;
        }
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return Boolean.FALSE;
        }
        return item != null ? item.isFavorite() : Boolean.FALSE;
    }

    /**
     * Returns the first row for the word, or null when there is none or the query throws
     * IllegalStateException.
     */
    public static WordReviewItem loadWordNormalizingNote(String word) {
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return null;
        }
        if (item != null) {
            String note = item.getNote();
            if (note != null && !note.isEmpty()) {
                item.setNote(note);
            }
        }
        return item;
    }

    /**
     * Same lookup and null handling as loadWordNormalizingNote.
     */
    public static WordReviewItem loadWordNormalizingPhonetic(String word) {
        WordReviewItem item;
        try {
            item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
        } catch (IllegalStateException e) {
            return null;
        }
        if (item != null) {
            String phonetic = item.getPhonetic();
            if (phonetic != null && !phonetic.isEmpty()) {
                item.setPhonetic(phonetic);
            }
        }
        return item;
    }

    /**
     * serverIds runs parallel to categories, so category i receives serverIds.get(i). If serverIds
     * is shorter, get throws IndexOutOfBoundsException, which is not caught, after the earlier
     * categories have already been saved. Each category is marked clean and stamped, and every
     * word listing its local id gets the new server id in server_key_category.
     */
    public static void assignCategoryServerIds(ArrayList serverIds, int syncTimestamp, ArrayList categories) {
        int index = 0;
        for (Object object : categories) {
            CategoryItem category = (CategoryItem) object;
            category.setDirty(0);
            category.setIdFromServer((Integer) serverIds.get(index));
            category.setSync_timestamp(syncTimestamp);
            FlowManager.getModelAdapter(CategoryItem.class).save(category);
            List<WordReviewItem> words = new ArrayList<>();
            try {
                // The quotes around the id make the LIKE match a whole id. For id 5, "'5''12'"
                // matches but "'15'" does not.
                words = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.category.like("%'" + category.getId() + "'%"))
                        .queryList();
            } catch (IllegalStateException e) {
            }
            // saveAll is skipped when no word lists this category.
            if (!words.isEmpty()) {
                for (int i = 0; i < words.size(); i++) {
                    words.get(i).setServer_key_category((Integer) serverIds.get(index));
                }
                FlowManager.getModelAdapter(WordReviewItem.class).saveAll(words);
            }
            index++;
        }
    }


    /**
     * Ids are assigned by position. With 5 items and 3 ids, items 0 to 2 get dirty 0, their id and
     * the timestamp. Items 3 and 4 keep their fields but are still passed to updateAll. Exceptions
     * are printed and otherwise dropped.
     */
    public static void assignWordServerIds(ArrayList serverIds, int syncTimestamp, List items) {
        try {
            for (int i = 0; i < items.size(); i++) {
                if (i <= serverIds.size() - 1) {
                    ((WordReviewItem) items.get(i)).setDirty(0);
                    ((WordReviewItem) items.get(i)).setIdServer(String.valueOf(serverIds.get(i)));
                    ((WordReviewItem) items.get(i)).setSync_timestamp(syncTimestamp);
                }
            }
            FlowManager.getModelAdapter(WordReviewItem.class).updateAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the row either by word plus idServer or by word plus category. It returns false when
     * nothing matches or the query throws, and otherwise returns the adapter's delete result.
     */
    public static boolean deleteWordFromCategory(boolean byServerId, WordReviewItem wordReviewItem, int idCategory) {
        WordReviewItem item;
        try {
            if (byServerId) {
                item = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.word.eq(wordReviewItem.getWord()))
                        .and(WordReviewItem_Table.idServer.eq(wordReviewItem.getIdServer()))
                        .querySingle();
            } else {
                // The LIKE pattern has no % wildcards, so it matches only rows whose whole
                // category string is the one quoted id, such as "'4'" for idCategory 4.
                item = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.word.eq(wordReviewItem.getWord()))
                        .and(WordReviewItem_Table.category.like("'" + idCategory + "'"))
                        .querySingle();
            }
            if (item == null) {
                return false;
            }
        } catch (IllegalStateException e) {
            return false;
        }
        return FlowManager.getModelAdapter(WordReviewItem.class).delete(item);
    }

    /**
     * Any exception thrown by the adapter save is turned into false.
     */
    public static boolean insertWordReview(WordReviewItem item) {
        try {
            return FlowManager.getModelAdapter(WordReviewItem.class).save(item);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Upserts a category by name. A new category is marked dirty, saved and passed to
     * syncFavoriteWordsToCategory. An existing row is marked dirty, takes the incoming server id
     * and is updated. The sync acts only for the name "Favorite" and runs before the category
     * write, so favorite words take the server id even if that write then fails.
     */
    public static boolean saveCategory(CategoryItem item) {
        if (item == null) return false;
        CategoryItem existing;
        try {
            existing = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(item.getName()))
                    .querySingle();
        } catch (IllegalStateException e) {
            return false;
        }

        if (existing == null) {
            item.changedDirty();
            syncFavoriteWordsToCategory(item);
            return FlowManager.getModelAdapter(CategoryItem.class).save(item);
        } else {
            existing.changedDirty();
            existing.setIdFromServer(item.getIdFromServer());
            syncFavoriteWordsToCategory(existing);
            return FlowManager.getModelAdapter(CategoryItem.class).update(existing);
        }
    }

    /**
     * Matches by word alone, so it updates the first row for the word. Text and category fields
     * overwrite only when non-null, and server_key_category only when nonzero. Favorite, remember,
     * level and type always overwrite. For example, an item with mean "Haus" and a null note
     * replaces the mean and keeps the stored note. Only the insert path catches exceptions.
     */
    public static boolean upsertWord(WordReviewItem item) {
        if (item == null) return false;
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(item.getWord()))
                    .querySingle();
        } catch (IllegalStateException e) {
            return false;
        }

        if (existing == null) {
            try {
                return FlowManager.getModelAdapter(WordReviewItem.class).save(item);
            } catch (Exception e) {
                return false;
            }
        } else {
            if (item.getMean() != null) existing.setMean(item.getMean());
            if (item.getPhonetic() != null) existing.setPhonetic(item.getPhonetic());
            if (item.getNote() != null) existing.setNote(item.getNote());
            if (item.getKind() != null) existing.setKind(item.getKind());
            if (item.getGenus() != null) existing.setGenus(item.getGenus());
            if (item.getPlural() != null) existing.setPlural(item.getPlural());
            if (item.getTagColor() != null) existing.setTagColor(item.getTagColor());
            if (item.getCategory() != null) existing.setCategory(item.getCategory());
            if (item.getCategory_local() != null) existing.setCategory_local(item.getCategory_local());
            if (item.getServer_key_category() != 0) existing.setServer_key_category(item.getServer_key_category());
            existing.setFavorite(item.isFavorite());
            existing.setRemember(item.getRemember());
            existing.setLevel(item.getLevel());
            existing.setType(item.getType());
            return FlowManager.getModelAdapter(WordReviewItem.class).update(existing);
        }
    }

    public static CategoryItem getCategoryByName(String categoryName) {
        try {
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(categoryName))
                    .querySingle();
        } catch (InvalidDBConfiguration e) {
            return null;
        }
    }

    /**
     * When no row exists for the word, the item is inserted and FAVORITE_WORD is posted. The post
     * follows the save, so a SQLiteConstraintException skips the event. Otherwise fields are
     * merged by the rules below, and the row is written only if one of them fired.
     */
    public static void mergeWordIntoFavorites(WordReviewItem item) {
        if (item == null) return;
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(item.getWord()))
                    .querySingle();
        } catch (IllegalStateException e) {
            return;
        }

        if (existing == null) {
            try {
                FlowManager.getModelAdapter(WordReviewItem.class).save(item);
                EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_WORD));
            } catch (SQLiteConstraintException ignored) {}
            return;
        }

        boolean changed = false;

        // A missing or placeholder meaning is replaced by the incoming data
        if (existing.getMean() == null || existing.getMean().isEmpty() ||
                existing.getMean().equals("。。。") || existing.getMean().equals("...")) {
            existing.setMean(item.getMean());
            // Inside the placeholder branch, other fields are filled without overwriting real
            // data. Phonetic is set only when blank. Note is copied only when the stored one is
            // blank and the incoming one is non-empty. Favorite is only switched on, never off.
            // Level changes only when the incoming value is positive and different.
            if (existing.getPhonetic() == null || existing.getPhonetic().isEmpty()) {
                existing.setPhonetic(item.getPhonetic() != null ? item.getPhonetic() : "");
            }
            if (item.isFavorite()) existing.setFavorite(item.isFavorite());
            if ((existing.getNote() == null || existing.getNote().isEmpty()) &&
                    item.getNote() != null && !item.getNote().isEmpty()) {
                existing.setNote(item.getNote() != null ? item.getNote() : "");
            }
            if (item.getLevel() > 0 && item.getLevel() != existing.getLevel()) {
                existing.setLevel(item.getLevel());
            }
            changed = true;
        }

        // Kind and genus are filled only when the stored value is null or empty, so an incoming
        // value never replaces a non-empty one.
        if (item.getKind() != null && (existing.getKind() == null || existing.getKind().isEmpty())) {
            existing.setKind(item.getKind());
            changed = true;
        }
        if (item.getGenus() != null && (existing.getGenus() == null || existing.getGenus().isEmpty())) {
            existing.setGenus(item.getGenus());
            changed = true;
        }
        // Setting the same tag color again clears it
        if (item.getTagColor() != null && !item.getTagColor().isEmpty()) {
            // For example, a stored "3" with an incoming "3" becomes null, while an incoming "5"
            // replaces it.
            if (existing.getTagColor() != null && existing.getTagColor().equals(item.getTagColor())) {
                existing.setTagColor(null);
            } else {
                existing.setTagColor(item.getTagColor());
            }
            changed = true;
        }

        // An incoming type of -1 leaves the stored type as it is; any other value overwrites it.
        if (item.getType() != -1) {
            existing.setType(item.getType());
            changed = true;
        }

        // The update is skipped when no rule changed the row.
        if (changed) {
            FlowManager.getModelAdapter(WordReviewItem.class).update(existing);
        }
    }

    /**
     * Scans every row for the word, not just the first, and returns true if any of them is a
     * favorite.
     */
    public static boolean hasFavoriteEntry(String word) {
        List<WordReviewItem> items;
        try {
            items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .queryList();
        } catch (IllegalStateException e) {
            return false;
        }
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isFavorite()) return true;
            }
        }
        return false;
    }

    /**
     * Builds a new row from a server entry. Deleted entries, and entries whose category_id matches
     * no local category's idFromServer, return false without writing. The local category found
     * here supplies the id put into the quoted category list.
     */
    public static boolean insertWordFromServer(EntryServer entryServer) {
        if (entryServer.getDeleted()) return false;
        Object existing;
        try {
            existing = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.idFromServer.eq(entryServer.getCategory_id()))
                    .querySingle();
            if (existing == null) return false;
        } catch (IllegalStateException e) {
            return false;
        }

        WordReviewItem word = new WordReviewItem();
        word.setId(0);
        // An entry id of -1 leaves idServer unset; the same -1 check guards server_key_category
        // further down.
        if (entryServer.getId() != -1) word.setIdServer(String.valueOf(entryServer.getId()));
        word.setWord(entryServer.getName());
        if (entryServer.getPhonetic() != null) word.setPhonetic(entryServer.getPhonetic());
        if (entryServer.getKind() != null) word.setKind(entryServer.getKind());
        word.setMean(entryServer.getMean());
        if (entryServer.getComment() != null) word.setNote(entryServer.getComment());
        // A non-null type of "word" gives 1 and any other string gives 0; a null type leaves the
        // field as it is.
        if (entryServer.getType() != null) word.setType(Objects.equals(entryServer.getType(), "word") ? 1 : 0);
        // Categories are stored as a list of quoted ids; the category id is toggled in it
        String category = word.getCategory();
        if (category != null) {
            // For local category id 7: null becomes "'7'", "'3'" becomes "'3''7'", and "'3''7'"
            // becomes "'3'".
            if (category.contains("'" + ((CategoryItem) existing).getId() + "'")) {
                category = category.replace("'" + ((CategoryItem) existing).getId() + "'", "");
            } else {
                category += "'" + ((CategoryItem) existing).getId() + "'";
            }
        } else {
            category = "'" + ((CategoryItem) existing).getId() + "'";
        }
        word.setCategory(category);
        word.setLevel(entryServer.getLevel());
        word.setRemember(entryServer.getRemember());
        // Any nonzero favorite value from the server counts as favorite.
        word.setFavorite(entryServer.getFavorite() != 0);
        word.setDeleted(entryServer.getDeleted() ? 1 : 0);
        word.setPlural(entryServer.getPlural_noun());
        if (entryServer.getGt() != null) word.setGenus(entryServer.getGt());
        if (entryServer.getCategory_local() != null) word.setCategory_local(entryServer.getCategory_local());
        if (entryServer.getCategory_id() != -1) word.setServer_key_category(entryServer.getCategory_id());
        return FlowManager.getModelAdapter(WordReviewItem.class).save(word);
    }

    /**
     * Clears isFavorite on every favorite row of the word with one updateAll. It returns true when
     * nothing was a favorite, and false only when the query throws.
     */
    private static boolean removeFavoriteWord(String word) {
        List<WordReviewItem> favorites;
        try {
            favorites = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .and(WordReviewItem_Table.isFavorite.eq(true))
                    .queryList();
        } catch (IllegalStateException e) {
            return false;
        }
        if (favorites.isEmpty()) return true;
        for (WordReviewItem item : favorites) {
            item.setFavorite(false);
        }
        FlowManager.getModelAdapter(WordReviewItem.class).updateAll(favorites);
        return true;
    }

    /**
     * Imports one row whose keys column_0 to column_5 map to word, phonetic, mean, note, plural
     * and genus. An existing word, found by column_0, is updated in place; otherwise a new row is
     * created. Returns a WordReview of the saved values, or null when the row is null, the lookup
     * throws or the save throws.
     */
    public static WordReview importWordFromRow(ContentValues row, int categoryId, String serverKeyCategory) {
        if (row == null) return null;
        WordReviewItem item = null;
        String word = row.getAsString("column_0");
        if (word != null) {
            try {
                item = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.word.eq(word))
                        .querySingle();
            } catch (IllegalStateException e) {
                return null;
            }
            if (item != null) {
                // Toggle the category id in the word's quoted id list
                String category = item.getCategory();
                // The category id is toggled, so importing a word again into a category it already
                // lists removes it: "'3''7'" with categoryId 3 becomes "'7'".
                if (category != null) {
                    if (category.contains("'" + categoryId + "'")) {
                        category = category.replace("'" + categoryId + "'", "");
                    } else {
                        category += "'" + categoryId + "'";
                    }
                } else {
                    category = "'" + categoryId + "'";
                }
                item.setCategory(category);
            }
        }
        // When column_0 is missing or no row exists for the word, the fresh item starts in this
        // category only.
        if (item == null) {
            item = new WordReviewItem();
            item.setCategory("'" + categoryId + "'");
        }
        for (String key : row.keySet()) {
            Object value = row.get(key);
            // Null cell values are stored as the literal text "excel blank", not as null.
            String strValue = value != null ? value.toString() : "excel blank";
            // Keys other than column_0 to column_5 are ignored.
            switch (key) {
                case "column_0":
                    item.setWord(strValue);
                    break;
                case "column_1":
                    item.setPhonetic(strValue);
                    break;
                case "column_2":
                    item.setMean(strValue);
                    break;
                case "column_3":
                    item.setNote(strValue);
                    break;
                case "column_4":
                    item.setPlural(strValue);
                    break;
                case "column_5":
                    item.setGenus(strValue);
                    break;
            }
        }
        item.changedDirty();
        // serverKeyCategory must be null or a decimal integer string. parseInt runs outside the
        // try, so a value like "abc" throws NumberFormatException to the caller.
        if (serverKeyCategory != null) {
            item.setServer_key_category(Integer.parseInt(serverKeyCategory));
        }
        try {
            // exists() picks update or insert, so a row found earlier is updated instead of
            // duplicated.
            if (item.exists()) {
                FlowManager.getModelAdapter(WordReviewItem.class).update(item);
            } else {
                FlowManager.getModelAdapter(WordReviewItem.class).save(item);
            }
            // The result is built from the saved item, with null fields turned into "".
            String wordStr = item.getWord() != null ? item.getWord() : "";
            String phonetic = item.getPhonetic() != null ? item.getPhonetic() : "";
            String mean = item.getMean() != null ? item.getMean() : "";
            String note = item.getNote() != null ? item.getNote() : "";
            String plural = item.getPlural() != null ? item.getPlural() : "";
            String genus = item.getGenus() != null ? item.getGenus() : "";
            WordReview word1 = new WordReview(wordStr, phonetic, mean, note, plural);
            word1.setGenus(genus);
            return word1;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every category row in one statement; the result is true unless an exception is
     * thrown.
     */
    public static boolean deleteAllCategories() {
        try {
            SQLite.delete(CategoryItem.class).execute();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * An empty or null word gives false. Passing false clears favorite on all rows of the word
     * through removeFavoriteWord. Passing true searches only rows whose category_local is null,
     * empty or "Favorite".
     */
    public static boolean setWordFavorite(WordReviewItem wordReviewItem, boolean isFavorite) {
        if (wordReviewItem.getWord() == null || wordReviewItem.getWord().isEmpty()) {
            return false;
        }
        if (!isFavorite) {
            return removeFavoriteWord(wordReviewItem.getWord());
        }
        List<WordReviewItem> items;
        try {
            items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordReviewItem.getWord()))
                    .and(
                            OperatorGroup.clause()
                                    .or(WordReviewItem_Table.category_local.isNull())
                                    .or(WordReviewItem_Table.category_local.eq(""))
                                    .or(WordReviewItem_Table.category_local.eq("Favorite"))
                    )
                    .queryList();
        } catch (IllegalStateException e) {
            return false;
        }

        // Prefer the entry that belongs to the favorite category
        WordReviewItem matchingItem = null;
        for (WordReviewItem item : items) {
            if ("Favorite".equals(item.getCategory_local())) {
                matchingItem = item;
                break;
            }
        }

        // Without a "Favorite" row, the first row with a null or empty category_local is used.
        if (matchingItem == null && !items.isEmpty()) {
            matchingItem = items.get(0);
        }

        // The chosen row always takes the incoming level. Mean, note, phonetic and plural are
        // copied only when non-empty, so blanks never erase stored text.
        if (matchingItem != null) {
            matchingItem.setFavorite(isFavorite);
            matchingItem.setLevel(wordReviewItem.getLevel());

            if (wordReviewItem.getMean() != null && !wordReviewItem.getMean().isEmpty()) {
                matchingItem.setMean(wordReviewItem.getMean());
            }
            if (wordReviewItem.getNote() != null && !wordReviewItem.getNote().isEmpty()) {
                matchingItem.setNote(wordReviewItem.getNote());
            }
            if (wordReviewItem.getPhonetic() != null && !wordReviewItem.getPhonetic().isEmpty()) {
                matchingItem.setPhonetic(wordReviewItem.getPhonetic());
            }
            if (wordReviewItem.getPlural() != null && !wordReviewItem.getPlural().isEmpty()) {
                matchingItem.setPlural(wordReviewItem.getPlural());
            }

            return FlowManager.getModelAdapter(WordReviewItem.class).update(matchingItem);
        } else {
            // With no usable row, a new "Favorite" row is created with idServer "0", and null text
            // fields become "". The event is posted before the save, so it is posted whatever the
            // save returns.
            String phonetic = wordReviewItem.getPhonetic() != null ? wordReviewItem.getPhonetic() : "";
            String mean = wordReviewItem.getMean() != null ? wordReviewItem.getMean() : "";
            String plural = wordReviewItem.getPlural() != null ? wordReviewItem.getPlural() : "";
            WordReviewItem newItem = new WordReviewItem(
                    wordReviewItem.getWord(),
                    phonetic,
                    mean,
                    plural,
                    null,
                    wordReviewItem.getLevel(),
                    isFavorite,
                    0
            );
            newItem.setCategory_local("Favorite");
            newItem.setIdServer("0");
            if (wordReviewItem.getNote() != null && !wordReviewItem.getNote().isEmpty()) {
                newItem.setNote(wordReviewItem.getNote());
            }
            EventBus.getDefault().post(new EventMessage(EventType.FAVORITE_WORD));
            return FlowManager.getModelAdapter(WordReviewItem.class).save(newItem);
        }
    }


    /**
     * Deletes every word row in one statement; the result is true unless an exception is thrown.
     */
    public static boolean deleteAllWords() {
        try {
            SQLite.delete(WordReviewItem.class).execute();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Toggles a word in the Favorite category; without a category named "Favorite" it returns
     * false. If a favorite row exists, it is deleted and its numeric idServer is passed to
     * removalListener. Otherwise wordReviewItem is saved as a new favorite row and given to
     * savedListener. Each listener must be non-null on the branch that calls it.
     */
    public static boolean toggleFavoriteWord(WordReviewItem wordReviewItem,
                                             ServerIdRemovalListener removalListener,
                                             WordSavedListener savedListener) {
        CategoryItem favoriteCat;
        WordReviewItem existing;
        try {
            favoriteCat = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq("Favorite"))
                    .querySingle();
            if (favoriteCat == null) return false;
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordReviewItem.getWord()))
                    .and(WordReviewItem_Table.isFavorite.eq(true))
                    .querySingle();
        } catch (IllegalStateException e) {
            return false;
        }

        wordReviewItem.changedDirty();
        wordReviewItem.setCategory_local("Favorite");
        // These changes are made to the caller's object on both branches, not only when it is
        // saved.
        wordReviewItem.setServer_key_category(favoriteCat.getIdFromServer());

        if (existing != null) {
            boolean deleted = FlowManager.getModelAdapter(WordReviewItem.class).delete(existing);
            try {
                // idServer must parse as an int. If it does not, false is returned even though the
                // delete above has already happened.
                int serverId = Integer.parseInt(existing.getIdServer());
                if (deleted) {
                    removalListener.onServerIdRemoved(serverId);
                }
            } catch (Exception e) {
                return false;
            }
            return deleted;
        } else {
            // A new row starts with idServer "0" and dirty 0, the combination that the second
            // clause of getDirtyWords selects.
            wordReviewItem.setIdServer("0");
            wordReviewItem.setCategory("'" + favoriteCat.getId() + "'");
            wordReviewItem.setDirty(0);
            wordReviewItem.setDeleted(0);
            wordReviewItem.setId(0);
            boolean saved = FlowManager.getModelAdapter(WordReviewItem.class).save(wordReviewItem);
            if (saved) {
                savedListener.onWordSaved(wordReviewItem);
            }
            return saved;
        }
    }

    /**
     * Does nothing when no category has this server id. Otherwise, for each word bound to that
     * server id, it strips the category's quoted local id and its "$name$" marker and marks the
     * word dirty. It then saves the words and deletes the category.
     */
    public static void deleteCategoryByServerId(int serverId, String categoryName) {
        CategoryItem category;
        List<WordReviewItem> words;
        try {
            category = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.idFromServer.eq(serverId))
                    .querySingle();
            if (category == null) return;
            words = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.server_key_category.eq(serverId))
                    .queryList();
        } catch (IllegalStateException e) {
            return;
        }

        if (words != null && !words.isEmpty()) {
            for (WordReviewItem word : words) {
                String categoryIds = word.getCategory();
                if (categoryIds != null && categoryIds.contains("'" + category.getId() + "'")) {
                    // replaceAll takes a regex, but quotes and digits have no special meaning
                    // there, so every occurrence is removed: "'2''9'" without id 2 becomes "'9'".
                    word.setCategory(categoryIds.replaceAll("'" + category.getId() + "'", ""));
                    String categoryLocal = word.getCategory_local();
                    // categoryName is used as passed in, not read from the category row.
                    if (categoryLocal != null && categoryLocal.contains("$" + categoryName + "$")) {
                        categoryLocal = categoryLocal.replace("$" + categoryName + "$", "");
                    }
                    word.setCategory_local(categoryLocal);
                    word.changedDirty();
                }
            }
            // saveAll writes every loaded word, including those whose category list did not
            // contain the id.
            FlowManager.getModelAdapter(WordReviewItem.class).saveAll(words);
        }
        FlowManager.getModelAdapter(CategoryItem.class).delete(category);
    }

    /**
     * Sets remember on every row of the word, marking each one dirty and saving it separately.
     * With no rows at all, a new row built from wordReview is added through upsertWord.
     */
    public static void updateWordRemember(WordReview wordReview, int rememberValue) {
        if (wordReview == null) return;
        String wordText = wordReview.getWord();
        List<WordReviewItem> items;
        try {
            items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordText))
                    .queryList();
        } catch (IllegalStateException e) {
            return;
        }

        if (!items.isEmpty()) {
            for (WordReviewItem item : items) {
                item.setRemember(rememberValue);
                item.changedDirty();
                FlowManager.getModelAdapter(WordReviewItem.class).save(item);
            }
            if (wordReview.getIdServer() != 0 && wordReview.getIdServer() != -1) {
                String serverIdStr = String.valueOf(wordReview.getIdServer());
                // Example: with server id 15 and rows whose idServer is "0" and "8", an extra row
                // is inserted; if any row already has "15", nothing is inserted.
                if (!items.stream().anyMatch(item -> serverIdStr.equals(item.getIdServer()))) {
                    WordReviewItem newItem = new WordReviewItem(wordReview);
                    newItem.changedDirty();
                    newItem.setRemember(rememberValue);
                    insertWordReview(newItem);
                }
            }
        } else {
            WordReviewItem newItem = new WordReviewItem(wordReview);
            newItem.changedDirty();
            newItem.setRemember(rememberValue);
            upsertWord(newItem);
        }
    }

    /**
     * Deletes only when server_key_category is positive; otherwise it does nothing.
     */
    public static void deleteWordIfServerLinked(WordReviewItem word) {
        if (word.getServer_key_category() > 0) {
            FlowManager.getModelAdapter(WordReviewItem.class).delete(word);
        }
    }

    /**
     * Works like updateWordRemember but never inserts; with no rows for the word it does nothing.
     */
    public static void updateRemember(WordReviewItem wordReviewItem, int rememberValue) {
        String wordText = wordReviewItem.getWord();
        List<WordReviewItem> items;
        try {
            items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordText))
                    .queryList();
        } catch (IllegalStateException e) {
            return;
        }

        if (!items.isEmpty()) {
            for (WordReviewItem item : items) {
                item.setRemember(rememberValue);
                item.changedDirty();
                FlowManager.getModelAdapter(WordReviewItem.class).save(item);
            }
        }
    }

    /**
     * Marks every row of the word remembered (3), or back to learning (0) when it already is
     * remembered (2 or 3). Returns true when the word is now remembered.
     */
    public static boolean toggleRemember(String word) {
        if (word == null || word.isEmpty()) return false;
        // Example: level 1 gives true and writes 3, level 2 gives false and writes 0, and level -2
        // is also below 2, so it becomes 3.
        boolean remembered = getRememberLevel(word) < 2;
        WordReviewItem item = new WordReviewItem();
        item.setWord(word);
        updateRemember(item, remembered ? 3 : 0);
        return remembered;
    }

    /**
     * For every word listing this category, strips its quoted id and "$name$" marker, marks the
     * word dirty and updates it; then deletes the category. An exception while updating returns
     * false before the category is deleted, and words already updated keep their changes.
     */
    public static boolean deleteCategory(CategoryItem item) {
        if (item == null) return false;
        int id = item.getId();
        try {
            // The quoted-id LIKE matches whole ids only, as in assignCategoryServerIds.
            List<WordReviewItem> words = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.category.like("%'" + id + "'%"))
                    .queryList();
            for (WordReviewItem word : words) {
                String category = word.getCategory();
                if (category != null) {
                    category = category.replace("'" + id + "'", "");
                    word.setCategory(category);
                    String categoryLocal = word.getCategory_local();
                    if (categoryLocal != null) {
                        categoryLocal = categoryLocal.replace("$" + item.getName() + "$", "");
                    }
                    word.setCategory_local(categoryLocal);
                    word.changedDirty();
                    FlowManager.getModelAdapter(WordReviewItem.class).update(word);
                }
            }
        } catch (Exception e) {
            return false;
        }
        return FlowManager.getModelAdapter(CategoryItem.class).delete(item);
    }


    /**
     * Selects favorite rows whose category_local has the "$...$" marker form. For each one it
     * makes sure a "Favorite" row for the word exists and is a favorite, then clears favorite on
     * the source row. Example: "Haus" marked favorite under "$Reise$" with no "Favorite" row gets
     * a new "Favorite" row copying its fields, and the "$Reise$" row is unmarked. All writes
     * happen in one saveAll at the end.
     */
    public static void migrateFavoriteCategoryWords() {
        List<WordReviewItem> oldFavoriteCatWords;
        try {
            oldFavoriteCatWords = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.isFavorite.eq(true))
                    .and(WordReviewItem_Table.category_local.like("$%$"))
                    .queryList();
        } catch (IllegalStateException e) {
            return;
        }

        if (!oldFavoriteCatWords.isEmpty()) {
            // The server id is read once; it is put on new rows only when it is positive.
            int favoriteCategoryServerId = getFavoriteCategoryServerId();
            List<WordReviewItem> wordsToSave = new ArrayList<>();
            for (WordReviewItem word : oldFavoriteCatWords) {
                if (word.getWord() == null || word.getWord().isEmpty()) {
                    continue;
                }
                WordReviewItem existingFavoriteEntry;
                try {
                    existingFavoriteEntry = SQLite.select()
                            .from(WordReviewItem.class)
                            .where(WordReviewItem_Table.word.eq(word.getWord()))
                            .and(WordReviewItem_Table.category_local.eq("Favorite"))
                            .querySingle();
                } catch (IllegalStateException e) {
                    // A failed lookup skips only this word; the rest of the batch continues.
                    continue;
                }

                if (existingFavoriteEntry == null) {
                    WordReviewItem newFavoriteEntry = new WordReviewItem(
                            word.getWord(),
                            word.getPhonetic(),
                            word.getMean(),
                            word.getGenus(),
                            word.getPlural(),
                            word.getNote(),
                            word.getLevel(),
                            true,
                            word.getRemember(),
                            word.getType(),
                            null,
                            "Favorite"
                    );
                    newFavoriteEntry.setIdServer("0");
                    newFavoriteEntry.setKind(word.getKind());
                    newFavoriteEntry.changedDirty();
                    if (favoriteCategoryServerId > 0) {
                        newFavoriteEntry.setServer_key_category(favoriteCategoryServerId);
                    }
                    wordsToSave.add(newFavoriteEntry);
                } else {
                    if (!existingFavoriteEntry.isFavorite()) {
                        existingFavoriteEntry.setFavorite(true);
                        existingFavoriteEntry.changedDirty();
                        wordsToSave.add(existingFavoriteEntry);
                    }
                }
                word.setFavorite(false);
                word.changedDirty();
                wordsToSave.add(word);
            }

            if (!wordsToSave.isEmpty()) {
                FlowManager.getModelAdapter(WordReviewItem.class).saveAll(wordsToSave);
            }
        }
    }

    /**
     * Deletes rows that have a server id and no pending change: categories with a positive
     * idFromServer and dirty 0, and words whose idServer is greater than "0" and dirty 0. Rows
     * with dirty 1 or without a server id stay.
     */
    public static void deleteDirtyRecords() {
        try {
            SQLite.delete()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.idFromServer.greaterThan(0))
                    .and(CategoryItem_Table.dirty.eq(0))
                    .execute();

            SQLite.delete()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.idServer.greaterThan(String.valueOf(0)))
                    .and(WordReviewItem_Table.dirty.eq(0))
                    .execute();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Toggles membership by local category id. If no row has this word and a category string of
     * exactly "'id'", the item is saved as a new, non-favorite row in that category and true is
     * returned; the save result is not checked. Otherwise the found row is deleted and false is
     * returned.
     */
    public static boolean addWordToCategory(CategoryItem categoryItem, WordReviewItem wordReviewItem) {
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordReviewItem.getWord()))
                    .and(WordReviewItem_Table.category.eq("'" + categoryItem.getId() + "'"))
                    .querySingle();
        } catch (IllegalStateException e) {
            return false;
        }

        if (existing == null) {
            wordReviewItem.setCategory("'" + categoryItem.getId() + "'");
            wordReviewItem.setCategory_local("$" + categoryItem.getName() + "$");
            wordReviewItem.changedDirty();
            wordReviewItem.setServer_key_category(categoryItem.getIdFromServer());
            wordReviewItem.setFavorite(false);
            wordReviewItem.setId(0);
            wordReviewItem.setIdServer("0");
            FlowManager.getModelAdapter(WordReviewItem.class).save(wordReviewItem);
            return true;
        } else {
            FlowManager.getModelAdapter(WordReviewItem.class).delete(existing);
            return false;
        }
    }

    public static void deleteWord(WordReviewItem word) {
        FlowManager.getModelAdapter(WordReviewItem.class).delete(word);
    }


    /**
     * Toggles membership by the category's server id. The insert path resets the word into the
     * category, calls savedListener only on a successful save, and returns true either way. The
     * remove path parses idServer before deleting, so a non-numeric value throws
     * NumberFormatException. It calls changedDelete, notifies removalListener only on a successful
     * delete, and returns false.
     */
    public static boolean toggleWordInCategory(CategoryItem category, WordReviewItem word,
                                               WordSavedListener savedListener,
                                               ServerIdRemovalListener removalListener) {
        String wordText = word.getWord();
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(wordText))
                    .and(WordReviewItem_Table.server_key_category.eq(category.getIdFromServer()))
                    .querySingle();
        } catch (IllegalStateException e) {
            return false;
        }

        if (existing == null) {
            word.setIdServer("0");
            word.setCategory("'" + category.getId() + "'");
            word.setCategory_local("$" + category.getName() + "$");
            word.setDirty(0);
            word.setDeleted(0);
            word.setServer_key_category(category.getIdFromServer());
            word.setFavorite(false);
            word.setId(0);
            if (FlowManager.getModelAdapter(WordReviewItem.class).save(word)) {
                savedListener.onWordSaved(word);
            }
            return true;
        } else {
            int serverId = Integer.parseInt(existing.getIdServer());
            existing.changedDelete();
            if (FlowManager.getModelAdapter(WordReviewItem.class).delete(existing)) {
                removalListener.onServerIdRemoved(serverId);
            }
            return false;
        }
    }

    /**
     * Deletes the given categories directly and, unlike deleteCategory, leaves the words that
     * reference them unchanged.
     */
    public static void deleteCategories(ArrayList categories) {
        FlowManager.getModelAdapter(CategoryItem.class).deleteAll(categories);
    }

    /**
     * category carries the new name and oldName the previous one. It fails when any category
     * already has the new name, so renaming to the same name returns false. Words are rewritten by
     * marker, so "$Reise$$Essen$" renamed from Reise to Urlaub becomes "$Urlaub$$Essen$". The word
     * query runs outside the try, so its IllegalStateException reaches the caller.
     */
    public static boolean renameCategory(CategoryItem category, String oldName) {
        if (category == null) return false;
        try {
            if (SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(category.getName()))
                    .querySingle() != null) {
                return false;
            }
        } catch (IllegalStateException e) {
            return false;
        }
        List<WordReviewItem> words = SQLite.select()
                .from(WordReviewItem.class)
                .where(WordReviewItem_Table.category_local.like("%$" + oldName + "$%"))
                .queryList();
        for (WordReviewItem word : words) {
            String categoryLocal = word.getCategory_local() != null ? word.getCategory_local() : "";
            categoryLocal = categoryLocal.replace("$" + oldName + "$", "$" + category.getName() + "$");
            word.setCategory_local(categoryLocal);
            word.changedDirty();
        }
        FlowManager.getModelAdapter(WordReviewItem.class).updateAll(words);
        category.changedDirty();
        return FlowManager.getModelAdapter(CategoryItem.class).update(category);
    }

    /**
     * Deletes the given word rows; exceptions are swallowed.
     */
    public static void deleteWords(ArrayList words) {
        try {
            FlowManager.getModelAdapter(WordReviewItem.class).deleteAll(words);
        } catch (Exception e) {
        }
    }

    /**
     * Sets isFavorite to false on every word row in one statement; errors are swallowed.
     */
    public static void clearFavoriteFlags() {
        try {
            SQLite.update(WordReviewItem.class)
                    .set(WordReviewItem_Table.isFavorite.eq(false))
                    .execute();
        } catch (Exception e) {
        }
    }

    /**
     * Returns non-deleted categories other than "Favorite", newest date first. Only
     * InvalidDBConfiguration is caught, and it yields the empty starting list.
     */
    public static List getCategoriesExcludingFavorite() {
        List<String> excluded = SingleItemLists.wrapInList("Favorite");
        List<CategoryItem> categories = new ArrayList<>();
        try {
            categories = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.notIn(excluded))
                    .and(CategoryItem_Table.deleted.eq(0))
                    .orderBy(CategoryItem_Table.date, false)
                    .queryList();
        } catch (InvalidDBConfiguration e) {
            return categories;
        }
        return categories;
    }

    /**
     * Upserts a server category by name. On an existing row, the timestamps and server id are
     * copied only when nonzero, and the row is undeleted. A new row copies the values as they are.
     * Errors are swallowed.
     */
    public static void saveCategoryFromServer(CategoryServer categoryServer) {
        try {
            CategoryItem category = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(categoryServer.getName()))
                    .querySingle();
            if (category != null) {
                if (categoryServer.getSyncTime() != 0) {
                    category.setSync_timestamp(categoryServer.getSyncTime());
                }
                if (categoryServer.getSyncTime() != 0) {
                    category.setUpdate_timestamp(categoryServer.getSyncTime());
                }
                if (categoryServer.getId() != 0) {
                    category.setIdFromServer(categoryServer.getId());
                }
                category.setDeleted(0);
                FlowManager.getModelAdapter(CategoryItem.class).update(category);
            } else {
                CategoryItem newCategory = new CategoryItem();
                newCategory.setId(0);
                newCategory.setName(categoryServer.getName());
                newCategory.setSync_timestamp(categoryServer.getSyncTime());
                newCategory.setUpdate_timestamp(categoryServer.getSyncTime());
                newCategory.setIdFromServer(categoryServer.getId());
                newCategory.setDeleted(0);
                FlowManager.getModelAdapter(CategoryItem.class).save(newCategory);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps each word to its tag color as an int, leaving out colors that are null, "" or "-1".
     * parseInt runs outside the try, so a non-numeric color throws NumberFormatException. When a
     * word has several rows, the last one read wins.
     */
    public static HashMap getTagColorMap() {
        HashMap map = new HashMap();
        List<WordReviewItem> items;
        try {
            items = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.tagColor.isNotNull())
                    .and(WordReviewItem_Table.tagColor.notEq(""))
                    .and(WordReviewItem_Table.tagColor.notEq("-1"))
                    .queryList();
        } catch (IllegalStateException e) {
            return new HashMap();
        }
        if (items.isEmpty()) return map;
        for (WordReviewItem item : items) {
            if (item.getWord() == null || item.getWord().isEmpty() ||
                    item.getTagColor() == null || item.getTagColor().isEmpty()) {
                continue;
            }
            map.put(item.getWord(), Integer.parseInt(item.getTagColor()));
        }
        return map;
    }

    /**
     * Applies server changes to the category with this server id, but only when id, syncTime and
     * deleted are all non-null. A local row with dirty 1 is skipped, so unsent local edits are
     * kept. The name changes only when non-null, the timestamps only when nonzero, and the deleted
     * flag always.
     */
    public static void updateCategoryFromServer(CategoryServer category) {
        if (category == null || category.getId() == null || category.getSyncTime() == null || category.getDeleted() == null) {
            return;
        }
        Integer serverId = category.getId();
        CategoryItem item;
        try {
            item = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.idFromServer.eq(serverId))
                    .querySingle();
            if (item == null || item.getDirty() == 1) {
                return;
            }
        } catch (IllegalStateException e) {
            return;
        }
        if (category.getName() != null) {
            item.setName(category.getName());
        }
        if (category.getSyncTime() != 0) {
            item.setSync_timestamp(category.getSyncTime());
        }
        if (category.getSyncTime() != 0) {
            item.setUpdate_timestamp(category.getSyncTime());
        }
        item.setDeleted(category.getDeleted() ? 1 : 0);
        FlowManager.getModelAdapter(CategoryItem.class).update(item);
    }

    /**
     * Non-deleted rows, one per word through groupBy, favorites first.
     */
    public static List getGroupedWords() {
        try {
            return SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.deleted.eq(0))
                    .groupBy(WordReviewItem_Table.word)
                    .orderBy(WordReviewItem_Table.isFavorite, false)
                    .queryList();
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Marks each category clean, stamps it and saves it separately; every element must be a
     * CategoryItem, and nothing is caught.
     */
    public static void updateCategorySyncTime(int syncTimestamp, ArrayList categories) {
        for (Object obj : categories) {
            CategoryItem category = (CategoryItem) obj;
            category.setDirty(0);
            category.setSync_timestamp(syncTimestamp);
            FlowManager.getModelAdapter(CategoryItem.class).save(category);
        }
    }

    /**
     * Behaves the same as findCategoryByName. getCategoryByName differs: it has no null guard and
     * catches InvalidDBConfiguration instead.
     */
    public static CategoryItem findCategory(String categoryName) {
        if (categoryName == null) return null;
        try {
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(categoryName))
                    .querySingle();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Finds the local category by the response name and stores the returned server id and sync
     * time; it does nothing if id or syncTime is null or no category has that name. Errors are
     * swallowed.
     */
    public static void applyCategoryResponse(AddCategoryResponse response) {
        if (response == null || response.getId() == null || response.getSyncTime() == null) {
            return;
        }
        try {
            CategoryItem category = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(response.getName()))
                    .querySingle();
            if (category != null) {
                category.setIdFromServer(response.getId());
                category.setSync_timestamp(response.getSyncTime());
                FlowManager.getModelAdapter(CategoryItem.class).update(category);
            }
        } catch (Exception e) {
        }
    }

    /**
     * true selects rows with deleted 1. false selects rows with dirty 1, not rows that are merely
     * not deleted.
     */
    public static List getCategoriesByDeleted(boolean deleted) {
        try {
            if (deleted) {
                return SQLite.select()
                        .from(CategoryItem.class)
                        .where(CategoryItem_Table.deleted.eq(1))
                        .queryList();
            }
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.dirty.eq(1))
                    .queryList();
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Clears dirty and stamps each word, then writes them all with one updateAll; errors are
     * swallowed.
     */
    public static void updateWordSyncTime(int syncTimestamp, ArrayList words) {
        try {
            for (int i = 0; i < words.size(); i++) {
                ((WordReviewItem) words.get(i)).setDirty(0);
                ((WordReviewItem) words.get(i)).setSync_timestamp(syncTimestamp);
            }
            FlowManager.getModelAdapter(WordReviewItem.class).updateAll(words);
        } catch (Exception e) {
        }
    }

    public static CategoryItem findCategoryByName(String categoryName) {
        if (categoryName == null) return null;
        try {
            return SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq(categoryName))
                    .querySingle();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Acts only for a category named "Favorite". The migration runs first, so the "Favorite" rows
     * it creates also receive the server key. Then every favorite row is pointed at the category's
     * idFromServer and marked dirty. A failed query leaves the list empty, so nothing is saved.
     */
    public static void syncFavoriteWordsToCategory(CategoryItem category) {
        if (category == null || !"Favorite".equals(category.getName())) return;
        migrateFavoriteCategoryWords();
        List<WordReviewItem> favorites = new ArrayList<>();
        try {
            favorites = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.isFavorite.eq(true))
                    .queryList();
        } catch (IllegalStateException e) {
        }
        if (!favorites.isEmpty()) {
            for (int i = 0; i < favorites.size(); i++) {
                favorites.get(i).setServer_key_category(category.getIdFromServer());
                favorites.get(i).changedDirty();
            }
            FlowManager.getModelAdapter(WordReviewItem.class).saveAll(favorites);
        }
    }

    /**
     * Selects rows in two groups: dirty 1 with a positive server_key_category, and dirty 0 with
     * idServer "0". The second group is the state in which toggleFavoriteWord and
     * toggleWordInCategory save new rows.
     */
    public static List getDirtyWords() {
        try {
            return SQLite.select()
                    .from(WordReviewItem.class)
                    .where(
                            OperatorGroup.clause()
                                    .and(WordReviewItem_Table.dirty.eq(1))
                                    .and(WordReviewItem_Table.server_key_category.greaterThan(0))
                    )
                    .or(
                            OperatorGroup.clause()
                                    .and(WordReviewItem_Table.dirty.eq(0))
                                    .and(WordReviewItem_Table.idServer.eq(String.valueOf(0)))
                    )
                    .queryList();
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    /**
     * An existing row has only its note replaced and is marked dirty. With no row, upsertWord
     * looks the word up again and inserts the item as given.
     */
    public static void saveWordNote(WordReviewItem word) {
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word.getWord()))
                    .querySingle();
        } catch (IllegalStateException e) {
            return;
        }
        if (existing != null) {
            existing.setNote(word.getNote());
            existing.changedDirty();
            FlowManager.getModelAdapter(WordReviewItem.class).update(existing);
        } else {
            upsertWord(word);
        }
    }

    /**
     * categoryId 0 selects all favorites, whatever their category; any other value is matched as a
     * quoted local id in the category string. Rows with deleted 1 are skipped, and a failed query
     * gives the empty list.
     */
    public static ArrayList<WordReview> getWordReviewsByCategory(int categoryId) {
        ArrayList<WordReview> reviews = new ArrayList<>();
        try {
            List<WordReviewItem> items;
            if (categoryId == 0) {
                items = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.isFavorite.eq(true))
                        .queryList();
            } else {
                items = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.category.like("%'" + categoryId + "'%"))
                        .queryList();
            }
            for (WordReviewItem item : items) {
                if (item.getDeleted() == 1) continue;
                reviews.add(new WordReview(item));
            }
        } catch (IllegalStateException e) {
        }
        return reviews;
    }

    /**
     * Copies idServer onto the first row matching both word and server category, and does nothing
     * if there is none.
     */
    public static void updateWordServerId(WordReviewItem word) {
        if (word == null) return;
        try {
            WordReviewItem existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word.getWord()))
                    .and(WordReviewItem_Table.server_key_category.eq(word.getServer_key_category()))
                    .querySingle();
            if (existing != null) {
                existing.setIdServer(word.getIdServer());
                FlowManager.getModelAdapter(WordReviewItem.class).save(existing);
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * categoryId 0 selects favorites whose category_local is "Favorite". Any other value is
     * compared with server_key_category, a server id, whereas getWordReviewsByCategory uses the
     * local id.
     */
    public static ArrayList<WordReview> getWordReviewsOfFavoriteOrCategory(int categoryId) {
        ArrayList<WordReview> reviews = new ArrayList<>();
        List<WordReviewItem> items;
        try {
            if (categoryId == 0) {
                items = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.isFavorite.eq(true))
                        .and(WordReviewItem_Table.category_local.eq("Favorite"))
                        .queryList();
            } else {
                items = SQLite.select()
                        .from(WordReviewItem.class)
                        .where(WordReviewItem_Table.server_key_category.eq(categoryId))
                        .queryList();
            }
        } catch (IllegalStateException e) {
            return reviews;
        }
        if (!items.isEmpty()) {
            for (WordReviewItem item : items) {
                if (item.getDeleted() == 1) continue;
                reviews.add(new WordReview(item));
            }
        }
        return reviews;
    }

    /**
     * Matches by idServer. Deleted entries and entries with no local row give FALSE without
     * writing; insertWordFromServer is the method that creates rows. Null server strings become
     * "".
     */
    public static Boolean updateWordFromServer(EntryServer entryServer) {
        if (entryServer.getDeleted()) return Boolean.FALSE;
        WordReviewItem existing;
        try {
            existing = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.idServer.eq(String.valueOf(entryServer.getId())))
                    .querySingle();
        } catch (IllegalStateException e) {
            return Boolean.FALSE;
        }
        if (existing != null) {
            // Local unsynced changes win over the server copy
            if (existing.getDirty() == 1) return Boolean.FALSE;
            // Example: "word" gives 1, while any other string or null gives 0.
            int type = entryServer.getType() != null ? (entryServer.getType().equals("word") ? 1 : 0) : 0;
            existing.setWord(entryServer.getName());
            existing.setPhonetic(entryServer.getPhonetic() != null ? entryServer.getPhonetic() : "");
            existing.setKind(entryServer.getKind() != null ? entryServer.getKind() : "");
            existing.setMean(entryServer.getMean() != null ? entryServer.getMean() : "");
            existing.setNote(entryServer.getComment() != null ? entryServer.getComment() : "");
            existing.setType(type);
            existing.setLevel(entryServer.getLevel());
            existing.setFavorite(entryServer.getFavorite() != 0);
            existing.setServer_key_category(entryServer.getCategory_id());
            if (entryServer.getCategory_local() != null) existing.setCategory_local(entryServer.getCategory_local());
            return FlowManager.getModelAdapter(WordReviewItem.class).update(existing);
        }
        return Boolean.FALSE;
    }

    /**
     * Keeps the first favorite row found for each word. The values come from a HashMap, so the
     * list order does not follow the query order.
     */
    public static List getUniqueFavoriteWords() {
        try {
            List<WordReviewItem> favorites = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.isFavorite.eq(true))
                    .queryList();
            Map uniqueMap = new HashMap();
            for (WordReviewItem item : favorites) {
                if (!uniqueMap.containsKey(item.getWord())) {
                    uniqueMap.put(item.getWord(), item);
                }
            }
            return new ArrayList(uniqueMap.values());
        } catch (IllegalStateException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the server id of the "Favorite" category, or 0 when it is missing or the query
     * fails; migrateFavoriteCategoryWords uses the value only when it is positive.
     */
    public static int getFavoriteCategoryServerId() {
        CategoryItem category;
        try {
            category = SQLite.select()
                    .from(CategoryItem.class)
                    .where(CategoryItem_Table.name.eq("Favorite"))
                    .querySingle();
            if (category == null) return 0;
        } catch (IllegalStateException e) {
            return 0;
        }
        return category.getIdFromServer();
    }

    /**
     * Reads the genus of the first matching row, with the same "" fallbacks as getKindOfWord.
     */
    public static String getGenusOfWord(String word) {
        if (word == null) {
            return "";
        }
        try {
            WordReviewItem item = SQLite.select()
                    .from(WordReviewItem.class)
                    .where(WordReviewItem_Table.word.eq(word))
                    .querySingle();
            return item != null && item.getGenus() != null ? item.getGenus() : "";
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
