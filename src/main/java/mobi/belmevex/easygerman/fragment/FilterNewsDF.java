/*
 * Builds a single-choice AlertDialog listing one of two string arrays, with the row read from
 * PreferenceHelper already checked. A tap writes that row's index back, closes the dialog, then
 * runs the callback. The two flags choose both the array and which stored value is read and
 * written.
 */
package mobi.belmevex.easygerman.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

/**
 * Picks the news source (isSource) or topic filter of the easy or difficult list, then calls back.
 * A dialog the system recreates has lost its filter and callback, so it closes at once.
 */
public class FilterNewsDF extends DialogFragment {
    private final boolean isSource;
    private final boolean isDifficult;
    private final VoidCallback callback;

    public FilterNewsDF(boolean isSource, boolean isDifficult, VoidCallback callback) {
        this.isSource = isSource;
        this.isDifficult = isDifficult;
        this.callback = callback;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; this one
     * leaves both flags false and the callback null.
     */
    public FilterNewsDF() {
        this(false, false, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) dismiss();
        PreferenceHelper prefs = new PreferenceHelper(requireContext(), "eup.mobi.germannews");
        String[] names = getResources().getStringArray(isSource ? R.array.news_source_name : R.array.news_topic_name);
        // The stored value is an index into names; for example, a stored 2 pre-checks the third
        // entry.
        int checked = isSource ? prefs.getFilterSourceNews(isDifficult) : prefs.getFilterTopicNews(isDifficult);
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // which is the tapped row's index, stored unchanged, so it stays aligned with
                    // the array order.
                    if (isSource) prefs.setFilterSourceNews(which, isDifficult);
                    else prefs.setFilterTopicNews(which, isDifficult);
                    dismiss();
                    // Runs after the new value is written, so the callback already sees the new
                    // choice.
                    if (callback != null) callback.execute();
                })
                .create();
    }
}
