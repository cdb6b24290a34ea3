/*
 * Shows a bottom sheet of switches that read and write flashcard display preferences held in
 * userSession: one for auto speak and six that each pair a field key, "w", "p" or "m", with a
 * front (true) or back (false) side. After the view is inflated and bound, setupSwitches copies
 * the stored values into the switches and only then attaches this class as their listener, so
 * onCheckedChanged sees user toggles only. Each toggle writes straight to userSession and sets
 * settingsChanged, which onDestroy checks before posting a single re-sort event on the default
 * EventBus. The close button just dismisses the sheet.
 */
package mobi.belmevex.easygerman.fragment;

import event.EventMessage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.EventType;

import mobi.belmevex.easygerman.R;

public class FlashcardSettingsBSDF extends BaseBottomSheetDF implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tvWordFront)
    AppCompatTextView tvWordFront;
    @BindView(R.id.tvPhoneticFront)
    AppCompatTextView tvPhoneticFront;
    @BindView(R.id.tvMeaningFront)
    AppCompatTextView tvMeaningFront;
    @BindView(R.id.tvWordBack)
    AppCompatTextView tvWordBack;
    @BindView(R.id.tvPhoneicBack)
    AppCompatTextView tvPhoneicBack;
    @BindView(R.id.tvMeaningBack)
    AppCompatTextView tvMeaningBack;
    @BindView(R.id.swichAutoSpeak)
    SwitchCompat swichAutoSpeak;
    @BindView(R.id.switchWordFront)
    SwitchCompat switchWordFront;
    @BindView(R.id.switchPhoneticFront)
    SwitchCompat switchPhoneticFront;
    @BindView(R.id.switchMeaningFront)
    SwitchCompat switchMeaningFront;
    @BindView(R.id.switchWordBack)
    SwitchCompat switchWordBack;
    @BindView(R.id.switchPhoneticBack)
    SwitchCompat switchPhoneticBack;
    @BindView(R.id.switchMeaningBack)
    SwitchCompat switchMeaningBack;
    /**
     * Starts false and is only ever set to true, by any onCheckedChanged call; it is not saved, so
     * it covers this instance only.
     */
    private boolean settingsChanged = false;

    public static FlashcardSettingsBSDF newInstance() {
        return new FlashcardSettingsBSDF();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_flashcard_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupSwitches, which dereferences the switch fields that
        // ButterKnife fills here.
        ButterKnife.bind(this, view);
        setupSwitches();
    }

    private void setupSwitches() {
        // userSession is inherited, not declared here. Values are set before any listener is
        // attached, so these initial setChecked calls never reach onCheckedChanged and cannot
        // write back or mark settingsChanged.
        swichAutoSpeak.setChecked(userSession.isAutoSpeakFlashCard());

        switchWordFront.setChecked(userSession.isFlashcardFieldShown("w", true));
        switchPhoneticFront.setChecked(userSession.isFlashcardFieldShown("p", true));
        switchMeaningFront.setChecked(userSession.isFlashcardFieldShown("m", true));

        switchWordBack.setChecked(userSession.isFlashcardFieldShown("w", false));
        switchPhoneticBack.setChecked(userSession.isFlashcardFieldShown("p", false));
        switchMeaningBack.setChecked(userSession.isFlashcardFieldShown("m", false));

        // The same instance listens to all seven switches, and onCheckedChanged tells them apart
        // by view id.
        swichAutoSpeak.setOnCheckedChangeListener(this);
        switchWordFront.setOnCheckedChangeListener(this);
        switchPhoneticFront.setOnCheckedChangeListener(this);
        switchMeaningFront.setOnCheckedChangeListener(this);

        switchWordBack.setOnCheckedChangeListener(this);
        switchPhoneticBack.setOnCheckedChangeListener(this);
        switchMeaningBack.setOnCheckedChangeListener(this);


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case writes the same key and side pair that setupSwitches read, e.g.
        // switchPhoneticBack reads and writes ("p", false). The six field cases first log an
        // analytics event with empty extra values; auto speak logs nothing.
        switch (buttonView.getId()) {
            case R.id.swichAutoSpeak:
                userSession.setAutoSpeakFlashCard(isChecked);
                break;
            case R.id.switchWordFront:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("w", true, isChecked);
                break;
            case R.id.switchPhoneticFront:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("p", true, isChecked);
                break;
            case R.id.switchMeaningFront:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("m", true, isChecked);
                break;
            case R.id.switchWordBack:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("w", false, isChecked);
                break;
            case R.id.switchPhoneticBack:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("p", false, isChecked);
                break;
            case R.id.switchMeaningBack:
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LIST_WORD_FILTER.getLabel(), "", "");
                userSession.setFlashcardFieldShown("m", false, isChecked);
                break;
        }

        // Runs after the switch on every call, including one whose id matches no case.
        settingsChanged = true;
    }

    /**
     * Wired to rightButton by the binding class, which calls this through a debounced listener.
     */
    @OnClick(R.id.rightButton)
    void onClick(){
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container is looked up in a show listener, once the dialog's views exist; if
        // no view with that id is found, the background is left as it is.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }

        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Because settingsChanged never goes back to false, toggling a switch off and on again
        // still posts the event, and at most one event is posted per instance.
        super.onDestroy();
        // Ask the word review list to re-sort once any setting was changed
        if (settingsChanged)
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.SORT_WORD_REVIEW_LEVEL));
    }
}
