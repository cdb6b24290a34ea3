/*
 * Fetches the word list of one song and shows it as one flat list, where each lyric sentence row
 * is followed by its word rows. newInstance stores the song id in the arguments, and onViewCreated
 * builds the request URL from it. It then starts GetListWordHelper on the thread pool with the
 * user's current language code, and the helper hands its rows to showWords. showWords flattens
 * each header with its sub-items and binds the result through an inline adapter that uses one item
 * layout for both kinds of row.
 */
package mobi.belmevex.easygerman.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemExpandableBinding;
import app.ui.binding.VideoListBinding;
import mobi.belmevex.easygerman.model.videos.HeaderVocabulary;
import mobi.belmevex.easygerman.model.videos.ListWordObject;
import mobi.belmevex.easygerman.util.videos.GetListWordHelper;

/**
 * The vocabulary page under the player: each lyric sentence of the song with the words taken from
 * it and their meanings in the user's language.
 */
public class VocabularyVideoFragment extends BaseFragment {
    private VideoListBinding binding;

    /**
     * The id is kept in the arguments, not a field, so it survives the fragment being recreated;
     * onViewCreated reads it with requireArguments, which throws if the fragment has no arguments.
     */
    public static VocabularyVideoFragment newInstance(int songId) {
        Bundle args = new Bundle();
        args.putInt("song_id", songId);
        VocabularyVideoFragment fragment = new VocabularyVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoListBinding.inflate(inflater, container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = String.format("https://lyrics.example/api/SongWords/getListWordBySongId?song_id=%d", requireArguments().getInt("song_id"));
        new GetListWordHelper(requireContext(), () -> {}, this::showWords)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, preferenceHelper.getCurrentLanguageCode());
    }

    private void showWords(List<? extends MultiItemEntity> rows) {
        // The result can arrive when there is no view or the fragment is no longer added; it is
        // then dropped rather than bound to views.
        if (binding == null || !isAdded()) return;
        List<MultiItemEntity> flat = new ArrayList<>();
        // Each header is followed at once by its sub-items, so a sentence with two words gives
        // three rows in order: sentence, word, word. A null result leaves the list empty, and the
        // empty text is shown.
        if (rows != null) for (MultiItemEntity row : rows) {
            flat.add(row);
            if (row instanceof HeaderVocabulary) flat.addAll(((HeaderVocabulary) row).getSubItems());
        }
        binding.emptyText.setVisibility(flat.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemExpandableBinding item = ItemExpandableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The item binding is not kept in the holder, so it is looked up again from the
                // item view on every bind.
                ItemExpandableBinding item = ItemExpandableBinding.bind(holder.itemView);
                MultiItemEntity row = flat.get(position);
                if (row instanceof HeaderVocabulary) {
                    item.textTitle.setText(((HeaderVocabulary) row).getSentence());
                    // Views are recycled, so a header that reuses a word's view must clear the
                    // meaning left in it.
                    item.textContent.setText("");
                } else {
                    // Every row that is not a HeaderVocabulary is cast to Listword, so the rows
                    // may hold only these two types.
                    ListWordObject.Listword word = (ListWordObject.Listword) row;
                    item.textTitle.setText(word.getWord());
                    item.textContent.setText(word.getMeaning());
                }
            }

            @Override
            public int getItemCount() {
                return flat.size();
            }
        });
    }
}
