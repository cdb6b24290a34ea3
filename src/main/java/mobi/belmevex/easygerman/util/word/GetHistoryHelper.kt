package mobi.belmevex.easygerman.util.word

import android.os.AsyncTask
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.listener.HistoryCallback
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord

/** Loads a page of the search history (execute(page); -1 = all of it) and hands it to [callback]. */
class GetHistoryHelper(private val onPreExecute: VoidCallback?, private val callback: HistoryCallback) :
    AsyncTask<Int, Unit, MutableList<HistoryWord>>() {

    override fun onPreExecute() {
        onPreExecute?.execute()
    }

    override fun doInBackground(vararg params: Int?): MutableList<HistoryWord> = HistoryWordDb.getHistoryWordPage(params[0] ?: -1)

    override fun onPostExecute(words: MutableList<HistoryWord>) {
        callback.execute(words)
    }
}
