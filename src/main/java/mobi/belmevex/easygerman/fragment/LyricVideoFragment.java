/*
 * Shows the timed lyrics of a song beside a playing video and keeps the line being sung
 * highlighted and scrolled into view. Lyrics are fetched by song id in a LoadLyricsTask on the
 * thread pool and come back through onLyricsLoaded, which picks the list, empty or error state;
 * displayLyrics cleans the lines and builds or refills the adapter. The host activity must
 * implement HostCallback and PlayerControl: it gets onReady when the first adapter is built and
 * seekTo when a line is tapped, while onPositionChanged receives playback positions compared with
 * line times from HtmlText.toMillis. onLineClicked and onPositionChanged share the current line's
 * index and time window, with -1 meaning no line. A PLAY_VIDEO event switches the song id and
 * reloads the lyrics, and line translations made on a worker thread reach the adapter through
 * messageHandler.
 */
package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.HostCallback;
import mobi.belmevex.easygerman.listener.LyricClickListener;
import mobi.belmevex.easygerman.listener.LyricsLoadedCallback;
import mobi.belmevex.easygerman.listener.PlaybackListener;
import mobi.belmevex.easygerman.listener.PlayerControl;
import mobi.belmevex.easygerman.listener.TextSelectCallback;

import event.VideoEvent;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import mobi.belmevex.easygerman.adapter.videos.LyricVideoAdapter;

import app.language.HtmlText;

import databinding.FragmentLyricVideoBinding;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.DetailActivity;
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import mobi.belmevex.easygerman.model.videos.LyricVideoObject;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.network.NetworkHelper;
import mobi.belmevex.easygerman.util.word.WordTranslator;

import task.LoadLyricsTask;

public class LyricVideoFragment extends BaseFragment
        implements LyricClickListener, PlaybackListener {

    private LyricVideoAdapter lyricAdapter;
    private LinearLayoutManager layoutManager;
    private AppPreferences appPrefs;
    private FragmentLyricVideoBinding binding;

    private PlayerControl playerControl;
    private HostCallback hostCallback;

    /**
     * Index of the highlighted row and its start and end times, all -1 when none is highlighted;
     * with start and end at -1 every position of 0 or more falls outside the window, so the next
     * onPositionChanged call searches for a line.
     */
    private int currentLineIndex = -1;
    private int currentLineStart = -1;
    private int currentLineEnd = -1;
    /**
     * Bounds of the whole lyric, taken from the first and last entries received; positions outside
     * them clear the highlight.
     */
    private int lyricsStart = -1;
    private int lyricsEnd = -1;
    private int songId;

    private final TextSelectCallback wordClickListener = this::openSearchDetail;
    private final ActionCallback retryCallback = this::showErrorState;

    private final LyricsLoadedCallback lyricsLoadedCallback = this::onLyricsLoaded;

    // Applies a translated line on the UI thread
    private final Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only code 999, the one translateLine sends, is handled, and the row is redrawn only
            // when setTranslation returns true; the Handler was built without a Looper argument,
            // so it delivers on the Looper of the thread that created the fragment.
            if (msg.what == 999) {
                Bundle bundle = msg.getData();
                String value = bundle.getString("value");
                boolean isTranslated = bundle.getBoolean("isTranslated");
                int position = bundle.getInt("position");

                if (value != null && lyricAdapter.setTranslation(value, isTranslated, position)) {
                    lyricAdapter.notifyItemChanged(position);
                }
            }
            return false;
        }
    });

    private void loadSongId() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives -1; with no arguments at all, songId keeps its default of 0.
            songId = args.getInt("song_id", -1);
        }
    }

    private void loadLyrics() {
        // Also reached from playVideoEvent, which can arrive when no view exists; the guard keeps
        // it from touching a missing binding.
        if (!isAdded() || binding == null) {
            return;
        }

        String language = preferenceHelper.getCurrentLanguageCode();
        if (!language.equals("en")) {
            language = "en";
        }

        // Without a connection no task starts, and the empty-state panel shows the lyrics-fetch
        // error in place of the list.
        if (NetworkHelper.isNetWork(getContext())) {
            new LoadLyricsTask(retryCallback, lyricsLoadedCallback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format("https://lyrics.example/api/SongSentences/getListLyricsBylanguageCode?song_id=%d&language_code=%s", songId, language));
        } else {
            binding.emptyState.container.setVisibility(View.VISIBLE);
            binding.emptyState.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_category_empty_24dp));
            binding.emptyState.message.setText(getString(R.string.error_fetching_lyrics));
            binding.lyricList.setVisibility(View.GONE);
        }
    }

    private void openSearchDetail(String text) {
        // Does nothing once detached; otherwise opens the detail screen with the tapped text as
        // the query at page 0.
        if (getContext() == null) return;
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("QUERY", text);
        intent.putExtra("PAGE", 0);
        startActivity(intent);
        logEvent("search", "instant", "word");
    }

    private void showErrorState() {
        if (!isAdded() || binding == null) {
            return;
        }
        binding.emptyState.container.setVisibility(View.VISIBLE);
        binding.emptyState.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_24dp));
        binding.emptyState.message.setText(getString(R.string.error));
        binding.lyricList.setVisibility(View.GONE);
    }

    private void onLyricsLoaded(List<LyricVideoObject.Datum> listLyrics) {
        if (!isAdded() || binding == null) {
            return;
        }
        // A non-empty list shows the lyrics, an empty list shows the empty-box message, and null
        // shows the no-wifi icon with the same empty message.
        if (listLyrics != null) {
            if (!listLyrics.isEmpty()) {
                binding.emptyState.container.setVisibility(View.GONE);
                binding.lyricList.setVisibility(View.VISIBLE);
                displayLyrics(listLyrics);
            } else {
                binding.emptyState.container.setVisibility(View.VISIBLE);
                binding.emptyState.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_box_24dp));
                binding.emptyState.message.setText(getString(R.string.empty));
                binding.lyricList.setVisibility(View.GONE);
            }
        } else {
            binding.emptyState.container.setVisibility(View.VISIBLE);
            binding.emptyState.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_wifi_24dp));
            binding.emptyState.message.setText(getString(R.string.empty));
            binding.lyricList.setVisibility(View.GONE);
        }
    }

    private void translateLine(String originText, int position) {
        // Runs on the thread started by translateAsync and does not touch the adapter itself; the
        // result goes to messageHandler, because adapter and views are changed on the UI thread.
        // The translation always goes from "en" to the code in appPrefs and is flagged as
        // translated.
        String translated = WordTranslator.translate("en", appPrefs.getCurrentLanguageCode(),
                originText.trim());

        Message message = new Message();
        message.what = 999;
        Bundle bundle = new Bundle();
        bundle.putString("value", translated);
        bundle.putBoolean("isTranslated", true);
        bundle.putInt("position", position);
        message.setData(bundle);

        messageHandler.sendMessage(message);
    }

    private void translateAsync(String text, int position) {
        new Thread(() -> translateLine(text, position)).start();
    }

    public LyricVideoFragment() {}

    public static LyricVideoFragment newInstance(int songId) {
        Bundle args = new Bundle();
        args.putInt("song_id", songId);
        LyricVideoFragment fragment = new LyricVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void displayLyrics(List<LyricVideoObject.Datum> listLyricsVideo) {
        if (!isAdded()) return;

        List<LyricVideoObject.Datum> newList = new ArrayList<>();

        for (int i = 0; i < listLyricsVideo.size(); i++) {
            // Null text fields become empty strings so the trim and isEmpty calls below cannot
            // throw.
            if (listLyricsVideo.get(i).getSentenceValue() == null) {
                listLyricsVideo.get(i).setSentenceValue("");
            }

            if (listLyricsVideo.get(i).getSentenceRo() == null) {
                listLyricsVideo.get(i).setSentenceRo("");
            }

            if (listLyricsVideo.get(i).getSentenceVn() == null) {
                listLyricsVideo.get(i).setSentenceVn("");
            }

            String originValue = listLyricsVideo.get(i).getSentenceValue().trim();

            // These remove the two-character sequences backslash-r and backslash-n written in the
            // text, not real line breaks; "Guten Tag\r\n" with literal backslashes becomes "Guten
            // Tag".
            listLyricsVideo.get(i).setSentenceValue(originValue.replace("\\r", ""));
            listLyricsVideo.get(i).setSentenceValue(listLyricsVideo.get(i).getSentenceValue().replace("\\n", ""));

            // A line is kept when any one of its three texts is non-blank; rows blank in all three
            // are left out of what the adapter shows.
            if (!listLyricsVideo.get(i).getSentenceValue().trim().isEmpty()
                    || !listLyricsVideo.get(i).getSentenceRo().trim().isEmpty()
                    || !listLyricsVideo.get(i).getSentenceVn().trim().isEmpty()) {
                newList.add(listLyricsVideo.get(i));
            }
        }

        // When every row was dropped, the adapter and the timing bounds keep their previous
        // values.
        if (!newList.isEmpty()) {
            lyricsStart = HtmlText.toMillis(listLyricsVideo.get(0).getStartTime());
            lyricsEnd = HtmlText.toMillis(listLyricsVideo.get(listLyricsVideo.size() - 1).getEndTime());

            // The adapter is built once, and hostCallback.onReady fires only on that first build;
            // later loads replace the rows through setNewsData.
            if (lyricAdapter == null) {
                lyricAdapter = new LyricVideoAdapter(
                        requireContext(),
                        this,
                        newList,
                        wordClickListener::onTextSelected);
                binding.lyricList.setAdapter(lyricAdapter);
                if (hostCallback != null) {
                    hostCallback.onReady();
                }
            } else {
                lyricAdapter.setNewsData(newList);
            }
        }
    }

    private void setupLyricList() {
        layoutManager = new LinearLayoutManager(getActivity());
        binding.lyricList.setLayoutManager(layoutManager);
        binding.lyricList.setHasFixedSize(false);

        RecyclerView.ItemAnimator animator = binding.lyricList.getItemAnimator();
        // Change animations are off so rows refreshed by notifyItemChanged, as when a translation
        // arrives, are redrawn in place instead of cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onLineClicked(LyricVideoObject.Datum line, int index) {
        if (line != null) {
            int startLine = HtmlText.toMillis(line.getStartTime());
            // Seeks only when the line starts inside the lyric's bounds; the highlight bookkeeping
            // below is updated either way.
            if (startLine >= lyricsStart && startLine <= lyricsEnd) {
                playerControl.seekTo(startLine);
            }

            // The previously highlighted row is unselected unless the same row was tapped again.
            if (currentLineIndex != -1 && currentLineIndex != index) {
                lyricAdapter.unSelected(currentLineIndex);
            }

            currentLineIndex = index;
            currentLineStart = HtmlText.toMillis(line.getStartTime().trim());
            currentLineEnd = HtmlText.toMillis(line.getEndTime().trim());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof WatchVideoActivity) {
                ((WatchVideoActivity) activity).setListener(this);
            }
        }

        // Both casts throw ClassCastException unless the host context implements HostCallback and
        // PlayerControl.
        hostCallback = (HostCallback) getContext();
        playerControl = (PlayerControl) getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLyricVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isAdded() || getContext() == null || binding == null) {
            return;
        }

        appPrefs = new AppPreferences(getContext(), "eup.mobi.germannews");

        // Order matters: songId is read before loadLyrics builds its request from it, and
        // setupLyricList creates the layout manager that onPositionChanged scrolls with before any
        // lyrics can arrive.
        refresh();
        loadSongId();
        setupLyricList();
        loadLyrics();
    }

    @Override
    public void playVideoEvent(VideoEvent event) {
        super.playVideoEvent(event);

        VideoEvent.Type type = event.getType();
        if (type != null && type == VideoEvent.Type.PLAY_VIDEO) {
            if (event.getData() != null && !event.getData().isEmpty()) {
                // The event data is parsed as a video JSON object; its id replaces songId and the
                // lyrics are fetched again, refilling the adapter if one already exists.
                ListVideoObject.VideoObject video = new Gson().fromJson(event.getData(), ListVideoObject.VideoObject.class);
                songId = video.getId();
                loadLyrics();
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
        if (lyricAdapter == null) {
            return;
        }

        // Positions before the first line or within the last 1000 ms of the lyric clear the
        // highlight and scroll to the top; with lyricsStart 5000 and lyricsEnd 60000, position
        // 59500 counts as outside.
        if (position < lyricsStart || position > lyricsEnd - 1000) {
            if (currentLineIndex != -1) {
                lyricAdapter.unSelected(currentLineIndex);
                currentLineIndex = -1;
                currentLineEnd = -1;
                currentLineStart = -1;
                layoutManager.scrollToPositionWithOffset(0, 0);
            }

            return;
        }

        // Work is done only once the position leaves the current line's window, start inclusive
        // and end exclusive.
        if (position >= currentLineEnd || position < currentLineStart) {
            // The row after the current one is checked first, which is row 0 when nothing is
            // highlighted, since -1 + 1 is 0. If row 2 spans 12000 to 15000 and the position
            // reaches 15200, row 3 spanning 15000 to 18000 contains it and is selected without a
            // search.
            LyricVideoObject.Datum nextLine = lyricAdapter.getItem(currentLineIndex + 1);
            if (nextLine != null) {
                int startNext = HtmlText.toMillis(nextLine.getStartTime());
                int endNext = HtmlText.toMillis(nextLine.getEndTime());

                if (position >= startNext && position < endNext) {
                    if (currentLineIndex != -1) {
                        lyricAdapter.unSelected(currentLineIndex);
                    }

                    lyricAdapter.setSelectedItem(++currentLineIndex);
                    layoutManager.scrollToPositionWithOffset(currentLineIndex,1);

                    currentLineStart = startNext;
                    currentLineEnd = endNext;
                    return;
                }
            }

            if (currentLineIndex != -1) {
                lyricAdapter.unSelected(currentLineIndex);
            }

            // After a seek or a gap between lines, the adapter's lookup by position picks the row;
            // a result of -1 or past the last row leaves nothing highlighted, the old row having
            // already been unselected above.
            int nextIndex = lyricAdapter.getCurrentTime(position);
            if (nextIndex != -1 && nextIndex < lyricAdapter.getItemCount()) {
                lyricAdapter.setSelectedItem(nextIndex);
                currentLineIndex = nextIndex;

                LyricVideoObject.Datum line = lyricAdapter.getItem(currentLineIndex);
                if (line != null) {
                    currentLineStart = HtmlText.toMillis(line.getStartTime());
                    currentLineEnd = HtmlText.toMillis(line.getEndTime());
                }

                layoutManager.scrollToPositionWithOffset(currentLineIndex,1);
            }
        }
    }
}
