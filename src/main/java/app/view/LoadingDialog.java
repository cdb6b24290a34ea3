/*
 * Shows a two-phase job in one dialog with a status line and a single progress bar. Callers drive
 * it in order: setDownloadProgress while the archive arrives, showExtracting once,
 * setExtractProgress while unpacking, then showSuccess or showFailure. Both phases use the same
 * bar, so showExtracting sets it back to zero before unpacking values arrive.
 */
package app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import mobi.belmevex.easygerman.R;

/** Progress of an offline dictionary download: downloading, unpacking, then success or failure. */
public class LoadingDialog extends Dialog {
    private final TextView status;
    private final ProgressBar progress;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading_download);
        status = findViewById(R.id.tv_download_status);
        progress = findViewById(R.id.progress_download);
        status.setText(R.string.downloading_dictionary);
    }

    public void setDownloadProgress(int value) {
        progress.setProgress(value);
    }

    /** The archive is downloaded; unpacking starts. */
    public void showExtracting() {
        status.setText(R.string.extracting_dictionary);
        progress.setProgress(0);
    }

    public void setExtractProgress(int value) {
        progress.setProgress(value);
    }

    public void showSuccess() {
        finish(R.string.success);
    }

    public void showFailure() {
        finish(R.string.download_failed);
    }

    /**
     * Both end states replace the status text and hide the bar. They also make the dialog
     * dismissible by a back press or by a tap outside it.
     */
    private void finish(int text) {
        status.setText(text);
        progress.setVisibility(View.GONE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
