package mobi.belmevex.easygerman.util.language;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.belmevex.easygerman.listener.BooleanCallback;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads an audio (params: url, folder, name) to <folder>/audios/<name>.mp3 and tells the callback whether the file is there. */
public class DownloadAudioProgress extends AsyncTask<String, Integer, Boolean> {
    private final BooleanCallback callback;
    private final IntegerCallback progressCallback;

    public DownloadAudioProgress(Context context, BooleanCallback callback, IntegerCallback progressCallback) {
        this.callback = callback;
        this.progressCallback = progressCallback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File file = new File(params[1] + "/audios", params[2] + ".mp3");
        file.getParentFile().mkdirs();
        try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(params[0]).build()).execute()) {
            if (!response.isSuccessful() || isCancelled()) return false;
            long total = response.body().contentLength(), read = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0 && !isCancelled(); read += n) {
                    out.write(buffer, 0, n);
                    if (total > 0) publishProgress((int) (read * 100 / total));
                }
            }
            return !isCancelled() && file.length() > 0;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (progressCallback != null) progressCallback.execute(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean exists) {
        if (callback != null) callback.execute(exists);
    }
}
