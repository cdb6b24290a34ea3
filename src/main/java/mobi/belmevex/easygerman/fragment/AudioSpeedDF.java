/*
 * Lets the user pick the audio playback speed with a seek bar in a bottom sheet. The stored speed
 * is the bar's progress plus 5, and the label shows it divided by 10: progress 0 to 15 means
 * stored 5 to 20, shown as 0.5 to 2.0. Each drag by the user saves the new value, refreshes the
 * label, posts SPEED_AUDIO on the event bus and logs the change.
 */
package mobi.belmevex.easygerman.fragment;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.util.app.AppPreferences;

public class AudioSpeedDF extends BaseBottomSheetDF implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.turtle_imv)
    ImageView turtleImageView;

    @BindView(R.id.rabbit_imv)
    ImageView rabbitImageView;

    @BindView(R.id.speed_tv)
    TextView speedTextView;

    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;

    @BindString(R.string.change_audio_speed)
    String audioSpeed;

    @BindColor(2131099940)
    int colorPrimary;
    @BindColor(android.R.color.white)
    int colorWhite;
    @BindColor(R.color.colorTextDefault)
    int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight)
    int colorTextDefaultNight;

    private View rootView;

    /**
     * A second preferences instance, opened under the same name as the base class's userSession.
     */
    private AppPreferences userSession3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession3 = new AppPreferences(getActivity(), "eup.mobi.germannews");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_audio_speed, container, false);

        ButterKnife.bind(this, rootView);

        // setupViews is the base class's empty hook and runs before the seek bar is set up.
        setupViews();
        setupSeekBar();

        return rootView;
    }

    private void setupSeekBar() {
        seekBar.setMax(15); // Giả sử range từ 5 đến 20 (0.5x đến 2.0x)
        // Example: a stored 10 gives progress 5. setProgress clamps to 0..15, so a stored value
        // below 5 shows as 0 and one above 20 shows as 15.
        int savedProgress = userSession3.getAudioSpeed() - 5;
        seekBar.setProgress(savedProgress);
        // The listener is attached after setProgress, and onProgressChanged also skips changes not
        // made by the user, so restoring the saved value neither writes preferences nor posts an
        // event.
        seekBar.setOnSeekBarChangeListener(this); // Thiết lập listener ở đây
        updateSpeedText();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        // Example: progress 7 stores 12, which the label shows as 1.2.
        int speed = progress + 5;
        userSession3.setAudioSpeed(speed);
        updateSpeedText();
        EventBus.getDefault().post(new EventMessage(EventType.SPEED_AUDIO));
        // The action label carries the raw progress, not the stored speed.
        logEvent("audio_speed", String.valueOf(progress), "changed");
    }

    private void updateSpeedText() {
        // audioSpeed must take one float argument. String.format uses the default locale, so the
        // decimal separator follows it.
        speedTextView.setText(String.format(audioSpeed, (seekBar.getProgress() + 5) / 10f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
