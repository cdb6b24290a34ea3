/*
 * Builds and shows AlertDialogs from an activity; each button runs its callback when pressed, and
 * closing a dialog with back or an outside tap runs none. Only the tip's callback may be null; the
 * other dialogs call theirs directly.
 */
package mobi.belmevex.easygerman.util.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.listener.VoidCallback;

/**
 * Small alert dialogs: a tip with one button, a yes/no question, and the free-news limit offer.
 */
public class AlertHelper {

    public static void showTipAlert(Activity activity, int imageRes, String title, String desc, VoidCallback onOk) {
        // show() needs the activity's window, so call this only while the activity is running.
        new AlertDialog.Builder(activity).setIcon(imageRes).setTitle(title).setMessage(desc)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onOk != null) onOk.execute();
                }).show();
    }

    public static void showYesNoAlert(Activity activity, int imageRes, String title, String desc, VoidCallback onYes, VoidCallback onNo) {
        // The dialog closes after either button is pressed, then runs that button's callback.
        new AlertDialog.Builder(activity).setIcon(imageRes).setTitle(title).setMessage(desc)
                .setPositiveButton(R.string.yes, (dialog, which) -> onYes.execute())
                .setNegativeButton(R.string.no, (dialog, which) -> onNo.execute()).show();
    }

    /**
     * Empty texts fall back to the limit title and the upgrade message.
     */
    public static void showDialogLimitFree(Activity activity, String title, String desc, VoidCallback onUpgrade,
                                           VoidCallback onCancel, VoidCallback onWatchAds) {
        // title and desc must be non-null; only the empty string falls back. Positive upgrades,
        // neutral offers one ad video, negative cancels.
        new AlertDialog.Builder(activity)
                .setTitle(title.isEmpty() ? activity.getString(R.string.str_limit) : title)
                .setMessage(desc.isEmpty() ? activity.getString(R.string.upgrade_premium_desc) : desc)
                .setPositiveButton(R.string.upgrade_now, (dialog, which) -> onUpgrade.execute())
                .setNeutralButton(R.string.watch_1_video, (dialog, which) -> onWatchAds.execute())
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel.execute())
                .show();
    }
}
