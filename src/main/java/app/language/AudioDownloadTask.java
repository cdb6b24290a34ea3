package app.language;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.listener.ResultCallback;
import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads an audio file (params: url, target folder, file name): done, then the result; progress in percent. */
public class AudioDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private final ActionCallback onDone;
    private final ResultCallback resultCallback;
    private final IntegerCallback progressCallback;

    public AudioDownloadTask(ActionCallback onDone, ResultCallback resultCallback, IntegerCallback progressCallback) {
        this.onDone = onDone;
        this.resultCallback = resultCallback;
        this.progressCallback = progressCallback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File target = new File(params[1], params[2]);
        try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(params[0]).build()).execute()) {
            if (!response.isSuccessful()) return false;
            long total = response.body().contentLength(), read = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; read += n) {
                    out.write(buffer, 0, n);
                    if (total > 0) publishProgress((int) (read * 100 / total));
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressCallback.execute(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onDone.execute();
        resultCallback.onComplete(result);
    }
}
