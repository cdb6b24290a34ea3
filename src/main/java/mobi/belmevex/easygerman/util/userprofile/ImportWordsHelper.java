/*
 * Imports one notebook's words from a bundled text asset into the review database on a worker
 * thread. The caller passes the notebook id and a word limit to execute. Each matching entry is
 * saved with the user's current learning mode. The boolean result says whether the limit was
 * reached.
 */
package mobi.belmevex.easygerman.util.userprofile;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.BooleanCallback;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;
import app.language.HtmlText;

public class ImportWordsHelper extends AsyncTask<Integer, Void, Boolean> {

    private final PreferenceHelper preferenceHelper;
    private final VoidCallback onPreExecute;
    private final IntegerCallback onProgressUpdate;
    private final BooleanCallback onPostExecute;
    private Context context;

    public ImportWordsHelper(Context context, VoidCallback onPreExecute, IntegerCallback onProgressUpdate, BooleanCallback onPostExecute) {
        this.onPreExecute = onPreExecute;
        this.onPostExecute = onPostExecute;
        this.onProgressUpdate = onProgressUpdate;
        this.context = context;
        preferenceHelper = new PreferenceHelper(context, "eup.mobi.germannews");
    }

    @Override
    protected Boolean doInBackground(Integer... args) {
        final int user_note_book_id = args[0];
        final int user_learning_mode = preferenceHelper.getLearningMode();

        int count = 0;
        String fileContent = "";
        try {
            // A read failure, including running out of memory, leaves the content empty, so
            // nothing matches and the task returns false.
            fileContent = HtmlText.readAsset(context, "free_notebook/goethe.txt");
        } catch (IOException | OutOfMemoryError ignored) { }

        // Entries are written as "word:notebookId"
        Pattern p = Pattern.compile("([^:\\d])+?:" + user_note_book_id + "(?!\\d)");
        // Only colons and digits are excluded from the word run, so a match may carry a preceding
        // newline or space. The lookahead keeps id 3 from matching an entry tagged 31.
        Matcher m = p.matcher(fileContent);

        while (m.find()) {
            String word = m.group(0).replace(":" + user_note_book_id, "");
            WordReviewDB.saveWordReview(new WordReviewItem(word, user_learning_mode, user_note_book_id));
            count++;
            // Invoked directly rather than through publishProgress, so it runs on the worker
            // thread, not the UI thread.
            if (onProgressUpdate != null)
                onProgressUpdate.execute(count);
            // With limit 10 the task returns true right after the tenth save. Count starts at 1
            // after the first save, so a limit of 0 or less never matches, every entry is imported
            // and the result is false.
            if (count == args[1])
                return true;
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Drops the context so the finished task no longer holds it.
        context = null;
        if (onPostExecute != null)
            onPostExecute.execute(aBoolean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (onPreExecute != null)
            onPreExecute.execute();
    }
}
