/*
 * Shows one podcast episode in a bottom sheet and plays its audio with a single ExoPlayer held in
 * a static field, so the player outlives any one sheet and releasePlayer can stop it from any
 * caller. When the view is created, the sheet fills in the title and round cover, picks either a
 * downloaded file in the app's music folder or the episode link, and builds the player. On
 * STATE_READY the sheet sets the seek bar ranges and starts a once-a-second runnable. That
 * runnable moves both progress bars, reapplies the saved speed and posts the position over
 * EventBus. Button clicks pass through a press animation into handleClick, while repeat mode,
 * speed and night mode come from AppPreferences.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.OnNextListener;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;
import event.TimeUpdateEvent;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

import app.sync.AudioDownloader;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.podcast.DetailPodcastActivity;
import mobi.belmevex.easygerman.fragment.podcast.PodcastDownloadBSDF;
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.app.ImageUrlUtil;
import mobi.belmevex.easygerman.util.network.NetworkHelper;
import mobi.belmevex.easygerman.view.progressdialog.MyProgressDialog;

import app.analytics.PremiumFeature;

import transition.ImageTransitions;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.dialog.DialogUtils;

@SuppressLint("NonConstantResourceId")
public class PodcastBSDF extends BaseBottomSheetDF {

    @BindView(R.id.iv_cancel_podcast_bsdf) AppCompatImageView ivCancelPodcastBSDF;

    @BindView(R.id.iv_play_podcast_bsdf) AppCompatImageView ivPlayPodcastBSDF;

    @BindView(R.id.tv_title_podcast_bsdf) TextView tvTitlePodcastBSDF;

    @BindView(R.id.progress_podcast_bsdf) ProgressBar progressPodcastBSDF;

    @BindView(R.id.bottom_layout) LinearLayout bottomLayout;
    @BindView(R.id.play_pause_button) ImageButton playPauseButton;
    @BindView(R.id.replay_audio_button) ImageButton replayAudioButton;
    @BindView(R.id.speed_audio_button) ImageButton speedAudioButton;
    @BindView(R.id.download_audio_button) ImageButton downloadAudioButton;
    @BindView(R.id.current_time_text_view) TextView currentTimeTextView;
    @BindView(R.id.total_time_text_view) TextView totalTimeTextView;
    @BindView(R.id.seek_bar) AppCompatSeekBar seekBar;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.container_ad_view_medium) LinearLayout containerAdViewMedium;

    @BindColor(android.R.color.black) int colorBlack;
    @BindColor(android.R.color.white) int colorWhite;
    @BindColor(R.color.colorTextDefault) int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight) int colorTextDefaultNight;
    @BindColor(R.color.colorAccent) int colorAccent;
    @BindColor(R.color.colorAccentNight) int colorAccentNight;
    @BindColor(R.color.colorPrimary) int colorPrimary;

    /**
     * Endless turn of the cover image, created in startRotation; setSpinning dereferences it, so
     * it must exist before any play state reaches the UI.
     */
    private ObjectAnimator rotationAnimator;

    private AppPreferences prefs;
    /**
     * Static, so every instance of this sheet shares one player; preparePlayer releases any
     * previous one before building anew, and releasePlayer nulls it, which the null checks
     * throughout rely on.
     */
    private static ExoPlayer player;
    /**
     * Holds either an absolute local path or the episode link, set by loadAudioSource before
     * preparePlayer reads it; downloadAudio refuses to start while it is still empty.
     */
    private String audioSource = "";
    private OnNextListener presenter;
    private ResponseDetailPodcast.DetailPodcast podcast;
    /**
     * Created lazily on the first download result and reused for later ones.
     */
    private MyProgressDialog progressDialog;

    // Cập nhật thanh tiến trình mỗi giây khi đang phát
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Returning without rescheduling ends the loop once the views are unbound, the player
            // is released or the sheet is detached.
            if (seekBar == null || player == null || isDetached()) {
                return;
            }
            // Position is in milliseconds, the same unit showDuration uses for the bars' maxima,
            // so it can be set on both directly.
            int position = (int) player.getCurrentPosition();
            seekBar.setProgress(position);
            progressPodcastBSDF.setProgress(position);
            applyPlaybackSpeed();
            // Rescheduling only while playing means a pause stops the loop; onPlayStarted and
            // showDuration post it again.
            if (player.isPlaying()) {
                // Lặp lại sau 1 giây
                seekBar.postDelayed(this, 1000);
                updateTimeText();
            }
        }
    };

    /**
     * The no-argument form leaves podcast and presenter null; showPodcastInfo and loadAudioSource
     * then return early.
     */
    public PodcastBSDF() {}

    public PodcastBSDF(ResponseDetailPodcast.DetailPodcast podcast, OnNextListener presenter) {
        this.podcast = podcast;
        this.presenter = presenter;
    }

    /**
     * Picks the source and builds the player: a file returned by getDownloadedAudioFile wins over
     * the link, and preparePlayer is told whether a local file was chosen so it can pick the media
     * source type.
     */
    private void loadAudioSource() {
        // Ẩn nút tải xuống
        downloadAudioButton.setVisibility(View.GONE);

        if (getActivity() == null || podcast == null) return;
        File audioFile = getDownloadedAudioFile();

        if (audioFile == null) {
            // Chưa có file local, dùng link online
            audioSource = podcast.getLink();
        } else if (audioFile.exists()) {
            // File tồn tại, ưu tiên dùng file local
            audioSource = audioFile.getPath();
        } else {
            // File không tồn tại
            if (NetworkHelper.isNetWork(getActivity()) && !audioFile.exists()) {
                audioSource = podcast.getLink(); // Có mạng -> phát online
            } else {
                audioSource = podcast.getLink(); // Không mạng, không file -> vẫn phải dùng link, ExoPlayer sẽ xử lý lỗi.
            }
        }
        
        // Chuẩn bị player
        preparePlayer(audioFile != null);
    }

    private void showPodcastInfo() {
        if (this.podcast == null) return;
        tvTitlePodcastBSDF.setText(podcast.getTitle());
        // The dimension caps the decoded size so Glide crops a square of that size into a circle.
        int imageSize = getResources().getDimensionPixelSize(R.dimen.size_label_width);
        Glide.with(this)
                .load(ImageUrlUtil.getImageUrl(podcast.getImage()))
                .override(imageSize, imageSize)
                .circleCrop()
                .placeholder(R.drawable.podcast_round)
                .error(R.drawable.podcast_round)
                .transition(ImageTransitions.defaultTransition())
                .into(ivPlayPodcastBSDF);
        // The loading spinner stays visible until showDuration hides it on STATE_READY.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Amber when repeat is on; otherwise a near-black or white tint so the icon contrasts with the
     * day or night background.
     */
    private void updateRepeatButton() {
        if (prefs.isReplayAudio()) {
            replayAudioButton.setColorFilter(Color.argb(255, 250, 173, 20));
        } else if (!prefs.isNightMode()) {
            replayAudioButton.setColorFilter(Color.argb(255, 12, 11, 11));
        } else {
            replayAudioButton.setColorFilter(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * Reached on STATE_ENDED: notifies the presenter first, then frees the player before
     * dismissing so no audio keeps running after the sheet goes.
     */
    private void closePlayer() {
        presenter.onNext();
        releasePlayer();
        dismissIfPossible();
    }

    /**
     * Runs on each STATE_READY. Duration is cut to int milliseconds and shown as minutes:seconds;
     * for 125000 ms that is 125 s, so seconds = 125 % 60 = 5 and minutes = 2, giving 2:05.
     */
    private void showDuration() {
        final int duration = (int) player.getDuration();
        final int seconds = (duration / 1000) % 60;
        final int minutes = duration / (1000 * 60);
        totalTimeTextView.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
        // Both bars take the duration in ms as their maximum, matching the positions the updater
        // writes.
        progressPodcastBSDF.setMax(duration);
        seekBar.setMax(duration);
        progressBar.setVisibility(View.GONE);
        // Icon and spin follow playWhenReady, which preparePlayer set to true, so a freshly opened
        // episode shows as playing.
        setSpinning(player.getPlayWhenReady());
        playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_reading_pause : R.drawable.ic_reading_play);

        // Gọi lần đầu để bắt đầu vòng lặp
        seekBar.postDelayed(progressUpdater, 1000);

        applyPlaybackSpeed();
    }

    private void showSpeedDialog() {
        AudioSpeedDF audioSpeedDF = new AudioSpeedDF();
        // The cast requires the host to be DetailPodcastActivity; any other host makes it throw
        // ClassCastException.
        FragmentActivity fragmentActivity = (DetailPodcastActivity) getActivity();
        if (fragmentActivity != null) {
            audioSpeedDF.show(fragmentActivity.getSupportFragmentManager(), audioSpeedDF.getTag());
        }
    }

    /**
     * Non-premium users get only a prompt whose action opens the premium dialog. Premium users
     * need a network connection and a resolved source before the download sheet opens, and its
     * result arrives in showDownloadProgress.
     */
    private void downloadAudio() {
        if (getActivity() == null || prefs == null || getContext() == null) return;

        if (!prefs.getUser().isUserPremium()) {
            AudioDownloader.showDownloadPrompt(getActivity(), prefs.isNightMode(), this::requestPremium);
            return;
        }

        // Kiểm tra xem audioSource (có thể là link online hoặc path local) đã hợp lệ chưa
        if (!NetworkHelper.isNetWork(getActivity()) || audioSource.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (podcast.getLink() != null && podcast.getNameAudio() != null) {
            // The download always uses the remote link, even when audioSource is a local path, and
            // saves under the episode's audio file name.
            PodcastDownloadBSDF downloadSheet = new PodcastDownloadBSDF(podcast.getLink(), podcast.getNameAudio(), this::showDownloadProgress);
            downloadSheet.setHostContext(requireContext());
            downloadSheet.show(getChildFragmentManager(), downloadSheet.getTag());
        } else {
             Toast.makeText(getActivity(), getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback from the download sheet. The dialog is made non-cancelable and shows loading before
     * switching to the outcome; on success a DOWNLOADED_AUDIO message is posted, which
     * onSettingsEvent handles by hiding the download button.
     */
    private void showDownloadProgress(boolean success) {
        if (!isFragmentActive()) return;

        if (progressDialog == null) {
            progressDialog = new MyProgressDialog(requireContext(), R.style.TransparentProgressDialog);
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.showLoading();
        if (success) {
            progressDialog.showSuccess();
            EventBus.getDefault().post(new EventMessage(EventType.DOWNLOADED_AUDIO));
        } else {
            progressDialog.showFailure();
        }
    }

    /**
     * Posts the toast through runOnUiThread so any thread can report an error; nothing happens
     * once the fragment has no activity.
     */
    private void showErrorOnUi(String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showToast(message));
        }
    }

    /**
     * Jumps back 10 s and clamps at the start, e.g. at 7000 ms the target is -3000, clamped to 0.
     * The bars and clock update at once rather than waiting for the next updater tick.
     */
    private void rewind() {
        if (player == null) return;
        final int seekBackDuration = 10000; // 10 giây
        int currentPosition = (int) (player.getCurrentPosition() - seekBackDuration);
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        player.seekTo(currentPosition);
        seekBar.setProgress(currentPosition);
        progressPodcastBSDF.setProgress(currentPosition);
        updateTimeText();
    }

    /**
     * Jumps ahead 10 s unless fewer than 10 s remain, in which case it goes to the end; with
     * duration 60000 and position 55000, 55000 > 50000, so it seeks to 60000.
     */
    private void fastForward() {
        if (player == null) return;
        final int seekForwardDuration = 10000; // 10 giây
        int currentPosition;
        if (player.getCurrentPosition() <= (player.getDuration() - seekForwardDuration)) {
            currentPosition = (int) (player.getCurrentPosition() + seekForwardDuration);
        } else {
            currentPosition = (int) player.getDuration();
        }
        player.seekTo(currentPosition);
        seekBar.setProgress(currentPosition);
        progressPodcastBSDF.setProgress(currentPosition);
        updateTimeText();
    }

    /**
     * The stored speed is in tenths, so a saved 15 gives 1.5x. It is applied only while playing,
     * which is why the updater and togglePlayPause call it again; an IllegalStateException from
     * the player becomes a toast.
     */
    private void applyPlaybackSpeed() {
        if (player == null || prefs == null) return;
        try {
            if (player.isPlaying()) {
                float speed = prefs.getAudioSpeed() / 10.f;
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                player.setPlaybackParameters(playbackParameters);
            }
        } catch (IllegalStateException e) {
            showErrorOnUi(getString(R.string.load_failed));
        }
    }

    /**
     * Refreshes the current-time label and broadcasts the position as a TimeUpdateEvent, skipping
     * both when the seek bar progress is outside 0..max. Formatting matches showDuration, e.g.
     * 61500 ms shows 1:01.
     */
    private void updateTimeText() {
        if (player != null && seekBar != null && seekBar.getProgress() <= seekBar.getMax() && seekBar.getProgress() >= 0) {
            int currentPosition = (int) player.getCurrentPosition();
            EventBus.getDefault().post(new TimeUpdateEvent(EventType.UPDATE_TIME, currentPosition));
            final int seconds = (currentPosition / 1000) % 60;
            final int minutes = currentPosition / (1000 * 60);
            currentTimeTextView.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
        }
    }

    /**
     * Chooses by isPlaying; starting also restarts the updater through onPlayStarted and reapplies
     * the saved speed, while pausing lets the updater stop on its next tick.
     */
    private void togglePlayPause() {
        if (getActivity() == null || player == null) return;

        if (!player.isPlaying()) {
            player.play();
            getActivity().runOnUiThread(this::onPlayStarted);
            applyPlaybackSpeed();
        } else {
            player.pause();
            getActivity().runOnUiThread(this::onPlayPaused);
        }
    }

    /**
     * Flips the stored preference first, so the icon and the player's repeat mode both read the
     * new value; REPEAT_MODE_ONE loops the episode instead of letting it end.
     */
    private void toggleRepeat() {
        prefs.setReplayAudio(!prefs.isReplayAudio());
        updateRepeatButton();
        if (player != null) {
            player.setRepeatMode(prefs.isReplayAudio() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    /**
     * A null file means nothing is stored, so a download starts; an existing file asks for
     * confirmation before deleting it.
     */
    private void onDownloadClick() {
        File audioFile = getDownloadedAudioFile();
        if (audioFile == null) {
             // Tải về
            downloadAudio();
        } else if (audioFile.exists()) {
            // Xoá đi
            String title = getResources().getString(R.string.delete_downloaded_audio);
            String message = getResources().getString(R.string.delete_downloaded_audio_content);
            DialogUtils.showConfirmDialog(getActivity(), R.drawable.ic_delete_audio_dialog, title, message, () -> deleteFile(audioFile), null);
        }
    }

    private void setupListeners() {
         ivCancelPodcastBSDF.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Looks in the app-specific external music directory under the episode's audio name, and
     * returns null when there is no context, no name or no such file.
     */
    private File getDownloadedAudioFile() {
        if (getContext() == null) return null;
        String fileName = podcast.getNameAudio();
        if (fileName != null) {
            File audioFile = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName);
            if (audioFile.exists()) {
                return audioFile;
            }
        }
        return null;
    }

    /**
     * STATE_READY fills in the duration and starts the updater; STATE_ENDED closes the sheet, so
     * with repeat off the sheet closes at the episode's end. Errors show a toast and dismiss, but
     * only while the fragment is still added.
     */
    private Player.Listener createPlayerListener() {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_READY:
                        showDuration();
                        break;
                    case Player.STATE_ENDED:
                        closePlayer();
                        break;
                    case Player.STATE_BUFFERING:
                    case Player.STATE_IDLE:
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (!isAdded()) return;
                showErrorOnUi(getString(R.string.load_failed));
                dismissIfPossible();
            }
        };
    }

    /**
     * Releases any earlier player first, since overwriting the static field would otherwise lose
     * the reference to a live one. The HTTP factory follows redirects between http and https and
     * times out connects after 10 s and reads after 15 s.
     */
    private void preparePlayer(boolean isFromDownload) {
        if (getContext() == null) return;
        releasePlayer();

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(10000)
                .setReadTimeoutMs(15000)
                .setAllowCrossProtocolRedirects(true);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(getContext(), httpDataSourceFactory);

        // Keeps 30 to 60 s buffered, starts playback once 1.5 s is loaded and resumes after a
        // rebuffer once 5 s is loaded.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(30000, 60000, 1500, 5000)
                .build();

        player = new ExoPlayer.Builder(getContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .setLoadControl(loadControl)
                .build();

        // Local paths go through the default media source factory; links get an explicit
        // progressive source built on the same data sources.
        if (isFromDownload) {
             // Phát từ file local
             player.setMediaItem(MediaItem.fromUri(audioSource));
        } else {
             // Phát từ online
             ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                     .createMediaSource(MediaItem.fromUri(audioSource));
             player.setMediaSource(mediaSource);
        }
        
        player.addListener(createPlayerListener());
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build();
        // The true flag lets the player manage audio focus for itself.
        player.setAudioAttributes(audioAttributes, true);
        player.setRepeatMode(prefs.isReplayAudio() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.prepare();
        // With playWhenReady set, playback begins as soon as preparation reaches STATE_READY,
        // which the listener above also receives.
        player.setPlayWhenReady(true);
        updateRepeatButton();
        speedAudioButton.setVisibility(View.VISIBLE); // Luôn hiện nút tốc độ

        // Only user drags seek the player; the updater's setProgress reports fromUser false, so it
        // does not feed back into seekTo.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                    updateTimeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Restores the playing look and restarts the updater that stopped rescheduling during the
     * pause.
     */
    private void onPlayStarted() {
        setSpinning(true);
        playPauseButton.setImageResource(R.drawable.ic_reading_pause);
        // Gọi lại vòng lặp cập nhật UI
        seekBar.postDelayed(progressUpdater, 1000);
    }

    private void onPlayPaused() {
        setSpinning(false);
        playPauseButton.setImageResource(R.drawable.ic_reading_play);
    }

    /**
     * On success the download icon is reset; on failure the file stays on disk and only a toast is
     * shown.
     */
    private void deleteFile(File file) {
        boolean deleted = file.delete();
        if (deleted) {
            downloadAudioButton.setImageResource(R.drawable.ic_download);
            Toast.makeText(getActivity(), getResources().getString(R.string.delete_downloaded_audio_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.delete_downloaded_audio_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void onCancelClick(View v) {
        // The cancel button stops the episode and closes the sheet after its press animation.
        ViewAnimator.animatePress(v, () -> { releasePlayer(); dismissIfPossible(); }, 0.96f);
    }

    /**
     * Dispatch point for every bound button, reached after the press animation; ids not listed do
     * nothing.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.rewind:
                rewind();
                break;
            case R.id.fast_forward:
                fastForward();
                break;
            case R.id.play_pause_button:
                togglePlayPause();
                break;
            case R.id.replay_audio_button:
                toggleRepeat();
                break;
            case R.id.speed_audio_button:
                showSpeedDialog();
                break;
            case R.id.download_audio_button:
                onDownloadClick();
                break;
        }
    }

    private void requestPremium() {
        showPremiumDialog(PremiumFeature.NULL);
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts or cancels only on a change of state, so repeated calls do not restart the turn from
     * zero.
     */
    private void setSpinning(boolean spinning) {
        if (spinning) {
            if (!rotationAnimator.isRunning()) {
                rotationAnimator.start();
            }
        } else if (rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
    }

    /**
     * Static so other callers can stop the shared player; nulling the field after release lets
     * every null check treat the player as gone.
     */
    public static void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Skips dismiss once the fragment state is saved, since dismissing then throws
     * IllegalStateException; the sheet stays open in that case.
     */
    private void dismissIfPossible() {
        if (getFragmentManager() != null && isStateSaved()) {
            return;
        }
        dismiss();
    }

    /**
     * Builds the endless animator on the cover, one 360-degree turn every 15 s restarting from 0,
     * then starts it.
     */
    private void startRotation() {
        rotationAnimator = ObjectAnimator.ofFloat(ivPlayPodcastBSDF, View.ROTATION, 0.0f, 360.0f);
        rotationAnimator.setDuration(15000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        setSpinning(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must exist before the view is created, because preparePlayer and
        // updateRepeatButton read them.
        prefs = new AppPreferences(getActivity(), "eup.mobi.germannews");
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Done in the show listener so the bottom sheet container is looked up from the shown
        // dialog; making it transparent lets the layout's own background shape show.
        dialog.setOnShowListener(dialog1 -> {
            final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_bottom_sheet_podcast, container, false);
        // Binding fills every @BindView and @BindColor field before onViewCreated uses them.
        ButterKnife.bind(this, view);
        logEvent("podcast", "bsdf", "clicked");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seekBar != null) {
            // Stops the updater so it never runs after the fragment is destroyed; the player
            // itself is not released here.
            seekBar.removeCallbacks(progressUpdater);
        }
    }

    @OnClick({R.id.rewind, R.id.fast_forward, R.id.play_pause_button, R.id.replay_audio_button, R.id.speed_audio_button, R.id.download_audio_button})
    @SuppressLint("NonConstantResourceId")
    void onPlayVideo(final View v) {
        // Hands the click to handleClick through the press animation's callback, with a 0.88 press
        // scale.
        ViewAnimator.animatePress(v, () -> handleClick(v), 0.88f);
    }

    @Override
    public void onSettingsEvent(EventMessage eventMessage) {
        super.onSettingsEvent(eventMessage);
        switch (eventMessage.getType()) {
            // A finished download hides the button; the view may already be unbound, hence the
            // null check.
            case DOWNLOADED_AUDIO:
                if (downloadAudioButton != null) {
                    downloadAudioButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPodcastInfo();
        loadAudioSource();
        startRotation();
        setupListeners();
    }
}
