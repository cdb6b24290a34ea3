/*
 * Shows the saved word history as a list that loads page by page as the user scrolls, and lets the
 * user delete the whole history. onCreateView binds the views, builds the adapter and the endless
 * scroll listener and requests page 0; each later page is requested from onLoadMore. Every page
 * runs in a WordLoadTask on the thread pool and comes back through loadCallback, which appends the
 * rows and sets the scroll listener's loaded flag again after a pause. setFilter must be called
 * before the view is created, because the filter reaches the adapter only when the adapter is
 * built.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.AnswerCallback;
import mobi.belmevex.easygerman.listener.WordLoadCallback;
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.dialog.DialogUtils;
import mobi.belmevex.easygerman.R;
import app.ui2.HistoryWordAdapter;
import mobi.belmevex.easygerman.database.HistoryWordDb;
import mobi.belmevex.easygerman.util.word.WordLoadTask;

public class HistoryWordFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindString(R.string.delete_all_history_title)
    String delteAllHistoryTitle;
    @BindString(R.string.delete_all_history_desc)
    String delteAllHistoryDesc;
    @BindString(R.string.delete_all_history_done)
    String delteAllHistoryDone;

    /**
     * Set only by newInstance and held in this field, not in the arguments Bundle; it can be null,
     * which dispatchVisibility checks before use.
     */
    private HistoryToggleListener historyListener;
    private AnswerCallback historyFilter;

    private HistoryWordAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private View rootView;
    /**
     * Handed to every WordLoadTask; whenever the task invokes it, the scroll listener's loaded
     * flag is set to false.
     */
    private ActionCallback refreshCallback = () -> {
        onRefresh();
    };

    private WordLoadCallback loadCallback = new WordLoadCallback() {
        @Override
        public void onResult(List listHistory) {
            // When the adapter is empty and the page is empty too, the adapter is left alone.
            // Otherwise the page is added after the rows already shown.
            if (adapter.getItemCount() != 0 || !listHistory.isEmpty()) {
                adapter.addWords(listHistory);
            }

            // Built with no Looper argument, so the delayed runnable runs on the Looper of the
            // thread that calls onResult; the flag goes back to true 500 ms after every result, an
            // empty page included.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                allowLoading();
            }, 500);
        }

        private void allowLoading() {
            scrollListener.setLoaded(true);
        }
    };

    private void onRefresh() {
        scrollListener.setLoaded(false);
    }

    /**
     * Each call starts a separate task; the page number is 0 from setupRecyclerView and otherwise
     * whatever onLoadMore passes.
     */
    private void loadHistory(int page) {
        new WordLoadTask(refreshCallback, loadCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, page);
    }

    public static HistoryWordFragment newInstance(HistoryBSDF historyListener) {
        HistoryWordFragment fragment = new HistoryWordFragment();
        fragment.setArguments(new Bundle());
        fragment.historyListener = historyListener;

        return fragment;
    }

    private void setupRecyclerView() {
        // historyFilter is read only here, so a setFilter call made after the view exists does not
        // reach this adapter.
        adapter = new HistoryWordAdapter(historyFilter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalPage, RecyclerView view) {
                loadHistory(currentPage);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // The first page is requested right after the listener is attached; all later pages arrive
        // through onLoadMore.
        loadHistory(0);
    }

    private void dispatchVisibility(boolean visible) {
        if (historyListener != null) {
            historyListener.updateVisibility(visible, false);
        }
    }

    void showDeleteAllDialog() {
        // On confirmation the stored history is deleted first and the on-screen rows second, then
        // the listener gets updateVisibility(true, false) and a short toast is shown.
        DialogUtils.showChoiceAlert(getActivity(), R.drawable.ic_delete_red_24dp, delteAllHistoryTitle, delteAllHistoryDesc, new ActionCallback() {
            @Override
            public void execute() {
                HistoryWordDb.deleteAllHistoryWords();
                adapter.clearWords();
                dispatchVisibility(true);
                Toast.makeText(getActivity(), delteAllHistoryDone, Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    /**
     * Returns true before onCreateView has built the adapter, as well as when the adapter holds no
     * rows.
     */
    public boolean isAdapterEmpty() {
        if (adapter == null) {
            return true;
        }

        return adapter.getItemCount() == 0;
    }

    public void setFilter(AnswerCallback historyFilter) {
        this.historyFilter = historyFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_word_list, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();

        return rootView;
    }

    public interface HistoryToggleListener {
        void updateVisibility(boolean visible, boolean isFirst);
    }
}
