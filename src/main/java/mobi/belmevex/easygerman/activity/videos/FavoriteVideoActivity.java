/*
 * Shows the user's favorite videos in a list and reloads them each time the screen resumes.
 * onResume starts a FavoriteLoadTask on the thread pool executor, and the task reports its result
 * through listCallback, which passes it to showVideos. showVideos switches between the list and
 * the empty-state layout. It builds the adapter on the first non-empty result and afterwards only
 * refreshes that adapter's data. The bound view fields are filled by ButterKnife in onCreate, so
 * they must not be used before bind runs.
 */
package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.ListCallback;

import app.ui.insets.WindowInsetsHelper;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;
import java.util.Objects;

import mobi.belmevex.easygerman.base.BaseActivity;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.videos.NewVideoAdapter;

import tasks.FavoriteLoadTask;

/**
 * The preferenceHelper read in onCreate comes from BaseActivity.
 */
public class FavoriteVideoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_favorite_video)
    RecyclerView rv_favorite_video;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.tv_empty_video)
    TextView tv_empty_video;
    @BindView(R.id.layout_empty_video)
    RelativeLayout layout_empty_video;

    /**
     * Stays null until the first non-empty result arrives; later loads reuse this adapter through
     * updateData instead of replacing it.
     */
    private NewVideoAdapter adapter;
    /**
     * Replaced on every load, because an AsyncTask instance can be executed only once.
     */
    private FavoriteLoadTask loadTask;
    /**
     * Holds "en" until onCreate runs, and afterwards holds either "vn" or "en".
     */
    private String language = "en";

    /**
     * Receives the loaded list as a raw List and hands it straight to showVideos; the parameter
     * name does not describe its contents.
     */
    ListCallback listCallback = new ListCallback() {
        @Override
        public void execute(List suggestedQuestions) {
            showVideos(suggestedQuestions);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorite_video);

        WindowInsetsHelper.INSTANCE.applyAllInsetPadding(this, findViewById(R.id.layout_container));

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then toolbar and the list fields are null.
        ButterKnife.bind(this);

        // Vietnamese maps to "vn", every other language falls back to "en"
        language = preferenceHelper.getCurrentLanguageCode();
        if (language.equals("vi"))
            language = "vn";
        else
            language = "en";

        // Has to run after bind, since it uses the bound toolbar.
        setupToolbar();

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // requireNonNull fails fast with a NullPointerException if no action bar is available
        // after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null));
        toolbar.setTitle(getResources().getString(R.string.favorite));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        // Dispatching the back press lets any registered back callbacks run, and finish then
        // closes the activity even if one of those callbacks consumed the event.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means favorites that changed while another screen was in front
        // appear when the user returns.
        loadVideos();
    }


    private void showVideos(List videos) {
        // A null or empty result only swaps the visible layouts; an existing adapter keeps its old
        // data, but the list is hidden.
        if (videos == null || videos.isEmpty()) {
            rv_favorite_video.setVisibility(View.GONE);
            layout_empty_video.setVisibility(View.VISIBLE);
            return;
        }

        // The adapter is created only once, using the DBFlow context and this activity; every
        // later non-empty result updates it in place.
        if (adapter == null) {
            adapter = new NewVideoAdapter(FlowManager.getContext(), this, videos,
                    false, "https://videos.example/api/Songs/listnew?limit=%d&skip=%d&video_type=German Voice_Culture");
            rv_favorite_video.setAdapter(adapter);
        } else {
            adapter.updateData(videos);
        }

        rv_favorite_video.setVisibility(View.VISIBLE);
        layout_empty_video.setVisibility(View.GONE);
    }

    private void loadVideos() {
        loadTask = new FavoriteLoadTask(FlowManager.getContext(), null, listCallback);
        // THREAD_POOL_EXECUTOR lets the load run in parallel with other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
