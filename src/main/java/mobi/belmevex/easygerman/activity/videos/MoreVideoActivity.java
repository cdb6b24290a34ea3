/*
 * Shows a two-column, paged grid of videos for a list described by intent extras, under a
 * collapsing header, with a floating button that plays the first video. onCreate binds views, then
 * readIntentExtras fills the list fields that setupToolbar and setupViews read. setupViews starts
 * loadVideos, which fills the URL template with page size 10 and the current skip and runs a
 * VideoListTask. videosResultCallback receives the first page and either shows an error or
 * no-network placeholder or fills the grid and installs a load-more handler. That handler requests
 * later pages and appends them, advancing the shared skip offset, which the period buttons reset
 * to 0.
 */
package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.LoadStartCallback;
import mobi.belmevex.easygerman.listener.OnLoadMoreCallback;
import mobi.belmevex.easygerman.listener.VideosResultCallback;

import app.ui.insets.WindowInsetsHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.goethe.Logger2;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.videos.MoreVideoAdapter;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import mobi.belmevex.easygerman.util.network.NetworkHelper;

import task.VideoListTask;

import mobi.belmevex.easygerman.base.BaseActivity;

public class MoreVideoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imv_backdrop)
    ImageView imv_backdrop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.segmentedGroup)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.btn_hot_wwek)
    RadioButton btn_hot_wwek;
    @BindView(R.id.btn_hot_month)
    RadioButton btn_hot_month;
    @BindView(R.id.btn_hot_all)
    RadioButton btn_hot_all;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.imv_place_holder)
    ImageView imv_place_holder;
    @BindView(R.id.tv_place_holder)
    TextView tv_place_holder;

    @BindColor(R.color.light)
    int colorLight;
    @BindDrawable(R.drawable.ic_no_connection)
    Drawable bg_no_connection;
    @BindDrawable(R.drawable.ic_no_connection_night)
    Drawable bg_no_noconnection_night;
    @BindDrawable(R.drawable.ic_error)
    Drawable bg_error;
    @BindDrawable(R.drawable.ic_error_night)
    Drawable bg_error_night;
    @BindDrawable(R.drawable.ic_antenna)
    Drawable antenna;

    @BindString(R.string.loading)
    String loading;
    @BindString(R.string.no_network)
    String no_network;
    @BindString(R.string.error)
    String error;

    private final List<ListVideoObject.VideoObject> videoList = new ArrayList<>();
    private MoreVideoAdapter adapter;
    private VideoListTask videoListTask;

    /**
     * The first-page load uses this to swap the grid for the loading placeholder when the task
     * starts; load-more passes an empty start callback instead, so the grid stays visible while
     * paging.
     */
    private final LoadStartCallback loadStartCallback = this::showLoading;
    /**
     * Set to 0, 1 or 2 by the week, month and all buttons, and forwarded to the player as
     * TYPE_HOT.
     */
    private int hotType = 0;
    private String listTitle = "";
    private String listUrl = "";
    private String listImage = "";
    /**
     * Substituted as the first argument of the album template only.
     */
    private int listParam = 0;
    // Paging offset, advanced by 10 on each load-more
    private int skip = 0;
    /**
     * Substituted only into the singer template's %s.
     */
    private int singerId = 0;

    /**
     * getStringExtra returns null for an absent key, so these fields can become null and replace
     * their "" defaults; loadVideos guards only listUrl against null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        listTitle = intent.getStringExtra("TITLE_OF_LIST");
        listUrl = intent.getStringExtra("URL_OF_LIST");
        listImage = intent.getStringExtra("IMAGE_OF_LIST");
        listParam = intent.getIntExtra("PARAM_OF_LIST", 0);
        singerId = intent.getIntExtra("ID_SINGER_OF_LIST", 0);
    }

    /**
     * Runs when the first-page task starts; the result callback later replaces this placeholder
     * with the grid or with an error.
     */
    private void showLoading() {
        place_holder.setVisibility(View.VISIBLE);
        imv_place_holder.setImageDrawable(antenna);
        tv_place_holder.setText(loading);
        recyclerView.setVisibility(View.GONE);
    }

    private void onNavigationClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Does nothing until a page has loaded. It passes the list template, param and singer id so
     * the player can fetch the same list, plus the first item as Gson JSON and its id.
     */
    private void playFirstVideo() {
        if (videoList.isEmpty())
            return;

        Intent intent = new Intent(this, WatchVideoActivity.class);
        intent.putExtra("URL_LIST_PLAY", listUrl);
        intent.putExtra("PARAM_OF_LIST", listParam);
        intent.putExtra("ID_SINGER_OF_LIST", singerId);
        intent.putExtra("SONG", new Gson().toJson(videoList.get(0)));
        intent.putExtra("SONG_ID", videoList.get(0).getId());
        intent.putExtra("TYPE_HOT", hotType);
        startActivity(intent);
    }

    private void onFloatingButtonClick(View v) {
        ViewAnimator.animatePress(v, this::playFirstVideo, 0.94f);
    }

    // Fills the list URL template according to which endpoint it is, then loads the first page
    private void loadVideos() {
        String url = "";
        // Templates are matched by exact string equality, so one that differs by a single
        // character falls to the generic branch, which supplies only limit and skip. The album
        // template takes three arguments, e.g. listParam 5 and skip 0 give
        // album_id=5&limit=10&skip=0.
        if ("https://media.example/api/albumSongs/listSongInAlbum?album_id=%d&limit=%d&skip=%d".equals(listUrl)) {
            url = String.format(listUrl, listParam, 10, skip);
        } else if ("https://media.example/api/Songs/listnew?limit=%d&skip=%d&video_type=German Voice_Culture".equals(listUrl)) {
            url = String.format(listUrl, 10, skip);
        } else if ("https://media.example/api/Songs/listpopular?video_type=German&limit=%d&skip=%d".equals(listUrl)) {
            url = String.format(listUrl, 10, skip);
        } else if ("https://media.example/api/Singers/topvideo?limit=%d&skip=%d&id_singer=%s".equals(listUrl)) {
            // %s formats singerId as text, e.g. 42 gives id_singer=42.
            url = String.format(listUrl, 10, skip, singerId);
        } else if (listUrl != null) {
            url = String.format(listUrl, 10, skip);
        }

        Logger2.log("hcl", "url_video: " + url);
        if (url.isEmpty())
            return;

        // The previous request, e.g. from an earlier period button, is asked to stop before the
        // new one replaces it.
        if (videoListTask != null)
            videoListTask.cancel(true);
        videoListTask = new VideoListTask(loadStartCallback, videosResultCallback);
        // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        videoListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    private void setupToolbar() {
        collapsingToolbarLayout.setTitle(listTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupViews() {
        toolbar.setTitle(listTitle);
        Glide.with(this)
                .load(listImage)
                .placeholder(R.drawable.bg_circle_no_stroke)
                .into(imv_backdrop);
        // The period buttons appear only for the popular template. check() runs before the
        // listener is attached, so it does not fire onCheckedChanged; the loadVideos call below
        // makes the single initial request.
        if (!"https://media.example/api/Songs/listpopular?video_type=German&limit=%d&skip=%d".equals(listUrl)) {
            segmentedGroup.setVisibility(View.GONE);
        } else {
            segmentedGroup.setVisibility(View.VISIBLE);
            segmentedGroup.check(R.id.btn_hot_wwek);
            segmentedGroup.setOnCheckedChangeListener(this);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        // The initial request always uses skip 0 from the field's default.
        loadVideos();
        floatingActionButton.setOnClickListener(this::onFloatingButtonClick);
    }

    @Override
    public void setupTheme() {
        // Colors bound views, so it must run after ButterKnife.bind, as onCreate orders it.
        super.setupTheme();
        coordinatorLayout.setBackgroundColor(colorLight);
        tv_place_holder.setTextColor(getResources().getColor(R.color.colorTextDark));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Changing the period restarts paging from the first page; each known button sets hotType
        // and reloads.
        skip = 0;
        switch (i) {
            case R.id.btn_hot_wwek:
                hotType = 0;
                loadVideos();
                break;
            case R.id.btn_hot_month:
                hotType = 1;
                loadVideos();
                break;
            case R.id.btn_hot_all:
                hotType = 2;
                loadVideos();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_video);
        WindowInsetsHelper.INSTANCE.applyAllInsetPaddingPlain(this, findViewById(R.id.coordinatorLayout));
        // Binding must precede the setup calls below, because every one of them dereferences bound
        // fields.
        ButterKnife.bind(this);

        // Extras are read first because the toolbar title, backdrop image and URL template come
        // from them.
        readIntentExtras();
        setupToolbar();
        setupViews();
        setupTheme();
    }

    /**
     * A null result is ignored, leaving the loading placeholder on screen. An empty or missing
     * list shows the error image when NetworkHelper reports a network and the no-connection image
     * otherwise. A non-empty page replaces videoList, which playFirstVideo reads from.
     */
    private final VideosResultCallback videosResultCallback = listVideoObject -> {
        if (listVideoObject == null)
            return;

        List<ListVideoObject.VideoObject> list = listVideoObject.getVideoObjects();
        if (list == null || list.isEmpty()) {
            if (NetworkHelper.isNetWork(MoreVideoActivity.this)) {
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
        } else {
            videoList.clear();
            videoList.addAll(list);

            place_holder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                // The adapter is created once; later first-page loads, e.g. after a period change,
                // hand it the new list through setData.
                adapter = new MoreVideoAdapter(this, MoreVideoActivity.this, list, recyclerView);
            } else {
                adapter.setData(list);
            }
            // The load-more handler is installed again on every first-page result and reads skip
            // only when it fires.
            adapter.setOnLoadMoreCallback(new OnLoadMoreCallback() {
                @Override
                public void onLoadMore() {
                    // This replaces videoListTask, so a later loadVideos cancels a pending page
                    // request as well.
                    videoListTask = new VideoListTask(new LoadStartCallback() {
                        @Override
                        public void onLoadStart() {
                        }
                    }, new VideosResultCallback() {
                        @Override
                        public void onResult(ListVideoObject nextPage) {
                            // A null or empty next page calls neither addData nor setLoaded.
                            if (nextPage != null) {
                                List<ListVideoObject.VideoObject> nextVideos = nextPage.getVideoObjects();
                                if (nextVideos != null && !nextVideos.isEmpty()) {
                                    adapter.addData(nextVideos);
                                    adapter.setLoaded();
                                }
                            }
                        }
                    });

                    String url = "";
                    // Each branch requests skip + 10 and then advances skip, before any result
                    // arrives. For example, skip 0 requests skip=10 and becomes 10, and the next
                    // load-more requests skip=20.
                    if ("https://media.example/api/albumSongs/listSongInAlbum?album_id=%d&limit=%d&skip=%d".equals(listUrl)) {
                        url = String.format(listUrl, listParam, 10, skip + 10);
                        skip = skip + 10;
                    } else if ("https://media.example/api/Songs/listnew?limit=%d&skip=%d&video_type=German Voice_Culture".equals(listUrl)) {
                        url = String.format(listUrl, 10, skip + 10);
                        skip = skip + 10;
                    } else if ("https://media.example/api/Songs/listpopular?video_type=German&limit=%d&skip=%d".equals(listUrl)) {
                        url = String.format(listUrl, 10, skip + 10);
                        skip = skip + 10;
                    } else if ("https://media.example/api/Singers/topvideo?limit=%d&skip=%d&id_singer=%s".equals(listUrl)) {
                        url = String.format(listUrl, 10, skip + 10, singerId);
                        skip = skip + 10;
                    } else {
                        url = String.format(listUrl, 10, skip + 10);
                        skip = skip + 10;
                    }

                    videoListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    };
}
