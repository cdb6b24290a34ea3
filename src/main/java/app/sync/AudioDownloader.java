/*
 * Downloads an audio file into the app's internal files directory on the shared thread pool, and
 * can show the task's stages in a progress dialog. The AudioDownloadTask's three callbacks route
 * back here: onDownloaded switches the dialog to downloading, onProgress moves the bar, and
 * onResult reports the outcome and, on success, broadcasts a DOWNLOADED_AUDIO event. The dialog
 * field stays null unless a download asked for it, so every dialog step checks it first.
 */
package app.sync;

import mobi.belmevex.easygerman.listener.ActionCallback;

import mobi.belmevex.easygerman.listener.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import event.EventType;
import event.EventMessage;

import android.content.Context;
import android.os.AsyncTask;

import app.dialog.DialogUtils;
import app.language.AudioDownloadTask;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.view.progressdialog.MyProgressDialog;

public class AudioDownloader {

    private MyProgressDialog progressDialog;
    private Context context;
    private String fileName;

    public AudioDownloader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public void download(String downloadUrl, boolean showLoadingDialog, final ResultCallback callback) {
        if (showLoadingDialog) showProgress();

        AsyncTask task = new AudioDownloadTask(this::onDownloaded,
                (result) -> onResult(callback, result),
                this::onProgress);
        // The task gets its parameters in a fixed order: download URL, absolute path of the
        // application's files directory, then the target file name.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{downloadUrl, context.getApplicationContext().getFilesDir().getAbsolutePath(), fileName});
    }

    /**
     * Shows the headphone icon when the download is required and the connection-error icon
     * otherwise; the callback is attached to the download button.
     */
    public static void showDownloadPrompt(Context context, boolean requiredDownload, final ActionCallback callback) {
        DialogUtils.showAlertDialog(context, requiredDownload ? R.drawable.ic_headphone : R.drawable.ic_connection_error, context.getResources().getString(R.string.alert_download_audio), context.getResources().getString(R.string.download), callback, null);
    }

    private void showProgress() {
        progressDialog = new MyProgressDialog(context, R.style.AppTheme_AlertDialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.showLoading();
    }

    private void onDownloaded() {
        // the dialog only exists when the download was started with showLoadingDialog
        if (progressDialog != null) progressDialog.showDownloading();
    }

    private void onResult(ResultCallback callback, boolean result) {
        callback.onComplete(result);

        if (result) {
            if (progressDialog != null) progressDialog.showSuccess();
            // Other components subscribed to the default EventBus hear about the new file only on
            // success; a failure only changes the dialog.
            EventBus.getDefault().post(new EventMessage(EventType.DOWNLOADED_AUDIO));
        } else if (progressDialog != null) progressDialog.showFailure();
    }

    private void onProgress(int progress) {
        if (progressDialog != null) progressDialog.updateProgress(progress);
    }
}
