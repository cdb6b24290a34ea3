package tasks

import android.content.Context
import android.os.AsyncTask
import mobi.belmevex.easygerman.database.VideoQueries
import mobi.belmevex.easygerman.listener.ListCallback
import mobi.belmevex.easygerman.listener.VoidCallback

/** Loads the favourite videos from the local video table. */
class FavoriteLoadTask(context: Context, private val onStart: VoidCallback?, private val onLoaded: ListCallback) :
    AsyncTask<Void, Void, List<*>>() {
    override fun onPreExecute() {
        onStart?.execute()
    }

    override fun doInBackground(vararg params: Void?): List<*> = VideoQueries.getFavoriteVideos()

    override fun onPostExecute(result: List<*>) = onLoaded.execute(result)
}

/** Loads the videos the user has watched from the local video table. */
class HistoryLoadTask(private val onStart: VoidCallback?, private val onLoaded: ListCallback) :
    AsyncTask<Void, Void, List<*>>() {
    override fun onPreExecute() {
        onStart?.execute()
    }

    override fun doInBackground(vararg params: Void?): List<*> = VideoQueries.getSeenVideos()

    override fun onPostExecute(result: List<*>) = onLoaded.execute(result)
}
