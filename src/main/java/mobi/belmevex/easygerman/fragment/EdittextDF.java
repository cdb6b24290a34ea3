/*
 * Dialog for editing the note on one WordReviewItem. A caller creates it with newInstance, which
 * stores a list position in its arguments, then sets the item and listeners before showing it.
 * onViewCreated binds the views, reads the position and fills the field from the item's note. Save
 * writes the note to the item and the database, notifies both listeners and closes; cancel only
 * closes.
 */
package mobi.belmevex.easygerman.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.belmevex.easygerman.listener.NoteSaveCallback;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.database.WordReviewDao;
import mobi.belmevex.easygerman.model.word.WordReviewItem;

import mobi.belmevex.easygerman.util.app.ViewAnimator;

public class EdittextDF extends BaseDialogFragment {

    @BindColor(R.color.color_bt_default_night)
    int colorTextDefaultNight;
    @BindColor(R.color.color_bt_default)
    int colorTextDefault;
    @BindColor(R.color.color_bt_gray)
    int colorTextGray;
    @BindString(R.string.something_went_wrong)
    String somethingWrong;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_title)
    TextView titleTv;
    /**
     * The caller's list position from the POSITION argument, 0 when absent, handed back unchanged
     * to the save listener.
     */
    private int position = 0;
    private WordReviewItem wordReviewItem;
    private NoteUpdateListener updateListener;
    private NoteSaveCallback saveListener;

    private void saveNote() {
        String note = editText.getText().toString();
        // With no item set, save does nothing and the dialog stays open.
        if (wordReviewItem != null) {
            wordReviewItem.setNote(note);
            // The note is written first, so listeners see it stored.
            wordReviewItem.changedDirty();
            WordReviewDao.saveWordNote(wordReviewItem);

            // The update listener gets the changed item and then its word, and after that the save
            // listener gets the position and the note text. An empty field saves an empty note.
            if (updateListener != null) {
                updateListener.onNoteChanged(wordReviewItem);
                updateListener.onWordUpdated(wordReviewItem.getWord());
            }

            if (saveListener != null)
                saveListener.onNoteSaved(position, note);

            dismiss();
        }
    }

    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                saveNote();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    public static EdittextDF newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        EdittextDF fragment = new EdittextDF();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void populateFields() {
        editText.setHint(getString(R.string.enter_your_note_here));
        titleTv.setText(getString(R.string.edit_note));
        if (wordReviewItem == null) return;
        // A null or empty note leaves the field empty so the hint shows.
        if (wordReviewItem.getNote() != null && !wordReviewItem.getNote().isEmpty()) {
            editText.setText(wordReviewItem.getNote());
        }
    }

    public void setUpdateListener(NoteUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setSaveListener(NoteSaveCallback listener) {
        this.saveListener = listener;
    }

    public void setWordReviewItem(WordReviewItem wordReviewItem) {
        this.wordReviewItem = wordReviewItem;
    }

    @OnClick({R.id.cancel_tv, R.id.save_tv})
    @SuppressLint("NonConstantResourceId")
    void onClick(View v) {
        // Both buttons pass through the press animation with scale 0.96, and onButtonClick then
        // routes them by id.
        ViewAnimator.animatePress(v, () -> onButtonClick(v), 0.96f);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The size is set in the show listener, once the dialog window is displayed: full screen
        // width, with height fitted to the content.
        dialog.setOnShowListener(dialogInterface -> {
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before content is added to the window, so it is
        // done here ahead of inflating.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_edittext, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null)
            position = bundle.getInt("POSITION", 0);
        populateFields();
    }

    public interface NoteUpdateListener {
        /**
         * Both are optional.
         */
        default void onNoteChanged(WordReviewItem item) {
        }

        default void onWordUpdated(String word) {
        }
    }
}
