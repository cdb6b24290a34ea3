/*
 * Fetches one page of videos off the main thread and hands it to the result callback. Either
 * callback may be null and is then skipped. doInBackground reads JSON from the first URL given to
 * execute and puts a new, empty ListVideoObject in place of a null read, so onPostExecute never
 * passes null on.
 */
package task;

import android.os.AsyncTask;

import mobi.belmevex.easygerman.listener.LoadStartCallback;
import mobi.belmevex.easygerman.listener.VideosResultCallback;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import network.HttpClientHolder;

/**
 * Loads a page of videos from the media server URL it is given; a failed load hands on an empty
 * page.
 */
public class VideoListTask extends AsyncTask<String, Void, ListVideoObject> {
    private final LoadStartCallback onStart;
    private final VideosResultCallback onResult;

    public VideoListTask(LoadStartCallback onStart, VideosResultCallback onResult) {
        this.onStart = onStart;
        this.onResult = onResult;
    }

    @Override
    protected void onPreExecute() {
        if (onStart != null) onStart.onLoadStart();
    }

    @Override
    protected ListVideoObject doInBackground(String... urls) {
        // Only urls[0] is used, so at least one URL must be passed to execute.
        ListVideoObject result = HttpClientHolder.getJson(urls[0], ListVideoObject.class);
        return result != null ? result : new ListVideoObject();
    }

    @Override
    protected void onPostExecute(ListVideoObject result) {
        if (onResult != null) onResult.onResult(result);
    }
}
