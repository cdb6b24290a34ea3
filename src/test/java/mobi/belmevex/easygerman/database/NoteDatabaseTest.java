package mobi.belmevex.easygerman.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import mobi.belmevex.easygerman.data.note.local.database.NoteDatabase;
import mobi.belmevex.easygerman.data.note.models.CategoryNote;
import mobi.belmevex.easygerman.data.note.models.WordNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteDatabaseTest {
    @Test
    public void categoryAndWordNotesSavedAndReadBack() {
        Context context = ApplicationProvider.getApplicationContext();
        NoteDatabase db = Room.databaseBuilder(context, NoteDatabase.class, "note_database").allowMainThreadQueries().build();

        long categoryId = db.getCategoryNoteDao().insert(new CategoryNote(0, "Reisen", 1700000000000L, 0));
        WordNote word = new WordNote();
        word.setWord("der Bahnhof");
        word.setMean("station");
        word.setIdCategoryServer((int) categoryId);
        long wordId = db.getWordNoteDao().insert(word);

        List<CategoryNote> categories = db.getCategoryNoteDao().getAll();
        assertEquals(1, categories.size());
        assertEquals(new CategoryNote((int) categoryId, "Reisen", 1700000000000L, 0), categories.get(0));
        List<WordNote> words = db.getWordNoteDao().getAll();
        assertEquals(1, words.size());
        word.setIdWordLocal((int) wordId);
        assertEquals(word, words.get(0));
        assertEquals(-1, words.get(0).getType());
        db.close();
    }
}
