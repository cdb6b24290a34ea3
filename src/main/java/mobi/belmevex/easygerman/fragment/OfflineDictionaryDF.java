/*
 * Shows a dialog listing offline dictionary languages and, on close, makes sure the database for
 * the chosen language is present, downloading it when needed. Tapping a row writes the language
 * code into preferences at once. The value read in onCreate is kept in savedLanguage, and
 * onDismiss writes it back unless the close-button path updated it first. So a choice survives
 * only when the dialog is closed through the button and either the file is already there or a
 * download starts; any other dismissal reverts the preference.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.LanguageListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import app.sync.DatabaseDownloader;

import mobi.belmevex.easygerman.listener.ResultCallback;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.OfflineDictionaryAdapter;
import mobi.belmevex.easygerman.model.other.LanguageItem;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.network.NetworkHelper;

import mobi.belmevex.easygerman.util.app.ViewAnimator;

public class OfflineDictionaryDF extends BaseDialogFragment {

    private OfflineDictionaryAdapter adapter;
    private View rootView;
    /**
     * Language that onDismiss restores; it starts empty and is filled from preferences in
     * onCreate.
     */
    private String savedLanguage = "";
    private AppPreferences languagePrefs;

    @BindColor(R.color.colorPrimary) int colorPrimary;
    @BindColor(android.R.color.white) int colorWhite;
    @BindColor(R.color.colorTextDefault) int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight) int colorTextDefaultNight;
    @BindColor(R.color.colorTextGrayNight) int colorTextGrayNight;
    @BindColor(R.color.colorTextGray) int colorTextGray;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.closeBtn) AppCompatButton closeBtn;
    @BindView(R.id.titleTV) TextView titleTV;
    private ResultCallback dismissListener;

    /**
     * Handed to DatabaseDownloader to relay the download outcome to dismissListener, which
     * receives nothing while it is null.
     */
    private final ResultCallback resultCallback = result -> dispatchResult(result);

    private void dispatchResult(boolean result) {
        if (dismissListener != null) {
            dismissListener.onComplete(result);
        }
    }

    @OnClick(R.id.closeBtn) void onClickClose() {
        // The database check and dismissal run as the callback of the press animation rather than
        // directly in the click handler.
        ViewAnimator.animatePress(closeBtn, () -> verifyDatabase(), 0.94f);
    }

    private void verifyDatabase() {
        // Returns without dismissing when the fragment is detached, since the path below needs the
        // package name.
        if (getContext() == null) return;
        String dbFileName = DatabaseDownloader.getDbFileName(languagePrefs.getOfflineDict(), true);
        String dbDir = "/data/data/" + getContext().getPackageName() + "/databases/" +  dbFileName;
        File file = new File(dbDir);
        // A missing file reports length 0, giving 0 KB. For example, 150,000 bytes gives 146 KB
        // and is kept, while 80,000 bytes gives 78 KB and triggers a download.
        int sizeKb = Integer.parseInt(String.valueOf(file.length() / 1024));
        // A missing or too small database file is downloaded again
        if (!file.exists() || sizeKb < 100) {
            startDownload();
        } else {
            savedLanguage = languagePrefs.getOfflineDict();
        }

        // Dismissal happens even when startDownload returns early for lack of network;
        // savedLanguage was not updated then, so onDismiss reverts the selection.
        dismiss();
    }

    private void setupRecyclerView() {
        String local;
        // The adapter's locale falls back to "en" when no current language code is stored.
        if (languagePrefs.getCurrentLanguageCode() == null) {
            local = "en";
        } else {
            local = languagePrefs.getCurrentLanguageCode();
        }
        adapter = new OfflineDictionaryAdapter(getActivity(), local, languageListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languagePrefs = new AppPreferences(getActivity(), "eup.mobi.germannews");
        // Snapshot of the selection before the user touches the list.
        savedLanguage = languagePrefs.getOfflineDict();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_dictionary, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Restore the language that was active before the dialog changed it
        if (!savedLanguage.equals(languagePrefs.getOfflineDict())) {
            languagePrefs.setOfflineDict(savedLanguage);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void startDownload() {

        if (!NetworkHelper.isNetWork(getContext())) {
            Toast.makeText(getContext(), getString(R.string.connection_error),
                Toast.LENGTH_SHORT).show();
            return;
        }

        // Accepts the selection before the download starts so onDismiss keeps it.
        savedLanguage = languagePrefs.getOfflineDict();

        DatabaseDownloader downloader = new DatabaseDownloader(getContext(),
            languagePrefs.getOfflineDict(), resultCallback::onComplete);
        downloader.download();
    }

    /**
     * Each row tap stores the code immediately and redraws the list so the new selection shows,
     * then logs the event with the language name.
     */
    private final LanguageListener languageListener = new LanguageListener() {
        @Override public void onLanguageSelected(LanguageItem languageItem) {
            languagePrefs.setOfflineDict(languageItem.getCode());
            adapter.notifyDataSetChanged();

            logEvent("offline", languageItem.getName(), "download");
        }
    };
}
