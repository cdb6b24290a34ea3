package task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import mobi.belmevex.easygerman.listener.LoadStartCallback;
import mobi.belmevex.easygerman.listener.VideosResultCallback;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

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
        Request request = new Request.Builder().url(urls[0]).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                ListVideoObject result = new Gson().fromJson(response.body().string(), ListVideoObject.class);
                if (result != null) return result;
            }
        } catch (IOException | JsonSyntaxException ignored) {
        }
        return new ListVideoObject();
    }

    @Override
    protected void onPostExecute(ListVideoObject result) {
        if (onResult != null) onResult.onResult(result);
    }
}
