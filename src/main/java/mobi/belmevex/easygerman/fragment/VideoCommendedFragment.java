/*
 * Shows one recommended video whose data arrives as a JSON string. newInstance stores that string
 * under "VIDEO". onViewCreated then binds the views, parses the string into a
 * ListVideoObject.VideoObject and fills in the thumbnail and title. Clicks on either of two ids
 * lead to openVideo, which reports a watch-video action to RewardQuestManager and then opens
 * WatchVideoActivity with the video serialized again. While the parsed video is null, nothing is
 * shown and clicks do nothing.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import rewards.RewardMissions;
import rewards.RewardQuestManager;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;

import mobi.belmevex.easygerman.util.app.ViewAnimator;

public class VideoCommendedFragment extends BaseFragment {
    @BindView(R.id.imv_item_commended)
    AppCompatImageView imv_item_commended;
    @BindView(R.id.tv_name_video_commended)
    AppCompatTextView tv_name_video_commended;
    /**
     * Stays null when the arguments are missing or the JSON is malformed, and openVideo checks for
     * that.
     */
    private ListVideoObject.VideoObject video;

    /**
     * Returns quietly if the helper, token, locale or mission is absent.
     */
    private void reportVideoView() {
        if (preferenceHelper == null) return;
        var info = preferenceHelper.getUser();
        var token = info.getRememberToken();
        var locale = preferenceHelper.getCurrentLanguageCode();
        if (token == null || locale == null) return;
        var actionType = RewardMissions.INSTANCE.getWatchVideoMission(preferenceHelper);
        if (actionType == null) return;
        // the result of the report is not used
        RewardQuestManager.INSTANCE.reportAction(token, locale, 1, actionType, response -> null);
    }

    private void bindVideoInfo(){
        try {
            // Catching OutOfMemoryError from the image load lets the title below still be set.
            Glide.with(requireActivity())
                    .load(video.getThumbnail())
                    .placeholder(R.drawable.img_test)
                    .into(imv_item_commended);
        }catch (OutOfMemoryError error){
            error.printStackTrace();
        }
        // A null name shows as empty text; otherwise surrounding spaces are removed, so " Hallo "
        // becomes "Hallo".
        var title = video.getName() != null ? video.getName().trim() : "";
        tv_name_video_commended.setText(title);
    }

    private void openVideo() {
        if (video == null) return;
        reportVideoView();
        // The report is sent before the activity starts; the whole video travels as JSON under
        // "SONG" and its id goes separately under "SONG_ID".
        Intent intent = new Intent(getContext(), WatchVideoActivity.class);
        intent.putExtra("SONG", new Gson().toJson(video));
        intent.putExtra("VIDEO_TYPE", "music");
        intent.putExtra("SONG_ID", video.getId());
        startActivity(intent);
    }

    public static VideoCommendedFragment newInstance(String video){
        var bundle = new Bundle();
        bundle.putString("VIDEO", video);
        var fragment = new VideoCommendedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * constraint_click1 opens the video at once, while click hands openVideo to
     * ViewAnimator.animatePress as the callback, with 0.96f.
     */
    @OnClick({R.id.constraint_click1, R.id.click})
     void onClick(View view) {
        if (view.getId() == R.id.constraint_click1) {
            openVideo();
        }else if (view.getId() == R.id.click){
            ViewAnimator.animatePress(view, this::openVideo, 0.96f);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_video_commended, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels pending work of the shared RewardQuestManager instance that reportVideoView
        // uses, before the fragment's own teardown.
        RewardQuestManager.INSTANCE.cancelJobs();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because bindVideoInfo writes into the two bound views.
        ButterKnife.bind(this, view);
        var bundle = getArguments();
        if (bundle != null) {
            try {
                // A missing "VIDEO" string yields null here, because Gson returns null for null
                // input, so video stays null.
                video = new Gson().fromJson(bundle.getString("VIDEO"), ListVideoObject.VideoObject.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if(video != null){
            bindVideoInfo();
        }
    }
}
