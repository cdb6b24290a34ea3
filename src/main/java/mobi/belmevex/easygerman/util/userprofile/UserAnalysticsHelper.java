/*
 * Gathers reading and word-history counts on a worker thread and delivers them as strings to a
 * list callback on the UI thread.
 */
package mobi.belmevex.easygerman.util.userprofile;

import android.os.AsyncTask;

import java.util.ArrayList;

import mobi.belmevex.easygerman.database.HistoryWordDb;
import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.listener.ArrayStringCallback;

public class UserAnalysticsHelper extends AsyncTask<String, Void, ArrayList<String>> {

    private final ArrayStringCallback onPostExecute;

    public UserAnalysticsHelper(ArrayStringCallback onPostExecute) {
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected ArrayList<String> doInBackground(String... args) {
        // Consumers read the list by position: news read, translation history for args[0], history
        // word count, then args[1] passed through unchanged.
        ArrayList<String> data = new ArrayList<>();
        data.add(String.valueOf(NewsQueries.getNumNewsReaded()));
        data.add(String.valueOf(NewsQueries.getNumTranslationHistory(args[0])));
        data.add(String.valueOf(HistoryWordDb.countHistoryWords()));
        data.add(args[1]);
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<String> strings) {
        super.onPostExecute(strings);
        if (onPostExecute != null)
            onPostExecute.execute(strings);
    }

}
