/*
 * Plays a video through the IFrame YouTube player, with three pages below it: lyrics, vocabulary
 * and related videos. onCreate reads the intent extras, marks the video as seen in the local
 * database, and then builds the pager, title, player and click handlers, in that order. The
 * player's ready callback stores the player and loads the video id from the URL. A later
 * VideoEvent can replace the video and loads it at once if the player is ready. Toggling the
 * favorite goes through AccountViewModel when a user token exists, and the observed response then
 * writes the change locally; otherwise it writes to VideoQueries directly.
 */
package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.HostCallback;
import mobi.belmevex.easygerman.listener.PlaybackListener;
import mobi.belmevex.easygerman.listener.PlayerControl;

import event.VideoEvent;

import mobi.belmevex.easygerman.base.BaseActivity;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.ui.binding.TabsVideoLayoutBinding;
import app.ui.insets.WindowInsetsHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import adapter.VideoPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.database.VideoQueries;
import mobi.belmevex.easygerman.fragment.LyricVideoFragment;
import mobi.belmevex.easygerman.fragment.RelateVideoFragment;
import mobi.belmevex.easygerman.fragment.VocabularyVideoFragment;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import mobi.belmevex.easygerman.viewmodel.AccountViewModel;

import update.AppUpdateParser;
import update.AppUpdateResult;

/**
 * Plays the video passed in the "SONG" extra, with lyric, vocabulary and related-video pages below
 * it. Every 100 ms while playing, it forwards the playback position to the registered
 * PlaybackListener.
 */
public class WatchVideoActivity extends BaseActivity
    implements HostCallback, PlayerControl {

	/**
	 * Current video. readIntentExtras sets it and playVideoEvent replaces it, while sharing and
	 * favoriting read it.
	 */
	private ListVideoObject.VideoObject video;
	/**
	 * Stays null until the player's ready callback runs, so every use checks for null first.
	 */
	private YouTubePlayer player;
	/**
	 * Attached to the player in its ready callback; its state and current second feed
	 * syncPlayerProgress.
	 */
	private final YouTubePlayerTracker playerListener = new YouTubePlayerTracker();
	/**
	 * Set through setListener and given playback positions in milliseconds.
	 */
	private PlaybackListener listener;
	/**
	 * The Timer thread only posts progressRunnable to progressHandler, so syncPlayerProgress runs
	 * on the looper of the thread that called startProgressTimer.
	 */
	private Timer progressTimer;
	private Handler progressHandler;
	private Runnable progressRunnable;
	/**
	 * Overwritten from URL_LIST_PLAY, so it becomes null when that extra is absent; it is handed
	 * to RelateVideoFragment.
	 */
	private String playlistUrl = "";
	/**
	 * Becomes -1 when SONG_ID is absent. It is given to the lyric and vocabulary pages and sent as
	 * the favorite id to the view model.
	 */
	private int songId = 0;
	private int paramOfList = 0;
	private int singerIdOfList = 0;
	private int typeHot = 0;
	/**
	 * Reloaded from the database whenever showVideoInfo runs, and flipped only after a successful
	 * add or remove.
	 */
	private Boolean isFavorite = false;
	private AccountViewModel viewModel;
	private TabsVideoLayoutBinding binding;

	/**
	 * Registered in onCreate, because the Activity Result API requires registration before the
	 * activity is started.
	 */
	private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from view binding, so every view reference below is reached through
        // binding.
        binding =  TabsVideoLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowInsetsHelper.INSTANCE.applyAllInsetPadding(this, binding.getRoot());

        registerActivityResult();

        // Extras must be read before initialize, because the pager, title and player all read
        // video, songId and the list parameters.
        readIntentExtras();

        initialize();

    }

    @Override
    protected void onDestroy() {
        // Releases the player and cancels the timer so that no progress posts reach a destroyed
        // activity.
        if(binding != null) binding.playerView.release();
        if (progressTimer != null) progressTimer.cancel();

        super.onDestroy();
    }

    /**
     * Handle video playback event
     *
     * @param event VideoEvent
     */
    @Override
    public void playVideoEvent(VideoEvent event) {
        // Only PLAY_VIDEO events with non-empty JSON data change the video; others are left to the
        // base class.
        super.playVideoEvent(event);
        if (event.getType() == VideoEvent.Type.PLAY_VIDEO && event.getData() != null && !event.getData().isEmpty()) {
            // The event's JSON replaces the current video, and showVideoInfo then refreshes the
            // title and the favorite icon.
            video = new Gson().fromJson(event.getData(), ListVideoObject.VideoObject.class);
            showVideoInfo();

            String[] videoIdArr = video.getUrl().split("=");
            // Before the player is ready, its ready callback loads the current video instead.
            if (player != null && videoIdArr.length > 1) {
                player.loadVideo(videoIdArr[1], 0);
            }
        }
    }

    @Override
    public void seekTo(int seconds) {
        // The argument is divided by 1000, so it is treated as milliseconds: 12500 seeks to 12.5
        // seconds. An IllegalStateException from the player is ignored.
        if (player != null) {
            try {
                player.seekTo(seconds / 1000f);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void setListener(PlaybackListener listener) {
        // Replaces any earlier listener; setting null stops progress delivery.
        this.listener = listener;
    }

    @Override
    public void onReady() {
        // Starts the 100 ms progress timer; positions are delivered only once a listener is set
        // and the player is playing.
        startProgressTimer();
    }

    public void readIntentExtras() {
        final Intent intent = getIntent();

        if (intent != null) {
            // Gson returns null for a missing SONG extra, and the null check below then finishes
            // the activity.
            video = new Gson().fromJson(intent.getStringExtra("SONG"), ListVideoObject.VideoObject.class);
            songId = intent.getIntExtra("SONG_ID", -1);

            if (video == null) {
                finish();
                return;
            }
            // Marks the video as seen both in memory and in the database.
            video.setIsSeen(1);
            VideoQueries.markVideoSeen(video);

            // Stores a non-empty video type as the preferred type for recommendations.
            if (video.getVideoType() != null && !video.getVideoType().isEmpty()) {
                preferenceHelper.setForYouVideoType(video.getVideoType());
            }

            String videoType = intent.getStringExtra("VIDEO_TYPE");
            if (videoType != null && !videoType.isEmpty()) {
            }

            if (intent.getIntExtra("TYPE", 0) == 1) {
                String lastUrl = intent.getStringExtra("URL");
                String lastParam = intent.getStringExtra("PARAM");
                int lastParam2 = intent.getIntExtra("POSITION", 0);
            }

            playlistUrl = intent.getStringExtra("URL_LIST_PLAY");
            // Defaults used when these extras are absent: -1 for PARAM_OF_LIST, and 0 for the
            // singer id and the hot type.
            paramOfList = intent.getIntExtra("PARAM_OF_LIST", -1);
            singerIdOfList = intent.getIntExtra("ID_SINGER_OF_LIST", 0);
            typeHot = intent.getIntExtra("TYPE_HOT", 0);

            loadFavoriteState(video);
        }
    }

    private void initialize() {
        // The installed state is stored in preferences and read back. When the YouTube app has no
        // launch intent, an install dialog is shown.
        boolean youtubeInstalled = isAppInstalled("com.google.android.youtube");
        preferenceHelper.setYoutubeAppExist(youtubeInstalled);
        if (!preferenceHelper.isYoutubeAppExist()) {
            showUpdateDialog();
        }
        // The view model comes first so that its observer is registered before any favorite click
        // can submit a request.
        setupViewModel();
        setupViewPager();
        showVideoInfo();
        setupPlayer();
        setupClickListeners();
    }

    private void setupViewModel() {
        if (viewModel == null) {
            // Created only once. The observer is tied to this activity's lifecycle, and a null
            // response becomes a failure toast.
            viewModel = AccountViewModel.Companion.create(this);
        }
        viewModel.getRecommendationFeedback().observe(this, response -> showFavoriteResult(response == null ? null : String.valueOf(response)));
    }

    private void setupClickListeners() {
        // Views map to actions as follows: firstIcon favorite, secondIcon back, thirdIcon share.
        // firstTab opens page 0, thirdTab page 1 and secondTab page 2.
        binding.firstIcon.setOnClickListener(view -> onFavoriteClicked(view));
        binding.firstTab.setOnClickListener(view -> onLyricTabClicked(view));
        binding.thirdTab.setOnClickListener(view -> onWordTabClicked(view));
        binding.secondTab.setOnClickListener(view -> onRelatedTabClicked(view));
        binding.thirdIcon.setOnClickListener(view -> onShareClicked(view));
        binding.secondIcon.setOnClickListener(view -> onBackClicked(view));
    }

    private void setupPlayer() {
        // Registering the player view as an observer lets it follow the activity's lifecycle.
        getLifecycle().addObserver(binding.playerView);

        // controls(1) shows the IFrame player's own controls.
        final IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .build();

        // Automatic initialization must be off before initialize is called with custom options;
        // the library throws otherwise.
        binding.playerView.setEnableAutomaticInitialization(false);

        binding.playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                player = youTubePlayer;
                // The tracker is attached before any video loads, so the state and time are
                // tracked from the start.
                youTubePlayer.addListener(playerListener);

                super.onReady(youTubePlayer);

                // This loads the video that was current when the player became ready, including
                // one set by an earlier VideoEvent.
                if (video != null) {
                    String[] videoIdArr;
                    videoIdArr = video.getUrl().split("=");
                    // the video id follows the first '='
                    if (videoIdArr.length > 1) {
                        youTubePlayer.loadVideo(videoIdArr[1], 0);
                    }
                }
            }
        }, playerOptions);
    }

    private void setupViewPager() {
        // Page order is fixed: 0 lyrics, 1 vocabulary, 2 related. onPageSelected and the tab
        // handlers rely on those indexes.
        List<Fragment> fragments = new ArrayList<>();

        LyricVideoFragment lyricVideoFragment = LyricVideoFragment.newInstance(songId);
        VocabularyVideoFragment vocabularyVideoFragment = VocabularyVideoFragment.newInstance(songId);
        String videoType = video != null && video.getVideoType() != null ? video.getVideoType() : "";
        RelateVideoFragment relateVideoFragment = RelateVideoFragment.newInstance(playlistUrl, videoType, paramOfList, singerIdOfList, typeHot);

        fragments.add(lyricVideoFragment);
        fragments.add(vocabularyVideoFragment);
        fragments.add(relateVideoFragment);

        VideoPagerAdapter pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0, false);
        // A limit of 3 keeps all three pages alive while the user switches between them.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlights in step with swiping. Only pages 1 and 2 log a tracking
                // event.
                switch (position) {
                    case 0:
                        binding.firstTab.setTabSelected(true);
                        binding.thirdTab.setTabSelected(false);
                        binding.secondTab.setTabSelected(false);
                        break;
                    case 1:
                        trackerEvent("video_detail_word", "", "");
                        binding.thirdTab.setTabSelected(true);
                        binding.firstTab.setTabSelected(false);
                        binding.secondTab.setTabSelected(false);
                        break;
                    case 2:
                        trackerEvent("video_detail_other", "", "");
                        binding.secondTab.setTabSelected(true);
                        binding.firstTab.setTabSelected(false);
                        binding.thirdTab.setTabSelected(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showVideoInfo() {
        if (video != null) {
            if (video.getName() != null) {
                binding.titleText.setText(video.getName());
            }

            // Re-reads the favorite flag so the icon matches the database for the video now shown.
            loadFavoriteState(video);
        }
    }

    private void loadFavoriteState(ListVideoObject.VideoObject videoObject) {
        if (videoObject == null) {
            return;
        }
        // The flag is written to the video field; both callers pass that same object.
        isFavorite = VideoQueries.isFavoriteVideo(videoObject.getId());
        video.setIsFavorite(isFavorite ? 1 : 0);
        updateFavoriteIcon();
    }

    // ==================== User Action Handlers ====================

    private void onBackClicked(View view) {
        // The finish call is handed to ViewAnimator.animatePress as its action, rather than run
        // directly.
        ViewAnimator.animatePress(view, this::finish, 0.96F);

    }

    private void onShareClicked(View view) {
        ViewAnimator.animatePress(view, this::shareVideo, 0.96F);

    }

    private void onFavoriteClicked(View view) {
        toggleFavorite();
    }

    private void onLyricTabClicked(View view) {
        binding.firstTab.setTabSelected(true);
        binding.thirdTab.setTabSelected(false);
        binding.secondTab.setTabSelected(false);
        // Switches pages without smooth scrolling. onPageSelected then sets the same tab states
        // again, and for pages 1 and 2 it also logs the event.
        binding.viewPager.setCurrentItem(0, false);
    }

    private void onWordTabClicked(View view) {
        binding.thirdTab.setTabSelected(true);
        binding.firstTab.setTabSelected(false);
        binding.secondTab.setTabSelected(false);
        binding.viewPager.setCurrentItem(1, false);
    }

    private void onRelatedTabClicked(View view) {
        binding.secondTab.setTabSelected(true);
        binding.firstTab.setTabSelected(false);
        binding.thirdTab.setTabSelected(false);
        binding.viewPager.setCurrentItem(2, false);
    }

    /**
     * Reports a position only while the player is PLAYING and a listener is set. A float second is
     * converted to an int millisecond, so 12.345 becomes 12345.
     */
    private void syncPlayerProgress() {
        try {
            if (listener != null) {
                if (playerListener.getState() == PlayerConstants.PlayerState.PLAYING) {
                    int progress = (int) (playerListener.getCurrentSecond() * 1000);
                    listener.onPositionChanged(progress);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void startProgressTimer() {
        // The Handler binds to the calling thread's looper. The Timer fires immediately and then
        // every 100 ms on its own thread.
        progressHandler = new Handler();
        progressTimer = new Timer();
        progressRunnable = this::syncPlayerProgress;

        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Posting moves syncPlayerProgress off the Timer thread and onto the handler's
                    // looper.
                    progressHandler.post(progressRunnable);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }, 0, 100);
    }

    private void showUpdateDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.app_update_dialog, null);
        TextView btnAccept = (TextView) dialogView.findViewById(R.id.btnAccept);
        TextView btnCancel = dialogView.findViewById(R.id.txtNoThanks);
        alert.setView(dialogView);

        final AlertDialog dialog = alert.create();

        btnAccept.setOnClickListener(v -> onUpdateClicked(btnAccept, dialog, v));

        btnCancel.setOnClickListener(v -> onLaterClicked(btnCancel, dialog, v));

        // The dialog cannot be cancelled, so it closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    // partition: Helper methods for handling results from other activities

    private void registerActivityResult() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result));
    }

    private void handleActivityResult(ActivityResult result) {
        // Only a result that is not RESULT_OK and carries data is parsed for an update.
        if (result.getResultCode() == RESULT_OK || result.getData() == null) {
            return;
        }

        AppUpdateResult appUpdateResult = AppUpdateParser.parse(result.getData());
        if (appUpdateResult.needsUpdate()) {
            appUpdateResult.createDialog(WatchVideoActivity.this, 0).show();
        }
    }

    // partition: Helper methods for feedback handling

    private void showFavoriteResult(String response) {
        // A null response from the view model leaves the favorite state unchanged.
        if (response == null) {
            Toast.makeText(WatchVideoActivity.this, getString(R.string.toast_fail_favorite), Toast.LENGTH_SHORT).show();
            return;
        }

        // Branches the same way as toggleFavoriteInDb: it adds when the video is not a favorite
        // and otherwise toggles it off.
        boolean success;
        boolean isAdd = false;
        if (!isFavorite) {
            success = VideoQueries.addFavoriteVideo(video);
            isAdd = true;
        } else {
            success = VideoQueries.toggleFavoriteVideo(video);
        }

        if (success) {
            // The flag and the icon change only on success, so they stay in step with the
            // database.
            isFavorite = !isFavorite;
            updateFavoriteIcon();
        }

        if (success) {
            Toast.makeText(WatchVideoActivity.this,
                    getString(isAdd ? R.string.toast_favorite_added : R.string.toast_favorite_removed),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(WatchVideoActivity.this,
                getString(isAdd ? R.string.toast_fail_favorite_add : R.string.toast_fail_favorite_remove),
                Toast.LENGTH_SHORT).show();
    }

    private void toggleFavoriteInDb() {
        // Picks the database call from the current flag. isAdd then chooses between the
        // added/removed toast and the matching failure toast.
        video.getVideoType();

        boolean success;
        boolean isAdd;
        if (isFavorite) {
            success = VideoQueries.toggleFavoriteVideo(video);
            isAdd = false;
        } else {
            success = VideoQueries.addFavoriteVideo(video);
            isAdd = true;
        }

        if (success) {
            isFavorite = !isFavorite;
            updateFavoriteIcon();
        }

        if (success) {
            Toast.makeText(WatchVideoActivity.this,
                    getString(isAdd ? R.string.toast_favorite_added : R.string.toast_favorite_removed),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(WatchVideoActivity.this,
                getString(isAdd ? R.string.toast_fail_favorite_add : R.string.toast_fail_favorite_remove),
                Toast.LENGTH_SHORT).show();
    }

    private void shareVideo() {
        // Shares the raw video URL as plain text through a chooser titled with share_subject.
        String shareBody = video.getUrl();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_subject)));
    }

    private void updateFavoriteIcon() {
        // A pink heart means the video is a favorite and a white heart means it is not.
        binding.firstIcon.setImageResource(isFavorite ? R.drawable.ic_love_pink : R.drawable.ic_love_white);
    }

    // partition: Helper methods

    private void toggleFavorite() {
        if (isFavorite == null || video == null) {
            return;
        }

        // The local database is used directly when there is no preference helper, view model, user
        // or token.
        if (preferenceHelper == null || viewModel == null) {
            toggleFavoriteInDb();
            return;
        }
        User user = preferenceHelper.getUser();
        if (user == null) {
            toggleFavoriteInDb();
            return;
        }
        String token = user.getRememberToken();
        if (token == null) {
            toggleFavoriteInDb();
            return;
        }

        // Sends songId, not the video's own id. An existing favorite goes to
        // submitRecommendationFeedback with an empty first list; otherwise
        // submitRecommendationLikes is used. The local change follows later in showFavoriteResult.
        List<String> emptyList = new ArrayList<>();
        List<String> favoriteList = new ArrayList<>();
        favoriteList.add(String.valueOf(songId));

        if (isFavorite) {
            viewModel.submitRecommendationFeedback(token, emptyList, favoriteList);
        } else {
            viewModel.submitRecommendationLikes(token, favoriteList);
        }
    }

    protected boolean isAppInstalled(String packageName) {
        // Counts a package as installed only if it has a launch intent.
        Intent mIntent = getPackageManager().getLaunchIntentForPackage(packageName);

        return mIntent != null ? true : false;
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openYoutubeMarket(AlertDialog dialog) {
    	try {
    		// Tries the store URI first and falls back to the web listing when no activity can
    		// handle it.
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.youtube")));
    	} catch (ActivityNotFoundException anfe) {
    		openUrl("https://play.google.com/store/apps/details?id=" + "com.google.android.youtube");
    		anfe.printStackTrace();
    	} catch (NullPointerException npe) {
            openUrl("https://play.google.com/store/apps/details?id=" + "com.google.android.youtube");
            npe.printStackTrace();
    	}

		// Dismissing is skipped once the activity is finishing or destroyed.
		if (!WatchVideoActivity.this.isFinishing() && !WatchVideoActivity.this.isDestroyed()) {
			dialog.dismiss();
		}
    }

	private void onUpdateClicked(TextView btnAccept, AlertDialog dialog, View onClickView) {
		// Opening the store is handed to ViewAnimator.animatePress as the action for the accept
		// button.
		ViewAnimator.animatePress(btnAccept, () -> openYoutubeMarket(dialog), 0.96F);
	}

	private void dismissDialog(AlertDialog dialog) {
		// Uses the same finishing and destroyed guard as openYoutubeMarket.
		if (!WatchVideoActivity.this.isFinishing() && !WatchVideoActivity.this.isDestroyed()) {
			dialog.dismiss();
		}
	}

	private void onLaterClicked(TextView txtNotThanks, AlertDialog dialog, View onClickView) {
		// The "no thanks" button only closes the dialog, so the YouTube-installed preference stays
		// false.
		ViewAnimator.animatePress(txtNotThanks, () -> dismissDialog(dialog), 0.96F);
	}


}
