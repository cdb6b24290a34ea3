/*
 * Fetches one singer's profile off the main thread. onPreExecute runs the start callback, and
 * doInBackground reads JSON from the first URL given to execute and keeps only its singer.
 * onPostExecute then passes that singer to the result callback on the main thread, or null when
 * the read gave nothing.
 */
package task;

import android.os.AsyncTask;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.SingerResultCallback;
import mobi.belmevex.easygerman.model.videos.InforSingerObject;
import network.HttpClientHolder;

/** Loads a singer's profile from the media server URL it is given; a failed load hands on null. */
public class SingerInfoTask extends AsyncTask<String, Void, InforSingerObject.Singer> {
    private final ActionCallback onStart;
    private final SingerResultCallback onResult;

    public SingerInfoTask(ActionCallback onStart, SingerResultCallback onResult) {
        this.onStart = onStart;
        this.onResult = onResult;
    }

    @Override
    protected void onPreExecute() {
        onStart.execute();
    }

    @Override
    protected InforSingerObject.Singer doInBackground(String... urls) {
        // Only urls[0] is read, so execute needs at least one URL; an empty call fails here.
        InforSingerObject result = HttpClientHolder.getJson(urls[0], InforSingerObject.class);
        return result == null ? null : result.getSinger();
    }

    @Override
    protected void onPostExecute(InforSingerObject.Singer singer) {
        onResult.onResult(singer);
    }
}
