/*
 * Loads one page of history words off the main thread. onPreExecute runs the optional start
 * callback before the query. doInBackground passes the first integer argument to
 * HistoryWordDb.getHistoryWordPage. onPostExecute hands the resulting list to the optional result
 * callback.
 */
package mobi.belmevex.easygerman.util.word;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.WordLoadCallback;

import android.os.AsyncTask;

import java.util.List;

import mobi.belmevex.easygerman.database.HistoryWordDb;

public class WordLoadTask extends AsyncTask<Integer, Void, List> {
    private WordLoadCallback resultListener;
    private ActionCallback startListener;

    public WordLoadTask(ActionCallback startListener, WordLoadCallback callback) {
        resultListener = callback;
        this.startListener = startListener;
    }

    /**
     * Only args[0] is read, so execute must be given at least one page number; any extra arguments
     * are ignored.
     */
    protected List queryWords(Integer... args) {
        return HistoryWordDb.getHistoryWordPage(args[0]);
    }

    @Override
    protected List doInBackground(Integer... strings) {
        return queryWords(strings);
    }

    @Override
    protected void onPostExecute(List words) {
        deliverResult(words);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(startListener != null)
            startListener.execute();
    }

    /**
     * A null list from the query is forwarded to the callback unchanged.
     */
    protected void deliverResult(List words) {
        super.onPostExecute(words);
        if (resultListener != null) {
            resultListener.onResult(words);
        }
    }
}
