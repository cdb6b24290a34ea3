/*
 * Checks that notes saved through the history database's note repository are found again and also
 * written onto the word review items. The lookup ignores letter case: a note saved for "Haus" is
 * found with "haus". A second save replaces the note, and a first note on a word already in the
 * review table is kept. Each test sets up DBFlow itself through notes() before touching either
 * database.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import mobi.belmevex.easygerman.database.HistoryDatabase;
import mobi.belmevex.easygerman.database.WordReviewDao;
import mobi.belmevex.easygerman.model.word.WordReviewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryTest {
    @Test
    public void aNoteIsKeptForTheWordAndOnItsReviewItem() {
        NoteRepository notes = notes();

        notes.saveNote("Haus", "das Haus, die Häuser");
        assertEquals("das Haus, die Häuser", notes.findNote("Haus").getNote());
        // The review side is read with the lower-case word, so the note reaches it under that
        // form.
        assertEquals("das Haus, die Häuser", WordReviewDao.getNoteOfWord("haus"));

        notes.saveNote("Haus", "ein Gebäude");
        // The replaced note is looked up in lower case to show the search ignores case.
        assertEquals("ein Gebäude", notes.findNote("haus").getNote());
        assertEquals("ein Gebäude", WordReviewDao.getNoteOfWord("haus"));
    }

    @Test
    public void aFirstNoteOnAWordAlreadyInTheNotebookIsKept() {
        NoteRepository notes = notes();
        // The review item exists before any note is saved, so the first save has to attach to an
        // existing row.
        WordReviewDao.insertWordReview(new WordReviewItem("gehen", "", "to go", "", 0, false, 0));

        notes.saveNote("gehen", "ging, gegangen");
        NoteVocabulary note = notes.findNote("gehen");
        assertNotNull(note);
        assertEquals("ging, gegangen", note.getNote());
    }

    /** The notes of the app's history database, with the word review database open. */
    private static NoteRepository notes() {
        Context context = ApplicationProvider.getApplicationContext();
        // DBFlow must know both the wordsreview database and the generated holder before
        // WordReviewDao is used.
        FlowManager.init(new FlowConfig.Builder(context)
                .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao.class).databaseName("wordsreview").build())
                .addDatabaseHolder(GeneratedDatabaseHolder.class)
                .build());
        // The repository comes from the history database opened on the application context.
        return new HistoryDatabase(context).noteRepository();
    }
}
