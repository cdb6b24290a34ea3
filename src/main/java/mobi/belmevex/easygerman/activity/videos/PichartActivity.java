/*
 * Shows a screen with a collapsing header whose title and backdrop image come from the launching
 * intent, then fetches a video list in the background into a RecyclerView. onCreate binds views
 * and resources, reads the extras, applies the theme, sets up the header and starts VideoListTask.
 * The task's two callbacks drive the placeholder: showLoading runs while fetching, and showVideos
 * receives the result. The loaded videos are kept in videoList, and the floating button opens
 * WatchVideoActivity with the first of them.
 */
package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.LoadStartCallback;
import mobi.belmevex.easygerman.listener.VideosResultCallback;

import mobi.belmevex.easygerman.base.BaseActivity;

import app.ui.insets.WindowInsetsHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.videos.NewVideoAdapter;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import mobi.belmevex.easygerman.util.network.NetworkHelper;

import task.VideoListTask;

public class PichartActivity extends BaseActivity {

    /**
     * Method references handed to VideoListTask in loadVideos, which route the task's start signal
     * and its result back into this activity.
     */
    LoadStartCallback loadingCallback = this::showLoading;
    VideosResultCallback resultCallback = this::onVideosLoaded;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imv_backdrop)
    ImageView imv_backdrop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.imv_place_holder)
    ImageView imv_place_holder;
    @BindView(R.id.tv_place_holder)
    TextView tv_place_holder;

    @BindColor(R.color.bg_color_light)
    int colorLight;
    @BindDrawable(R.drawable.bg_no_connection)
    Drawable bg_no_connection;
    @BindDrawable(R.drawable.bg_no_noconnection_night)
    Drawable bg_no_noconnection_night;
    @BindDrawable(R.drawable.bg_error)
    Drawable bg_error;
    @BindDrawable(R.drawable.bg_error_night)
    Drawable bg_error_night;
    @BindDrawable(R.drawable.antenna)
    Drawable antenna;

    @BindString(R.string.error)
    String error;
    @BindString(R.string.no_network)
    String no_network;
    @BindString(R.string.loading)
    String loading;

    /**
     * Holds the last non-empty result. openWatchVideo reads its first entry, so it stays empty
     * until a list with at least one video has arrived.
     */
    private final List<ListVideoObject.VideoObject> videoList = new ArrayList<>();
    private NewVideoAdapter adapter;

    /**
     * Filled by readIntentExtras and read by bindHeader. The empty defaults remain only when the
     * activity has no intent.
     */
    private String title = "";
    private String imageUrl = "";

    /**
     * getStringExtra returns null for a missing key, so an intent without these extras leaves
     * title or imageUrl null rather than empty.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE_OF_PICHART");
            imageUrl = intent.getStringExtra("IMAGE_OF_PICHART");
        }
    }

    /**
     * Replaces the list with the placeholder showing the antenna image and loading text.
     * showVideos later hides the placeholder or reuses it for an error.
     */
    private void showLoading() {
        place_holder.setVisibility(View.VISIBLE);
        imv_place_holder.setImageDrawable(antenna);
        tv_place_holder.setText(loading);
        recyclerView.setVisibility(View.GONE);
    }

    private void onVideosLoaded(ListVideoObject listVideoObject) {
        showVideos(listVideoObject);
    }

    private void onBackClicked(android.view.View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Opens watch video activity
     */
    private void openWatchVideo() {
        // Makes the floating button do nothing before any video has loaded, since get(0) below
        // would throw on an empty list.
        if (videoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, WatchVideoActivity.class);
        // The URL template is passed with its format specifiers still unfilled, together with the
        // first video's id.
        String check = "https://media.example/api/Songs/topViewVideo?video_type=%s&limit=%d&type=%d&skip=%d";
        intent.putExtra("URL_LIST_PLAY", check);
        intent.putExtra("SONG_ID", videoList.get(0).getId());
        // The first video is also passed whole, serialized to a JSON string with Gson.
        Gson gson = new Gson();
        String strObj = gson.toJson(videoList.get(0));
        intent.putExtra("SONG", strObj);
        startActivity(intent);
    }

    private void onFabClick(android.view.View view) {
        // openWatchVideo is passed as the action that goes with the press animation, so the screen
        // opens through ViewAnimator rather than directly here.
        ViewAnimator.animatePress(view, this::openWatchVideo, 0.94f);
    }

    private void showVideos(ListVideoObject listVideoObject) {
        // A null result is handled like an empty list, so the loading placeholder set by
        // showLoading is replaced.
        {
            List<ListVideoObject.VideoObject> listSong = listVideoObject != null ? listVideoObject.getVideoObjects() : null;
            if (listSong != null && !listSong.isEmpty()) {
                place_holder.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Clearing before adding keeps videoList equal to the newest result, so repeated
                // loads do not pile up.
                videoList.clear();
                videoList.addAll(listSong);

                // The adapter is created on the first non-empty result and then reused through
                // updateData, so the RecyclerView keeps a single adapter.
                if (adapter == null) {
                    adapter = new NewVideoAdapter(this, this, listSong, true, "https://media.example/api/Songs/topViewVideo?video_type=%s&limit=%d&type=%d&skip=%d");
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.updateData(listSong);
                }
            } else {
                // An empty or missing result counts as a server error when the device has a
                // network, and as no connection otherwise.
                if (NetworkHelper.isNetWork(this)) {
                    place_holder.setVisibility(View.VISIBLE);
                    imv_place_holder.setImageDrawable(bg_error);
                    tv_place_holder.setText(error);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    place_holder.setVisibility(View.VISIBLE);
                    imv_place_holder.setImageDrawable(bg_no_connection);
                    tv_place_holder.setText(no_network);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow goes through the back dispatcher, so it behaves like the system back
        // action.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void bindHeader() {
        toolbar.setTitle(title);

        // Glide loads the backdrop asynchronously and shows the error drawable until the image
        // arrives.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.error)
                .into(imv_backdrop);

        floatingActionButton.setOnClickListener(this::onFabClick);
    }

    private void loadVideos() {
        // The template is filled as video_type=music&limit=20&type=0&skip=0, which asks for the
        // first 20 items. The task runs on the thread pool executor instead of AsyncTask's serial
        // default.
        new VideoListTask(loadingCallback, resultCallback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format("https://media.example/api/Songs/topViewVideo?video_type=%s&limit=%d&type=%d&skip=%d", "music", 20, 0, 0));
    }

    /**
     * Uses the bound coordinatorLayout, colorLight and tv_place_holder, so it must run after
     * ButterKnife.bind.
     */
    @Override
    public void setupTheme() {
        super.setupTheme();
        coordinatorLayout.setBackgroundColor(colorLight);
        tv_place_holder.setTextColor(getResources().getColor(R.color.color_text_dark));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pichart);
        WindowInsetsHelper.INSTANCE.applyAllInsetPaddingPlain(this, findViewById(R.id.coordinatorLayout));
        ButterKnife.bind(this);
        readIntentExtras();
        setupTheme();
        setupToolbar();
        bindHeader();
        loadVideos();
    }
}
