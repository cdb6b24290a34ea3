/*
 * Downloads one audio file in the background, sending progress values and a final result to
 * optional callbacks on the main thread. The download gets publishProgress for progress and
 * isCancelled as its cancellation check. The result is true only when the download reports
 * success, the task was not cancelled and the file is non-empty; an exception deletes the partial
 * file and gives false.
 */
package mobi.belmevex.easygerman.util.language;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

import mobi.belmevex.easygerman.listener.BooleanCallback;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import network.HttpClientHolder;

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
        // The audios folder must exist before the file can be written.
        file.getParentFile().mkdirs();
        try {
            if (!HttpClientHolder.download(params[0], file, percent -> publishProgress(percent), this::isCancelled)) return false;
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
