/*
 * Static helpers over DBFlow queries that store per-word review records (meaning, phonetic,
 * favorite flag, level, note, kind, tag color, type, remember count, category list) and the user's
 * categories. Rows are looked up by their word text, so most methods first select by word and then
 * either update the found row or save a new one. A row's categories live in one string of
 * quote-wrapped ids such as "'3''7'". The category methods edit that string with string replace
 * and query it with LIKE patterns. The "。。。" mean value written by setFavorite and
 * deleteAllMeanWordReview is treated by saveWordReview as a missing meaning that a later save may
 * fill in.
 */
package mobi.belmevex.easygerman.database;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.CategoryItem;
import mobi.belmevex.easygerman.model.word.CategoryItem_Table;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.model.word.WordReviewItem_Table;

public class WordReviewDB {
    final static String NAME = "wordsreview";
    public static final int VERSION = 6;

    public WordReviewDB() {
    }

    /**
     * Returns every row whose favorite flag is set; getNumFavorite counts the same list.
     */
    public static List<WordReviewItem> getFavorite() {
        From from = SQLite.select().from(WordReviewItem.class);
        return from.where(WordReviewItem_Table.isFavorite.eq(true)).queryList();
    }

    /**
     * Loads all favorite rows just to take the list size, so the cost grows with the number of
     * favorites.
     */
    public static int getNumFavorite() {
        From from = SQLite.select().from(WordReviewItem.class);
        return from.where(WordReviewItem_Table.isFavorite.eq(true)).queryList().size();
    }


    /**
     * Merges an incoming item into the stored row with the same word, or inserts the item when no
     * such row exists; null input does nothing.
     */
    public static void saveWordReview(WordReviewItem wordReviewItem) {
        if (wordReviewItem == null)
            return;
        // isUpdate records whether any merge rule touched dbItem, so the update at the end runs
        // only when needed.
        boolean isUpdate = false;
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem dbItem = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(wordReviewItem.getWord())).querySingle();
        if (dbItem != null) {
            // A meaning counts as missing when it is null, empty or "。。。". Only then are mean,
            // phonetic, favorite, note and level copied over, so a row that already has a meaning
            // keeps all of them.
            if (dbItem.getMean() == null || dbItem.getMean().isEmpty() || dbItem.getMean().equals("。。。")) {
                dbItem.setMean(wordReviewItem.getMean());
                if (dbItem.getPhonetic() == null || dbItem.getPhonetic().isEmpty())
                    dbItem.setPhonetic(wordReviewItem.getPhonetic() != null ? wordReviewItem.getPhonetic() : "");
                // Favorite can only be turned on here, never cleared; toggleFavorite and
                // setFavorite are the paths that clear it.
                if (wordReviewItem.isFavorite())
                    dbItem.setFavorite(wordReviewItem.isFavorite());
                if ((dbItem.getNote() == null || dbItem.getNote().isEmpty()) && wordReviewItem.getNote() != null && !wordReviewItem.getNote().isEmpty()) {
                    dbItem.setNote(wordReviewItem.getNote() != null ? wordReviewItem.getNote() : "");
                }
                // A level of 0 or less in the incoming item leaves the stored level alone.
                if (wordReviewItem.getLevel() > 0 && wordReviewItem.getLevel() != dbItem.getLevel()) {
                    dbItem.setLevel(wordReviewItem.getLevel());
                }
                // Set even when nothing inside the block actually differed, so a row with a
                // missing meaning is always rewritten.
                isUpdate = true;
            }

            // Kind is only filled when the stored one is null or empty; an existing kind is never
            // overwritten.
            if(wordReviewItem.getKind() != null && (dbItem.getKind() == null || dbItem.getKind().isEmpty())) {
                dbItem.setKind(wordReviewItem.getKind());
                isUpdate = true;
            }

            // Sending the same tag color again clears it: stored "2" with incoming "2" gives null,
            // while incoming "5" gives "5". A null or empty incoming color leaves the tag
            // untouched.
            if (wordReviewItem.getTagColor() != null && !wordReviewItem.getTagColor().isEmpty()) {
                if (dbItem.getTagColor() != null && dbItem.getTagColor().equals(wordReviewItem.getTagColor()))
                    dbItem.setTagColor(null);
                else dbItem.setTagColor(wordReviewItem.getTagColor());
                isUpdate = true;
            }
            // A type of -1 means keep the stored type; any other value replaces it.
            if (wordReviewItem.getType() != -1) {
                dbItem.setType(wordReviewItem.getType());
                isUpdate = true;
            }

            if (isUpdate)
                FlowManager.getModelAdapter(WordReviewItem.class).update(dbItem);
        } else {
            // Insert path for a word with no stored row; a constraint violation is swallowed, so
            // in that case the call silently changes nothing.
            try {
                FlowManager.getModelAdapter(WordReviewItem.class).save(wordReviewItem);
            } catch (SQLiteConstraintException ignored) {

            }
        }
    }

    /**
     * False both when the word has no row and when its row is not a favorite.
     */
    public static boolean isFavorite(String word) {
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem dbItem = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(word)).querySingle();

        if (dbItem != null)
            return dbItem.isFavorite();
        else return false;
    }

    /**
     * Flips the flag on the caller's object and resets its level to 0 before the lookup, so a
     * brand-new word is inserted already toggled through saveWordReview. When a row exists, the
     * stored row's own flag is flipped instead, and the return value reflects that stored row.
     */
    public static boolean toggleFavorite(Context context, WordReviewItem wordReviewItem) {
        wordReviewItem.toogleFavorite();
        wordReviewItem.setLevel(0);
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem dbitem = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(wordReviewItem.getWord())).querySingle();
        if (dbitem == null) {
            saveWordReview(wordReviewItem);

            return wordReviewItem.isFavorite();
        } else {
            dbitem.toogleFavorite();
            // Each toggle of an existing row also resets its level to 0, matching what was done to
            // the caller's object.
            if (dbitem.getLevel() != 0)
                dbitem.setLevel(0);
            FlowManager.getModelAdapter(WordReviewItem.class).update(dbitem);
            return dbitem.isFavorite();
        }
    }

    /**
     * Strips the category id from every word's category string before deleting the category row,
     * and returns the delete result. Example: with id 3, "'3''7'" becomes "'7'".
     */
    public static boolean delegategory(CategoryItem categoryItem) {
        if (categoryItem == null)
            return false;
        int id = categoryItem.getId();
        // The quotes around the id keep id 3 from matching inside '13' or '31'.
        String CATEGORY_LIKE = "%" + "'" + id + "'" + "%";
        From from1 = SQLite.select().from(WordReviewItem.class);
        List<WordReviewItem> listEntries = from1.where(WordReviewItem_Table.category.like(CATEGORY_LIKE)).queryList();
        for (WordReviewItem entry : listEntries) {
            String cateIds = entry.getCategory();
            if (cateIds != null) {
                String newCateIds = cateIds.replace("'" + id + "'", "");
                entry.setCategory(newCateIds);
                FlowManager.getModelAdapter(WordReviewItem.class).update(entry);
            }
        }
        return FlowManager.getModelAdapter(CategoryItem.class).delete(categoryItem);
    }

    /**
     * Returns the first non-zero remember value among rows with this word, or 0 for a null or
     * empty word, no rows, or all zeros.
     */
    public static int getRemember(String word) {
        if (word == null || word.isEmpty())
            return 0;
        From from = SQLite.select().from(WordReviewItem.class);
        List<WordReviewItem> dbItems = from.where(WordReviewItem_Table.word.eq(word)).queryList();
        if (dbItems != null && !dbItems.isEmpty()) {
            for (WordReviewItem dbItem : dbItems) {
                if (dbItem.getRemember() != 0)
                    return dbItem.getRemember();
            }
        }
        return 0;
    }

    /**
     * Writes the value to every row with that word; when none exist nothing happens, so this never
     * creates a row.
     */
    public static void setRemember(String word, int remember) {
        if (word == null || word.isEmpty())
            return;
        From from = SQLite.select().from(WordReviewItem.class);
        List<WordReviewItem> dbItems = from.where(WordReviewItem_Table.word.eq(word)).queryList();
        if (dbItems != null && !dbItems.isEmpty())
            for (WordReviewItem dbItem : dbItems) {
                dbItem.setRemember(remember);
                FlowManager.getModelAdapter(WordReviewItem.class).save(dbItem);
            }
    }

    /**
     * On an existing row, overwrites favorite and level but keeps the note unless a non-empty one
     * is given. Otherwise it inserts a new row carrying the "。。。" meaning, which saveWordReview
     * later treats as missing. Returns the adapter's update or save result.
     */
    public static boolean setFavorite(String word, int level, String note, boolean isFavorite) {
        if (word == null || word.isEmpty())
            return false;
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem dbItem = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(word)).querySingle();

        if (dbItem != null) {
            dbItem.setFavorite(isFavorite);
            dbItem.setLevel(level);
            if (note != null && !note.isEmpty())
                dbItem.setNote(note);
            return FlowManager.getModelAdapter(WordReviewItem.class).update(dbItem);
        } else {
            WordReviewItem wordReviewItem = new WordReviewItem(word, "", "。。。", "", level, isFavorite, 0);
            if (note != null && !note.isEmpty())
                wordReviewItem.setNote(note);
            return FlowManager.getModelAdapter(WordReviewItem.class).save(wordReviewItem);
        }
    }

    /**
     * Refuses when any category already has the same name, including this category itself, so an
     * update that keeps the name returns false.
     */
    public static boolean updateCategory(CategoryItem categoryItem) {
        if (categoryItem == null)
            return false;

        CategoryItem co = SQLite.select().from(CategoryItem.class).where(CategoryItem_Table.name.eq(categoryItem.getName()))
                .querySingle();

        if (co == null) {
            return FlowManager.getModelAdapter(CategoryItem.class).update(categoryItem);
        } else return false;
    }

    /**
     * Uses the same name check as updateCategory; a duplicate name returns false without saving.
     */
    public static boolean addCategory(CategoryItem categoryItem) {
        if (categoryItem == null)
            return false;

        CategoryItem co = SQLite.select().from(CategoryItem.class).where(CategoryItem_Table.name.eq(categoryItem.getName()))
                .querySingle();

        if (co == null) {
            return FlowManager.getModelAdapter(CategoryItem.class).save(categoryItem);
        } else return false;
    }
    /**
     * Newest first: orderBy with false sorts by date descending.
     */
    public static List<CategoryItem> fetchAllCategory() {
        return SQLite.select().from(CategoryItem.class).orderBy(CategoryItem_Table.date, false)
                .queryList();
    }

    /**
     * Maps each word to its tag color parsed as an int. The query filters out null, empty and "-1"
     * colors, and a non-numeric stored color makes Integer.parseInt throw.
     */
    public static HashMap<String, Integer> fetchTagColors() {
        HashMap<String, Integer> data = new HashMap<>();
        From from = SQLite.select().from(WordReviewItem.class);
        List<WordReviewItem> dbItems = from.where(WordReviewItem_Table.tagColor.isNotNull()).and(WordReviewItem_Table.tagColor.notEq("")).and(WordReviewItem_Table.tagColor.notEq("-1")).queryList();
        for(WordReviewItem temp : dbItems) {
            if(temp.getWord() != null && !temp.getWord().isEmpty() && temp.getTagColor() != null && !temp.getTagColor().isEmpty()) {
                data.put(temp.getWord(), Integer.parseInt(temp.getTagColor()));
            }
        }
        return data;
    }

    /**
     * Edits the stored row's category string when the word exists; otherwise the passed entry is
     * saved as a new row. Returns true when the id was added and false when it was removed.
     * Example with id 5: null becomes "'5'" (true), and a second call turns it into "" (false).
     */
    public static boolean toggleEntryToCategory(int cateId, WordReviewItem entry) {
        boolean isChecked = false;
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem entryDB = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(entry.getWord())).querySingle();
        if (entryDB != null)
            entry = entryDB;
        String cateIds = entry.getCategory();
        if (cateIds != null) {
            if (cateIds.contains("'" + cateId + "'")) {
                cateIds = cateIds.replace("'" + cateId + "'", "");
            } else {
                cateIds += "'" + cateId + "'";
                isChecked = true;
            }
        } else {
            cateIds = "'" + cateId + "'";
            isChecked = true;
        }
        entry.setCategory(cateIds);

        FlowManager.getModelAdapter(WordReviewItem.class).save(entry);
        return isChecked;
    }

    /**
     * Unlike toggleEntryToCategory this only removes. It returns the save result when the id was
     * present, and false otherwise with the row left untouched.
     */
    public static boolean removeEntryFromCategory(int cateId, WordReviewItem entry) {
        boolean isChecked = false;
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem entryDB = (WordReviewItem) from.where(WordReviewItem_Table.word.eq(entry.getWord())).querySingle();
        if (entryDB != null)
            entry = entryDB;
        String cateIds = entry.getCategory();
        if (cateIds != null && cateIds.contains("'" + cateId + "'")) {
            cateIds = cateIds.replaceAll("'" + cateId + "'", "");
            entry.setCategory(cateIds);
            return FlowManager.getModelAdapter(WordReviewItem.class).save(entry);
        }
        return isChecked;
    }

    /**
     * cateId 0 selects favorite rows instead of a category. Any other id matches rows whose
     * category string contains that quoted id, and each matching row is wrapped in a WordReview.
     */
    public static ArrayList<WordReview> getEntryWords(int cateId) {
        ArrayList<WordReview> data = new ArrayList<>();
        List<WordReviewItem> entries;
        if(cateId == 0) {
            From from = SQLite.select().from(WordReviewItem.class);
            entries = from.where(WordReviewItem_Table.isFavorite.eq(true)).queryList();
        } else {
            From from = SQLite.select().from(WordReviewItem.class);
            String CATEGORY_LIKE = "%" + "'" + cateId + "'" + "%";
            entries = from.where(WordReviewItem_Table.category.like(CATEGORY_LIKE)).queryList();
        }
        for (WordReviewItem item : entries) {
            WordReview wordReview = new WordReview(item);
            data.add(wordReview);
        }
        return data;
    }


    /**
     * Fetches at most one favorite row; returns true when none exists.
     */
    public static boolean isEmptyFavorite() {
        From from = SQLite.select().from(WordReviewItem.class);

        WordReviewItem wordReviewItem = (WordReviewItem) from.where(WordReviewItem_Table.isFavorite.eq(true)).querySingle();

        return wordReviewItem == null;
    }

    /**
     * Returns rows that match both type and level exactly.
     */
    public static List<WordReviewItem> loadWordJLPT(int level, int type) {
        Where<WordReviewItem> where = SQLite.select().from(WordReviewItem.class).where(WordReviewItem_Table.type.eq(type))
                .and(WordReviewItem_Table.level.eq(level));

        return where.queryList();
    }

    /**
     * Returns the row for the exact word, or null when there is none.
     */
    public static WordReviewItem loadWord(String keyWord) {
        From from = SQLite.select().from(WordReviewItem.class);
        WordReviewItem item = (WordReviewItem) from.where(WordReviewItem_Table
                .word.eq(keyWord))
                .querySingle();
        if (item != null) {
            String phonetic = item.getPhonetic();
            if (phonetic != null && !phonetic.isEmpty())
                item.setPhonetic(phonetic);
        }
        return item;
    }

    /**
     * A single UPDATE sets mean to "。。。" on every row, which saveWordReview counts as missing, so
     * the next save of each word refills its meaning.
     */
    public static void deleteAllMeanWordReview() {
        SQLite
                .update(WordReviewItem.class)
                .set(WordReviewItem_Table.mean.eq("。。。"))
                .execute();
    }

    /**
     * Loads every row into memory, nulls its mean and saves them all back. Like
     * deleteAllMeanWordReview, this leaves each meaning missing for saveWordReview, but it uses
     * per-row saves instead of one statement.
     */
    public static void clearMeaning() {
        From from = SQLite.select().from(WordReviewItem.class);
        List<WordReviewItem> entries = from.where().queryList();
        for (WordReviewItem item : entries) {
            item.setMean(null);
        }
        FlowManager.getModelAdapter(WordReviewItem.class).saveAll(entries);
    }
}
