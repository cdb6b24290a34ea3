package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.ListCallback;

import app.dialog.DialogUtils;
import app.ui.insets.WindowInsetsHelper;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import mobi.belmevex.easygerman.database.VideoQueries;

import tasks.HistoryLoadTask;

/**
 * Shows the watched-video history. A menu action clears it after the user confirms. The clear item
 * is shown only while the last load returned videos.
 */
public class HistoryVideoActivity extends BaseActivity {

    /**
     * Written by showEmptyState and showVideoList and read in onCreateOptionsMenu. Every change
     * has to be followed by invalidateOptionsMenu, or the clear item keeps its old visibility.
     */
    Boolean hasHistory = false;
    MenuItem favoriteMenuItem;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvHistoryVideo)
    RecyclerView rvHistoryVideo;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.tv_empty_video)
    TextView tv_empty_video;
    @BindView(R.id.layout_empty_video)
    RelativeLayout layout_empty_video;

    private NewVideoAdapter adapter;
    private HistoryLoadTask loadTask;
    private String language = "en";

    ListCallback listCallback = new ListCallback() {
        @Override
        public void execute(List suggestedQuestions) {
            showVideos(suggestedQuestions);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_video);

        WindowInsetsHelper.INSTANCE.applyAllInsetPadding(this, findViewById(R.id.layout_container));

        ButterKnife.bind(this);

        // Vietnamese maps to "vn", every other language falls back to "en"
        language = preferenceHelper.getCurrentLanguageCode();
        if (language.equals("vi"))
            language = "vn";
        else
            language = "en";

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null));
        toolbar.setTitle(getResources().getString(R.string.history));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        onSetupComplete();

}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clean_history_menu, menu);
        favoriteMenuItem = menu.findItem(R.id.action_clear_history);
        // Reflects the latest load: hidden when it returned null or nothing, visible otherwise.
        favoriteMenuItem.setVisible(hasHistory);
        invalidateOptionsMenu();
        return true;
    }



    public void onSetupComplete() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_clear_history) {
            confirmClearHistory();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches back, then calls finish(), so the screen closes even if a back callback consumes
     * the press.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the history stays current after videos are watched
        // elsewhere.
        loadVideos();
    }

    /**
     * Hides the list, shows the empty layout and rebuilds the menu so the clear item disappears.
     */
    private void showEmptyState() {
        rvHistoryVideo.setVisibility(View.GONE);
        layout_empty_video.setVisibility(View.VISIBLE);
        hasHistory = false;
        invalidateOptionsMenu();
    }

    private void showVideoList() {
        rvHistoryVideo.setVisibility(View.VISIBLE);
        layout_empty_video.setVisibility(View.GONE);
        hasHistory = true;
        invalidateOptionsMenu();
    }


    /**
     * A null or empty list goes to the empty state and leaves any existing adapter in place. Later
     * loads reuse the adapter and only swap its data.
     */
    private void showVideos(List videos) {
        if (videos == null || videos.isEmpty()) {
            showEmptyState();
            return;
        }

        if (adapter == null) {
            adapter = new NewVideoAdapter(FlowManager.getContext(), this, videos,
                    false, "https://videos.example/api/Songs/listnew?limit=%d&skip=%d&video_type=German Voice_Culture");
            rvHistoryVideo.setAdapter(adapter);
        } else {
            adapter.updateData(videos);
        }

        showVideoList();
    }

    private void loadVideos() {
        loadTask = new HistoryLoadTask(null, listCallback);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * The first callback clears the seen videos and then reloads, so the list and the clear item
     * follow whatever remains. The second callback does nothing, so cancelling leaves the history
     * untouched.
     */
    private void confirmClearHistory() {
        DialogUtils.showChoiceAlert(this, R.drawable.ic_close, getString(R.string.confirm_clear_hictory), getString(R.string.delete_answer_title), new ActionCallback() {
            @Override
            public void execute() {
                // Runs before the reload task starts, so the reload reads the history after
                // clearing.
                VideoQueries.clearSeenVideos();
                loadVideos();
            }
        }, new ActionCallback() {
            @Override
            public void execute() {
            }
        });
    }

}
