/*
 * Downloads an archive into the cache folder, then extracts its first entry to the database path
 * of the file name in params[2]. Download progress, the switch to extraction and extraction
 * progress all go through one publishProgress channel, with the first value marking the kind.
 * onProgressUpdate turns these into listener calls on the main thread, and onPostExecute passes
 * the Boolean to resultCallback.
 */
package app.language;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase;
import network.HttpClientHolder;

/** Downloads a `<db>.7z` archive (params: url, package name, db file name) and unpacks the db into the app's databases folder. */
public class DatabaseDownloadTask extends AsyncTask<String, Integer, Boolean> {
    public interface ProgressListener {
        void onDownloadProgress(int value);

        void onExtractProgress(int value);
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    private final Context context;
    private final Runnable onDownloaded;
    private final ResultCallback resultCallback;
    private final ProgressListener progressListener;

    public DatabaseDownloadTask(Context context, Runnable onDownloaded, ResultCallback resultCallback, ProgressListener progressListener) {
        // The task keeps only the application context, so no activity stays reachable while it
        // runs.
        this.context = context.getApplicationContext();
        this.onDownloaded = onDownloaded;
        this.resultCallback = resultCallback;
        this.progressListener = progressListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File archive = new File(context.getCacheDir(), params[2] + ".7z");
        File target = context.getDatabasePath(params[2]);
        try {
            // Kind 0 carries the download percent. A false download result ends the task here
            // without extracting, and the finally block still removes the archive.
            if (!HttpClientHolder.download(params[0], archive, percent -> publishProgress(0, percent))) return false;
            // Kind 1 has no percent; it only signals that extraction is starting, and
            // onProgressUpdate maps it to onDownloaded.
            publishProgress(1, 0);
            // The databases folder may not exist yet on a fresh install, and FileOutputStream
            // would fail without it.
            target.getParentFile().mkdirs();
            try (SevenZFile zip = new SevenZFile(archive); OutputStream out = new FileOutputStream(target)) {
                // Only the first entry is read, and the whole of it becomes the database file.
                SevenZArchiveEntry entry = zip.getNextEntry();
                long size = entry.getSize(), done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = zip.read(buffer)) > 0; done += n) {
                    out.write(buffer, 0, n);
                    // The percent uses the bytes written before this chunk. For a size of 16384,
                    // the second 8192-byte chunk reports 50. An unknown or zero size skips
                    // reporting, which also avoids dividing by zero.
                    if (size > 0) publishProgress(2, (int) (done * 100 / size));
                }
            }
            // This is reached only after try-with-resources has closed both the archive and the
            // fully written file.
            DictionarySQLiteDatabase.Companion.renewInstance();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the target on any failure means no partly extracted database is left
            // behind.
            target.delete();
            return false;
        } finally {
            // The archive is removed in every outcome: success, a false download or an exception.
            archive.delete();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Kind 0 goes to onDownloadProgress, kind 1 runs onDownloaded, and any other kind goes to
        // onExtractProgress.
        if (values[0] == 0) progressListener.onDownloadProgress(values[1]);
        else if (values[0] == 1) onDownloaded.run();
        else progressListener.onExtractProgress(values[1]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        resultCallback.onResult(result);
    }
}
