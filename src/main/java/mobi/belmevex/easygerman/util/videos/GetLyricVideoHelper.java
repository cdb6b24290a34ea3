/*
 * Fetches lyric data for a video as JSON from the URL given to execute and parses it on a worker
 * thread. The start callback runs before the request. The lyric callback receives only the parsed
 * data, and only when parsing succeeds and the data is present.
 */
package mobi.belmevex.easygerman.util.videos;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import mobi.belmevex.easygerman.listener.LyricVideoCallback;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.videos.LyricVideoObject;

import network.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetLyricVideoHelper extends AsyncTask<String, Void, LyricVideoObject> {

    private OkHttpClient client = HttpClientHolder.getClient();
    private LyricVideoCallback lyricVideoCallback;
    private VoidCallback voidCallback;

    public GetLyricVideoHelper(VoidCallback voidCallback, LyricVideoCallback lyricVideoCallback) {
        this.voidCallback = voidCallback;
        this.lyricVideoCallback = lyricVideoCallback;
    }

    @Override
    protected LyricVideoObject doInBackground(String... params) {
        final Request request = new Request.Builder()
                .url(params[0])
                .build();

        try {
            // Any response with a body is parsed, whatever its status; network and JSON errors are
            // swallowed and give null.
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String jsonData = responseBody.string();
                Gson gson = new Gson();
                LyricVideoObject lyricVideoObject = gson.fromJson(jsonData, LyricVideoObject.class);
                if(lyricVideoObject != null){
                    return lyricVideoObject;
                }
            }
        } catch (JsonSyntaxException | IOException ignored) {}

        return null;
    }

    @Override
    protected void onPostExecute(LyricVideoObject result) {
        super.onPostExecute(result);

        // Both callbacks are optional. On failure no callback fires after the start callback, so a
        // loading state shown there must be cleared some other way.
        if(lyricVideoCallback == null) return;

        if(result != null && result.getData() != null){
            lyricVideoCallback.callBack(result.getData());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(voidCallback != null){
            voidCallback.execute();
        }
    }

}
