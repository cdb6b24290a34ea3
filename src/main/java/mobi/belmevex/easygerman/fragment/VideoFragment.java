package mobi.belmevex.easygerman.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.ui.binding.VideoListBinding;
import mobi.belmevex.easygerman.adapter.videos.NewVideoAdapter;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import task.VideoListTask;

/**
 * A list of videos from the media server: the new ones (the "more" tab's video page), or those of
 * the list URL and type it is given (the related page under the player).
 */
public class VideoFragment extends BaseFragment {
    static final String NEW_VIDEOS = "https://media.example/api/Songs/listnew?limit=%d&skip=%d&video_type=%s";
    private VideoListBinding binding;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    protected String listUrl() {
        return NEW_VIDEOS;
    }

    protected String videoType() {
        return "";
    }

    /** The first page: the list URL filled with its limit, skip and type. */
    protected String pageUrl() {
        return String.format(listUrl(), 20, 0, videoType());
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
        String url = pageUrl();
        new VideoListTask(null, result -> showVideos(result.getVideoObjects(), url))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    private void showVideos(List<ListVideoObject.VideoObject> videos, String url) {
        if (binding == null || !isAdded()) return;
        boolean empty = videos == null || videos.isEmpty();
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) binding.recycler.setAdapter(new NewVideoAdapter(requireContext(), requireActivity(), videos, false, url));
    }
}
