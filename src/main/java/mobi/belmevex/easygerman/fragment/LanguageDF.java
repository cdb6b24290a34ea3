/*
 * Full-screen dialog that lists languages, filters them as the user types in a search box, and
 * opens scrolled to the language position stored in preferences. onAttach finds who receives the
 * selection, onCreate opens the preferences, and onCreateView binds the views and builds the list,
 * handing that listener to the adapter. The close button dismisses the dialog through its press
 * animation.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.LanguageListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.LanguageAdapter;
import mobi.belmevex.easygerman.util.app.AppPreferences;

import mobi.belmevex.easygerman.util.app.ViewAnimator;

public class LanguageDF extends BaseDialogFragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.closeBtn)
    AppCompatButton closeBtn;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(android.R.color.white)
    int colorWhite;
    @BindColor(R.color.colorTextDefault)
    int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight)
    int colorTextDefaultNight;
    @BindColor(R.color.colorTextGrayNight)
    int colorTextGrayNight;
    @BindColor(R.color.colorTextGray)
    int colorTextGray;

    /**
     * Found in onAttach, from the parent fragment first and from the host context otherwise; stays
     * null if neither implements LanguageListener.
     */
    private LanguageListener languageSelectListener;
    private View rootView;

    private LanguageAdapter languageAdapter;
    private AppPreferences appPrefs;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change, including clearing the box to an empty string, is forwarded to the
        // adapter's filter.
        languageAdapter.filter(newText);
        return false;
    }

    private void setupRecyclerView() {
        searchView.setOnQueryTextListener(this);

        languageAdapter = new LanguageAdapter(getActivity(), languageSelectListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(languageAdapter);
        // Depends on appPrefs, which onCreate creates before onCreateView runs.
        recyclerView.scrollToPosition(appPrefs.getCurrentLanguagePosition());
    }

    @OnClick(R.id.closeBtn)
    void onClickClose() {
        // Dismissal is handed to the press animation as its callback rather than called directly.
        ViewAnimator.animatePress(closeBtn, new ActionCallback() {
            @Override
            public void execute() {
                dismiss();
            }
        }, 0.94f);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof LanguageListener) {
            languageSelectListener = (LanguageListener) getParentFragment();
        } else if (context instanceof LanguageListener) {
            languageSelectListener = (LanguageListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appPrefs = new AppPreferences(getActivity(), "eup.mobi.germannews");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The size is set in the show listener, once the dialog's window exists and is shown, so
        // the dialog fills the screen in both directions.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must come before any content is placed in the window, so the title is
        // removed before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();

        return rootView;
    }

}
