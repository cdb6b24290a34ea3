package task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.SingerResultCallback;
import mobi.belmevex.easygerman.model.videos.InforSingerObject;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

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
        Request request = new Request.Builder().url(urls[0]).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            InforSingerObject result = new Gson().fromJson(response.body().string(), InforSingerObject.class);
            return result == null ? null : result.getSinger();
        } catch (IOException | JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(InforSingerObject.Singer singer) {
        onResult.onResult(singer);
    }
}
