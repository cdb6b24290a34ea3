/*
 * Counts favorite news and favorite words on a worker thread and hands both, as strings, to a list
 * callback on the UI thread.
 */
package mobi.belmevex.easygerman.util.userprofile;

import android.os.AsyncTask;

import java.util.ArrayList;

import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.ArrayStringCallback;

public class UserFavoriteHelper extends AsyncTask<String, Void, ArrayList<String>> {

    private ArrayStringCallback onPostExecute;

    public UserFavoriteHelper(ArrayStringCallback onPostExecute) {
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected ArrayList<String> doInBackground(String... strings) {
        // Arguments are ignored; index 0 holds the favorite news count and index 1 the favorite
        // word count.
        ArrayList<String> data = new ArrayList<>();
        data.add(String.valueOf(NewsQueries.getNumFavoriteNews()));
        data.add(String.valueOf(WordReviewDB.getNumFavorite()));

        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<String> strings) {
        super.onPostExecute(strings);
        if (onPostExecute != null)
            onPostExecute.execute(strings);
    }
}
