/*
 * Every change is written straight to AppPreferences as it happens; showSettings then reads all of
 * them back into the switches, the three status buttons and the level list. The status buttons act
 * as toggles whose selected state shows the stored flag. The level list is a RecyclerView of
 * checkboxes built in code. ButterKnife.bind attaches the @OnClick handler for the close and
 * status buttons. onDestroy posts SORT_WORD_REVIEW_LEVEL on the default EventBus.
 */
package mobi.belmevex.easygerman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import event.EventMessage;
import event.EventType;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.util.app.AppPreferences;

/**
 * The word list's filter and order: which levels and which remember states show, random or A-Z
 * order (A-Z in notebook lists only, the levels not in lists shown unfiltered). Closing it asks the
 * list to sort again.
 */
public class SortLevelWordBSDF extends BottomSheetDialogFragment {
    /**
     * Index 0 is the no-level entry and indices 1 to 6 are the levels. The index is the level
     * number stored in preferences.
     */
    private static final String[] LEVELS = {"", "A1", "A2", "B1", "B2", "C1", "C2"};
    AppCompatTextView closeBtn;
    RecyclerView recyclerView;
    AppCompatTextView randomTv;
    SwitchCompat randomSc;
    AppCompatTextView sortAzTv;
    SwitchCompat sortAzSc;
    AppCompatTextView btnDontKnow;
    AppCompatTextView btnNotSure;
    AppCompatTextView btnRemember;
    AppCompatImageView ivResetFilter;
    AppCompatImageView ivLock1;
    AppCompatImageView ivLock2;
    AppCompatImageView ivLock3;
    private AppPreferences userSession;
    /**
     * Read only in onViewCreated, so both setters must run before the view is created.
     */
    private boolean notFilter = false;
    private boolean fromNote = false;

    public void setNotFilter(boolean notFilter) {
        this.notFilter = notFilter;
    }

    public void setFromNote(boolean fromNote) {
        this.fromNote = fromNote;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it exists before onViewCreated reads any setting.
        userSession = new AppPreferences(requireContext(), "eup.mobi.germannews");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bsdf_sort_level_word, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        recyclerView.setVisibility(notFilter ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LevelAdapter());
        sortAzTv.setVisibility(fromNote ? View.VISIBLE : View.GONE);
        // The switch copies the label's visibility, so the two show or hide together.
        sortAzSc.setVisibility(sortAzTv.getVisibility());
        ivLock1.setVisibility(View.GONE);
        ivLock2.setVisibility(View.GONE);
        ivLock3.setVisibility(View.GONE);
        showSettings();
        // Listeners are attached after the first showSettings, so filling the switches from
        // preferences does not write those values back.
        randomSc.setOnCheckedChangeListener((b, checked) -> userSession.setRandomWord(checked));
        sortAzSc.setOnCheckedChangeListener((b, checked) -> userSession.setSortAlphabet(checked));
        ivResetFilter.setOnClickListener(v -> {
            // Covers every index from 0 to 6, so the no-level entry is turned back on too.
            for (int level = 0; level < LEVELS.length; level++) userSession.setShowLevelWordReview(true, level);
            userSession.setShowNotRemembered(true);
            userSession.setShowLearning(true);
            userSession.setShowRemembered(true);
            userSession.setRandomWord(false);
            userSession.setSortAlphabet(false);
            showSettings();
        });
    }

    private void showSettings() {
        randomSc.setChecked(userSession.isRandomWord());
        sortAzSc.setChecked(userSession.isSortAlphabet());
        btnDontKnow.setSelected(userSession.isShowNotRemembered());
        btnNotSure.setSelected(userSession.isShowLearning());
        btnRemember.setSelected(userSession.isShowRemembered());
        // Re-binds every row so the checkboxes show the values just read; the adapter is set in
        // onViewCreated before the first call.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick({R.id.closeBtn, R.id.btnDontKnow, R.id.btnNotSure, R.id.btnRemember})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn) {
            dismiss();
            return;
        }
        // Each tap flips the stored flag, then showSettings redraws from storage.
        if (id == R.id.btnDontKnow) userSession.setShowNotRemembered(!userSession.isShowNotRemembered());
        else if (id == R.id.btnNotSure) userSession.setShowLearning(!userSession.isShowLearning());
        else if (id == R.id.btnRemember) userSession.setShowRemembered(!userSession.isShowRemembered());
        showSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted from onDestroy, so it fires on every close (the close button, back, or a drag)
        // and also when the fragment is destroyed to be recreated.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.SORT_WORD_REVIEW_LEVEL));
    }

    /** One row a level, A1 to C2, then words without a level. */
    private class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare checkbox made in code; the empty anonymous subclass is there
            // because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new AppCompatCheckBox(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Shifts the rows so the no-level entry comes last: position 0 gives level 1 (A1),
            // position 5 gives level 6 (C2), and position 6 gives (6+1)%7 = 0, the no-level row.
            int level = (position + 1) % LEVELS.length;
            AppCompatCheckBox box = (AppCompatCheckBox) holder.itemView;
            // The old listener comes off first, so the setChecked below on a recycled row does not
            // write into the level it showed before.
            box.setOnCheckedChangeListener(null);
            box.setText(level == 0 ? getString(R.string.vocabulary_no_level) : "GOETHE " + LEVELS[level]);
            box.setChecked(userSession.isShowLevelWordReview(level));
            // level is captured per bind, so each checkbox writes only its own level.
            box.setOnCheckedChangeListener((b, checked) -> userSession.setShowLevelWordReview(checked, level));
        }

        @Override
        public int getItemCount() {
            return LEVELS.length;
        }
    }
}
