/*
 * Looks up word matches off the main thread and passes them to a callback. The local flag is fixed
 * at construction and picks the source: local queries go to UpperCaseWords.listWords, others to a
 * SuggestionProvider built from the context. Only the first string argument is used as the query.
 */
package mobi.belmevex.easygerman.util.word;

import mobi.belmevex.easygerman.listener.WordQueryCallback;

import android.content.Context;
import android.os.AsyncTask;

import app.language.SuggestionProvider;

import java.util.List;

import mobi.belmevex.easygerman.database.UpperCaseWords;

public class WordQueryTask extends AsyncTask<String, Void, List> {
    private SuggestionProvider dbHelper;
    private WordQueryCallback callback;
    private boolean local;

    public WordQueryTask(WordQueryCallback callback, Context context, boolean local) {
        this.callback = callback;
        this.local = local;
        // dbHelper stays null for local tasks, and queryWords never reaches it in that case.
        if(!local) {
            dbHelper = new SuggestionProvider(context);
        }
    }

    protected List queryWords(String... args) {
        if (local) {
            return UpperCaseWords.listWords(args[0]);
        } else {
            return dbHelper.suggest(args[0]);
        }
    }

    @Override
    protected List doInBackground(String... strings) {
        return queryWords(strings);
    }

    @Override
    protected void onPostExecute(List words) {
        deliverResult(words);
    }

    protected void deliverResult(List words) {
        // Null or empty results never reach the callback, so it hears only of lookups that found
        // something.
        if(words != null && !words.isEmpty())
            if (callback != null) {
                callback.onResult(words);
            }

        super.onPostExecute(words);
    }
}
