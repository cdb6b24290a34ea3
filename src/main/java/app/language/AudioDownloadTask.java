/*
 * Downloads one file on the AsyncTask worker thread into folder params[1] under name params[2]
 * through HttpClientHolder.download. Progress percentages go through publishProgress to
 * progressCallback on the main thread. At the end onDone runs, then resultCallback receives the
 * Boolean result.
 */
package app.language;

import android.os.AsyncTask;

import java.io.File;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.listener.ResultCallback;
import network.HttpClientHolder;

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
        try {
            // The download's own Boolean becomes the task result. The lambda runs on the worker,
            // and publishProgress hands each percent over to onProgressUpdate.
            return HttpClientHolder.download(params[0], target, percent -> publishProgress(percent));
        } catch (Exception e) {
            // Any exception removes the partly written file and turns into a false result.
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
        // onDone runs before the result callback on success and on failure alike.
        onDone.execute();
        resultCallback.onComplete(result);
    }
}
