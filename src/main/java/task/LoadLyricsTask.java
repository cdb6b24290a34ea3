package task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.LyricsLoadedCallback;
import mobi.belmevex.easygerman.model.videos.LyricVideoObject;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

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
        Request request = new Request.Builder().url(urls[0]).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            return new Gson().fromJson(response.body().string(), LyricVideoObject.class);
        } catch (IOException | JsonSyntaxException e) {
            return null;
        }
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
