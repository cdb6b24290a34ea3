package task;

import android.os.AsyncTask;

import java.util.List;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.LyricsLoadedCallback;
import mobi.belmevex.easygerman.model.videos.LyricVideoObject;
import network.HttpClientHolder;

/**
 * Loads a song's lyric lines from the URL it is given; a failed request goes to onError, the lines
 * (maybe none) to onLoaded.
 */
public class LoadLyricsTask extends AsyncTask<String, Void, LyricVideoObject> {
    private final ActionCallback onError;
    private final LyricsLoadedCallback onLoaded;

    public LoadLyricsTask(ActionCallback onError, LyricsLoadedCallback onLoaded) {
        this.onError = onError;
        this.onLoaded = onLoaded;
    }

    @Override
    protected LyricVideoObject doInBackground(String... urls) {
        return HttpClientHolder.getJson(urls[0], LyricVideoObject.class);
    }

    @Override
    protected void onPostExecute(LyricVideoObject result) {
        if (result == null) {
            onError.execute();
            return;
        }
        List<LyricVideoObject.Datum> lines = result.getData();
        onLoaded.onLyricsLoaded(lines == null ? java.util.Collections.emptyList() : lines);
    }
}
