/*
 * Downloads and extracts the dictionary database for one language code, shows a loading dialog
 * through both stages, and reports the outcome to a DownloadListener. The constructor works out
 * the file name once. download opens the dialog and runs a DatabaseDownloadTask on the thread
 * pool. The task's callbacks move the dialog from download progress to extraction progress and
 * then to success or failure. The dialog is created before the task starts, so each callback can
 * use it.
 */
package app.sync;

import mobi.belmevex.easygerman.listener.DownloadListener;

import android.content.Context;
import android.os.AsyncTask;

import app.language.DatabaseDownloadTask;

import app.view.LoadingDialog;

public class DatabaseDownloader {

    private static String dbPrefixEn = "deen";
    private static String dbPrefixEs = "dees";
    private static String dbPrefixFr = "defr";
    private static String dbPrefixVi = "devi";
    private static String dbPrefixKo = "deko";
    private static String dbPrefixZhCn = "decn";
    private static String dbPrefixZhTw = "detw";
    private static String dbPrefixJa = "deja";

    private final String dbFileName;
    private final Context context;
    private LoadingDialog progressDialog;
    private DownloadListener listener;

    public DatabaseDownloader(Context context, String dictionaryCode, DownloadListener listener) {
        this.context = context;
        this.listener = listener;

        dbFileName = getDbFileName(dictionaryCode, true);
    }

    /**
     * Maps a language code to its database file name and adds ".db" when hasDataType is true.
     * Example: "zh-TW" with true gives "detw.db", and "fr" with false gives "defr". An unmatched
     * code such as "it" keeps the starting English prefix and gives "deen.db". A null code throws
     * NullPointerException from the string switch.
     */
    public static String getDbFileName(String dictionaryCode, boolean hasDataType) {
        String dbPrefix = dbPrefixEn;
        switch (dictionaryCode) {
            case "en":
                dbPrefix = dbPrefixEn;
                break;
            case "es":
                dbPrefix = dbPrefixEs;
                break;
            case "fr":
                dbPrefix = dbPrefixFr;
                break;
            case "vi":
                dbPrefix = dbPrefixVi;
                break;
            case "ko":
                dbPrefix = dbPrefixKo;
                break;
            case "zh-CN":
                dbPrefix = dbPrefixZhCn;
                break;
            case "zh-TW":
                dbPrefix = dbPrefixZhTw;
                break;
            case "ja":
                dbPrefix = dbPrefixJa;
                break;
        }

        return dbPrefix + (hasDataType ? ".db" : "");
    }

    public void download() {
        showDialog();

        AsyncTask task = new DatabaseDownloadTask(context, this::onDownloaded, this::onDownloadResult, new DatabaseDownloadTask.ProgressListener() {
            @Override
            public void onDownloadProgress(int value) {
                getDialog().setDownloadProgress(value);
            }

            @Override
            public void onExtractProgress(int value) {
                getDialog().setExtractProgress(value);
            }
        });
        // Parameters in order: the archive URL built from the file name with a .7z suffix, the
        // package name, and the file name itself.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.format("https://data.files.example/databases/%s.7z", dbFileName), context.getPackageName(), dbFileName});
    }

    private void showDialog() {
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
    }

    private void onDownloaded() {
        progressDialog.showExtracting();
    }

    private LoadingDialog getDialog() {
        return progressDialog;
    }

    private void onDownloadResult(boolean result) {
        if (result) {
            progressDialog.showSuccess();
            listener.onDownloadFinished(true);
        } else {
            progressDialog.showFailure();
            listener.onDownloadFinished(false);
        }
    }
}
