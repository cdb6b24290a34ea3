/*
 * Checks on a background thread whether the word passed as the first execute argument is a
 * favorite in WordReviewDB, then hands the result to the optional callback on the main thread.
 */
package mobi.belmevex.easygerman.util.word;

import android.os.AsyncTask;

import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.BooleanCallback;

public class CheckWordFavoriteHelper extends AsyncTask<String, Void, Boolean> {
    private BooleanCallback onPost;

    public CheckWordFavoriteHelper(BooleanCallback onPost) {
        this.onPost = onPost;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        return WordReviewDB.isFavorite(strings[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(onPost != null) onPost.execute(result);
    }
}
