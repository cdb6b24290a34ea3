/*
 * Lists news history page by page in a RecyclerView for the news tab of HistoryBSDF. The view
 * model's LiveData drives the list: loadPage asks it for a page, and the observer set in
 * observeViewModel feeds each delivered list to onItemsLoaded. onItemsLoaded appends the list to
 * the adapter and reports emptiness to the VisibilityListener. An endless scroll listener asks for
 * the next page; its loaded flag is cleared before each request and set again 500 ms after results
 * arrive. The delete-all dialog clears the stored history and the list, then reports the empty
 * state.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogUtils;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.HistoryNewsAdapter;
import mobi.belmevex.easygerman.database.HistoryWordDb;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.viewmodel.NewsViewModel;

import mobi.belmevex.easygerman.listener.AnswerCallback;

public class HistoryNewsFragment extends Fragment {
    private View rootView;
    private AppPreferences tracker;
    /**
     * A raw list handed to the adapter's constructor. setupRecyclerView clears it so each new view
     * starts with no items, and the delete-all action clears it again.
     */
    private final ArrayList items = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindColor(R.color.colorTextDefaultNight) int colorTextDefaultNight;
    @BindColor(R.color.colorTextDefault) int colorTextDefault;

    @BindString(R.string.delete_single_word_layout_delete_word_title) String delteAllHistoryTitle;
    @BindString(R.string.delete_single_word_layout_delete_word_desc) String delteAllHistoryDesc;
    @BindString(R.string.delete_single_word_layout_delete_word_done) String delteAllHistoryDone;

    private NewsViewModel viewModel;
    private HistoryNewsAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private VisibilityListener visibilityListener;
    private AnswerCallback newsFilter;
    /**
     * loadPage calls showLoader through this callback.
     */
    private final ActionCallback refreshAction = this::showLoader;

    /**
     * The listener is stored only in a field, not in the empty arguments Bundle, so an instance
     * created any other way has a null listener; updateEmptyState then does nothing.
     */
    public static HistoryNewsFragment newInstance(HistoryBSDF listener) {
        HistoryNewsFragment fragment = new HistoryNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.visibilityListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new AppPreferences(getActivity(), "eup.mobi.germannews");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_list, container, false);

        ButterKnife.bind(this, rootView);

        // The observer is registered before setupRecyclerView, but LiveData delivers only once the
        // view lifecycle has started, after this method returns, so onItemsLoaded finds adapter
        // and scrollListener already set.
        observeViewModel();
        setupRecyclerView();

        return rootView;
    }

    private void showLoader() {
        scrollListener.setLoaded(false);
    }

    private void hideLoader() {
        scrollListener.setLoaded(true);
    }

    /**
     * Marks the listener as loading first and then requests the page; results come back through
     * the LiveData observer, not as a return value.
     */
    private void loadPage(int page) {
        refreshAction.execute();
        viewModel.loadHistoryNews(page);
    }

    /**
     * With nothing shown yet, an empty result reports the empty state and adds nothing; any other
     * result is appended as a new list and reports non-empty. For example, a later page that comes
     * back empty still reports non-empty, since the adapter already holds items.
     */
    private void onItemsLoaded(List products) {
        if (adapter.isEmpty()) {
            if (products.isEmpty()) {
                updateEmptyState(true);
            } else {
                updateEmptyState(false);
                this.adapter.addItems(new ArrayList<>(products));
            }
        } else {
            updateEmptyState(false);
            this.adapter.addItems(new ArrayList<>(products));
        }

        // The loaded flag is restored 500 ms later on the calling thread's looper, not at once.
        new Handler().postDelayed(this::hideLoader, 500);
    }

    private void setupRecyclerView(){
        items.clear();
        adapter = new HistoryNewsAdapter(getContext(), items, newsFilter);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Implement scroll listener
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests the page after the one the listener reports, e.g. page 2 when it
                // reports 1; the first page is loaded directly at the end of this method.
                loadPage(page + 1);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);


        // Loads page 1 as soon as the list is set up, without waiting for a scroll.
        loadPage(1);
    }

    private void observeViewModel() {
        viewModel = NewsViewModel.Companion.getViewModel(this);
        // Create the observer which updates the UI.
        // A value already held when observing belongs to an earlier view and is skipped once.
        final List[] replayed = {viewModel.getHistoryNewsLiveData().getValue()};
        final Observer<List> nameObserver = newName -> {
            // The comparison is by reference, so only the exact object held at registration is
            // skipped, and only on the first delivery; an equal but different list, or any later
            // value, goes to onItemsLoaded.
            boolean stale = newName != null && newName == replayed[0];
            replayed[0] = null;
            if (!stale) onItemsLoaded(newName);
        };
        viewModel.getHistoryNewsLiveData().observe(getViewLifecycleOwner(), nameObserver);
    }

    void showDeleteAllDialog(){
        DialogUtils.showChoiceAlert(getActivity(),
                R.drawable.ic_delete_black_24dp,
                delteAllHistoryTitle,
                delteAllHistoryDesc,
                new ActionCallback() {
                    @Override
                    public void execute() {
                        // Deletes the stored seen news, then empties the list, refreshes and
                        // resets the adapter, and reports empty so HistoryBSDF shows its
                        // placeholder.
                        HistoryWordDb.deleteAllSeenNews();
                        items.clear();
                        adapter.notifyDataSetChanged();
                        adapter.reset();
                        updateEmptyState(true);
                        Toast.makeText(getActivity(), delteAllHistoryDone, Toast.LENGTH_SHORT).show();
                    }
                }, null);
    }


    private void updateEmptyState(boolean isEmpty){
        if (visibilityListener != null)
            visibilityListener.updateVisibility(isEmpty, true);
    }

    /**
     * Returns false while no adapter exists yet, so HistoryBSDF treats an unbuilt page as
     * non-empty.
     */
    public boolean isAdapterEmpty(){
        if (adapter == null)
            return false;
        return adapter.isEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setNewsFilter(AnswerCallback newsFilter) {
        this.newsFilter = newsFilter;
    }

    public interface VisibilityListener{
        void updateVisibility(boolean isEmpty, boolean anim);
    }
}
