/*
 * Shows a German word list that can be filtered, reordered, favorited and read aloud
 * automatically. The words come either from a JSON argument parsed in onCreate or from a history,
 * favorite or level loader started in onCreateView. Each source fills per-level buckets.
 * sortWordByLevel builds the visible list from those buckets using the stored level order and the
 * remember filters. Every rebuild goes through sortAsync and replaces the adapter data. Auto-play
 * is a 3-second java.util.Timer that reads currentPosition, speaks that word on the UI thread and
 * advances the position, while scrolling, taps and settings events move or reset the same shared
 * position.
 */
package mobi.belmevex.easygerman.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.DetailActivity;
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity;
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity;
import mobi.belmevex.easygerman.adapter.WordAdapter;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.FavoriteListener;
import mobi.belmevex.easygerman.listener.SpeakCallback;
import mobi.belmevex.easygerman.listener.WordReviewCallback;
import mobi.belmevex.easygerman.listener.WordsReviewCallback;
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord;
import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.SpeakTextHelper;
import mobi.belmevex.easygerman.util.app.BottomSheetHelper;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import event.EventType;
import event.FavoriteEvent;
import event.EventMessage;
import mobi.belmevex.easygerman.util.helper.NormalAsyncHelper;
import mobi.belmevex.easygerman.util.app.AnimationHelperKT;
import mobi.belmevex.easygerman.util.word.GetHistoryHelper;
import mobi.belmevex.easygerman.util.word.GetWordFavoriteHelper;
import mobi.belmevex.easygerman.util.word.GetWordJLPTHelper;
import mobi.belmevex.easygerman.util.word.HandlerThreadWord;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Besides serving as a Fragment, it receives review, speech and favorite callbacks from the
 * adapter and the host screen. A non-null timer is used throughout as the flag that auto-play is
 * running.
 */
public class WordsFragment extends BaseFragment implements WordsReviewCallback, SpeakCallback, FavoriteListener {
    @BindView(R.id.rv_words)
    RecyclerView recyclerView;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTv;

    private SpeakTextHelper speakTextHelper;
    private WordAdapter adapter;
    /**
     * Full word buckets by level (1 to 6, plus anything else). They are filled from the arguments
     * or by a loader, and they feed sortWordByLevel when favorite mode is off.
     */
    private List<WordReview> wordsN6;
    private List<WordReview> wordsN5;
    private List<WordReview> wordsN4;
    private List<WordReview> wordsN3;
    private List<WordReview> wordsN2;
    private List<WordReview> wordsN1;
    private List<WordReview> wordsUnKnown;
    /**
     * Favorite-only buckets, filled only by loadFavorite. sortWordByLevel reads these instead of
     * the word buckets while isFavorite is true.
     */
    private List<WordReview> wordReviewsN6;
    private List<WordReview> wordReviewsN5;
    private List<WordReview> wordReviewsN4;
    private List<WordReview> wordReviewsN3;
    private List<WordReview> wordReviewsN2;
    private List<WordReview> wordReviewsN1;
    private List<WordReview> wordReviewsUnKnow;
    private LinearLayoutManager layoutManager;
    private Timer timer;
    private AutoPlayListener autoPlayListener;
    private HandlerThreadWord<WordAdapter.ViewHolder> mHandlerThreadWord;
    /**
     * Index of the next word auto-play will speak. It is volatile because the timer thread reads
     * it while the UI thread writes it from scroll and click handlers.
     */
    private volatile int currentPosition = 0;
    /**
     * Set only when no words JSON was passed. It selects which loader onCreateView starts:
     * history, favorites or level words.
     */
    private String WORD_REVIEW_TYPE;
    private int WORD_REVIEW_LEVEL;
    /**
     * Switches sortWordByLevel between the favorite buckets and the full buckets.
     */
    private boolean isFavorite = false;
    private NormalAsyncHelper sortAsync;

    /**
     * Opens the notebook screen for a row, passing the word as a Gson-serialized WordReviewItem
     * under the "wordReviewItem" extra. It does nothing when the word is null or the fragment has
     * no activity.
     */
    private final WordReviewCallback favoriteCallback = (note, position) -> {
        if (note.getWord() != null && getActivity() != null) {
            Gson gson = new Gson();
            String item = gson.toJson(new WordReviewItem(note));
            Intent intent = new Intent(getActivity(), NotebookActivity.class);
            intent.putExtra("wordReviewItem", item);
            startActivity(intent);

        }
    };

    /**
     * Passes -1 to the adapter as the highlighted index, which is the value used to clear the
     * highlight after auto-play stops.
     */
    private void clearHighLight() {
        if (adapter != null) adapter.highlight(-1);
    }

    private synchronized void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Compare-and-set on the position. The timer advances only if nobody moved the position while
     * a word was being handled, so a user scroll or tap made in the meantime is not overwritten.
     * For example, the timer reads 4, the user scrolls so the position becomes 9, and
     * moveCurrentPosition(4, 5) then leaves 9 in place.
     */
    private synchronized void moveCurrentPosition(int expected, int next) {
        if (currentPosition == expected) currentPosition = next;
    }

    /**
     * The handler thread must exist before the adapter is created, because setupRecyclerView
     * passes it into WordAdapter.
     */
    private void initUI() {
        setUpHandlerThreadWord();
        setupRecyclerView();
    }

    /**
     * Loads favorites into the wordReviews buckets and then rebuilds the list. The rebuild has to
     * run inside the loader callback so that sortWordByLevel sees the new buckets; isFavorite is
     * already true at that point from onActionFavorite. A null or empty result shows the empty
     * placeholder and gives the adapter an empty list.
     */
    private void loadFavorite() {
        new GetWordFavoriteHelper(this::showLoadingPlaceHolder, (wordN1, wordN2, wordN3, wordN4, wordN5, wordN6, wordUnknow) -> {
            // save data
            wordReviewsN1 = wordN1;
            wordReviewsN2 = wordN2;
            wordReviewsN3 = wordN3;
            wordReviewsN4 = wordN4;
            wordReviewsN5 = wordN5;
            wordReviewsN6 = wordN6;
            wordReviewsUnKnow = wordUnknow;

            // sort data
            sortAsync.execute(this::sortWordByLevel, resultList -> {
                if (resultList != null && !resultList.isEmpty()) {
                    showEmptyPlaceHolder(false);
                    adapter.setNewData(resultList);
                } else {
                    showEmptyPlaceHolder(true);
                    adapter.setNewData(new ArrayList<>());
                }
                return null;
            });
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Takes either a JSON array of WordReview in "words", or a review type and level that onCreate
     * reads only when "words" is absent or "[]".
     */
    public static WordsFragment newInstance(String words, String WORD_REVIEW_TYPE, int WORD_REVIEW_LEVEL) {
        Bundle args = new Bundle();
        args.putString("words", words);
        args.putString("WORD_REVIEW_TYPE", WORD_REVIEW_TYPE);
        args.putInt("WORD_REVIEW_LEVEL", WORD_REVIEW_LEVEL);
        WordsFragment fragment = new WordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Searches the buckets in the order N6, N5 down to N1, then unknown. It returns at the first
     * entry whose word matches, so when a word appears more than once only its first match is
     * updated.
     */
    private void setFavorite(String word, boolean favorite) {
        for (WordReview wordReview : wordsN6) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsN5) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsN4) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsN3) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsN2) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsN1) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }

        for (WordReview wordReview : wordsUnKnown) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(favorite);
                return;
            }
        }
    }


    /**
     * The no-argument Handler is bound to the looper of the thread that creates it. Because this
     * runs from onCreateView, the listener's results are delivered back to the UI thread for the
     * view holder.
     */
    private void setUpHandlerThreadWord() {
        Handler mUiHandler = new Handler();
        mHandlerThreadWord = new HandlerThreadWord<>(getContext(), mUiHandler);
        mHandlerThreadWord.setHandlerWordListener((viewHolder, link, spelling, mean, isOnline, position) -> {
            // The holder can be null by the time the lookup finishes, so nothing is drawn in that
            // case.
            if (viewHolder != null)
                viewHolder.setData(link, spelling, mean, isOnline, position);
        });
        mHandlerThreadWord.start();
        mHandlerThreadWord.getLooper();
    }

    /**
     * Rebuilds the ordered list through sortAsync and, in its callback, creates a new adapter and
     * layout manager. It shuffles first when random order is set in preferences. It runs from
     * initUI and again from each loader callback once the buckets are filled.
     */
    private void setupRecyclerView() {
        sortAsync.execute(this::sortWordByLevel, resultList -> {
            if (preferenceHelper.isRandomWord()) {
                Collections.shuffle(resultList);
            }
            adapter = new WordAdapter(getContext(), resultList, mHandlerThreadWord, this, favoriteCallback);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only while auto-play is off and the position is not at the top: scrolling up
                    // (dy < 0) shows the float button and scrolling down hides it. A zero dy
                    // leaves the button unchanged.
                    if (autoPlayListener != null && timer == null && currentPosition != 0) {
                        if (dy < 0) {
                            autoPlayListener.onShowHideFloatButton(true, false);
                        } else if (dy > 0) {
                            autoPlayListener.onShowHideFloatButton(false, false);
                        }
                    }
                    // Keeps currentPosition on the first visible row while idle, so a later
                    // auto-play starts where the user scrolled to. This is skipped during
                    // auto-play so the timer's own scrolling does not move the position.
                    if (adapter != null && timer == null) {
                        int position = layoutManager.findFirstVisibleItemPosition();
                        if (currentPosition != position) {
                            setCurrentPosition(position);
                        }
                    }
                }
            });
            return null;
        });
    }

    private void showDialogVoice(String mWord) {
        BottomSheetHelper.showSelectVoice(getContext(), mWord, preferenceHelper, speakTextHelper);
    }

    /**
     * True shows the placeholder and hides the list, false does the reverse. The float button's
     * visibility follows the list's.
     */
    private void showEmptyPlaceHolder(boolean check) {
        placeHolderTv.setVisibility(check ? View.VISIBLE : View.GONE);
        placeHolderTv.setText(R.string.empty_favorite_word);
        recyclerView.setVisibility(check ? View.GONE : View.VISIBLE);
        if (autoPlayListener != null) autoPlayListener.onShowHideFloatButton(!check, true);
    }

    /**
     * The float button is hidden while loading, because the list is not yet available.
     */
    private void showLoadingPlaceHolder() {
        placeHolderTv.setVisibility(View.VISIBLE);
        placeHolderTv.setText(R.string.loading);
        recyclerView.setVisibility(View.GONE);
        if (autoPlayListener != null) autoPlayListener.onShowHideFloatButton(false, false);
    }

    /**
     * Edits the note for a row. It reuses the stored WordReviewItem when WordReviewDB has one, and
     * otherwise starts a fresh item from the word and its length. Saving writes the note back into
     * the adapter at the same position.
     */
    @Override
    public void addNoteCallback(View view, String mWord, int wordLength, int position) {
        AnimationHelperKT.scaleAnimation(view, () -> {
            // The scale animation finishes later, so the fragment may be detached by then; in that
            // case there is no manager to show the dialog with.
            if (getFragmentManager() == null) return;
            EdittextDF wordNoteDF = EdittextDF.newInstance(position);
            WordReviewItem item = WordReviewDB.loadWord(mWord);
            wordNoteDF.setWordReviewItem(item != null ? item : new WordReviewItem(new WordReview(mWord, wordLength)));
            wordNoteDF.setSaveListener(adapter::setNote);
            wordNoteDF.show(getFragmentManager(), wordNoteDF.getTag());
        }, 0.94f);
    }

    @Override
    public void audioClick(View view, String mWord, int position) {
        AnimationHelperKT.scaleAnimation(view, () -> {
            // The first tap opens the voice chooser and sets the flag, so the tip appears once.
            // Later taps speak the word directly.
            if (!preferenceHelper.isShowTipMachineVoice()) {
                showDialogVoice(mWord);
                preferenceHelper.setShowTipMachineVoice(true);
            } else {
                speakTextHelper.speakText(mWord, null);
            }
            // During auto-play, a tap on a row makes the next tick continue from the row after it.
            if (timer != null) {
                setCurrentPosition(position + 1);
            }
        }, 0.94f);
    }

    @Override
    public void audioLongClick(String mWord) {
        showDialogVoice(mWord);
    }

    public WordAdapter getAdapter() {
        return adapter;
    }

    /**
     * Switches between the favorite list and the full list. In both directions it stops any
     * running auto-play, clears the speaking flag and resets the position to 0, so playback never
     * continues with indexes from the old list.
     */
    @Override
    public void onActionFavorite(boolean check) {
        if (adapter == null) return;
        isFavorite = check;
        // isFavorite must be set before this point, because both branches rebuild through
        // sortWordByLevel and that method chooses its buckets by the flag.
        if (check) {
            loadFavorite();
        } else {
            showEmptyPlaceHolder(false);
            sortAsync.execute(this::sortWordByLevel, resultList -> {
                adapter.setNewData(resultList);
                return null;
            });
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            clearHighLight();
            if (autoPlayListener != null) {
                autoPlayListener.onCompleted();
            }
        }
        if (speakTextHelper != null) speakTextHelper.setPlaying(false);
        setCurrentPosition(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives completion and float-button callbacks only if it implements
        // AutoPlayListener. Otherwise those calls are skipped throughout.
        if (context instanceof AutoPlayListener) {
            autoPlayListener = (AutoPlayListener) context;
        }
    }

    /**
     * Starts or restarts auto-play from the current position, which is not reset here, so pausing
     * and resuming continues at the same word. It does nothing for a missing or empty adapter.
     */
    @Override
    public void onAutoSpeak() {
        if (adapter == null || adapter.getItemCount() <= 0) return;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (speakTextHelper != null) speakTextHelper.setPlaying(false);
        timer = new Timer();
        // Runs on the Timer's own thread every 3000 ms. It reads the position once so that the
        // check, the UI post and the advance all use the same index. If the speaker is still busy
        // the tick does nothing, and the same word is tried again on the next tick.
        TimerTask task = new TimerTask() {
            public void run() {
                int position = currentPosition;
                if (speakTextHelper != null && !speakTextHelper.isPlaying() && adapter != null && adapter.getWordByPosition(position) != null) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            String word = adapter.getWordByPosition(position);
                            speakTextHelper.speakText(word, null);
                            int pos;
                            // Scrolls so the row above the spoken one is at the top, keeping one
                            // row of context. For example, speaking position 4 scrolls to 3, while
                            // position 0 stays at 0 because there is no row above it.
                            if (position == 0) pos = position;
                            else pos = position - 1;
                            layoutManager.scrollToPositionWithOffset(pos, 0);
                            adapter.highlight(position);
                        });
                    // The advance happens on the timer thread right after the post, not inside the
                    // UI runnable, so the next tick already sees the new index.
                    moveCurrentPosition(position, position + 1);
                } else if (adapter != null && position == adapter.getItemCount()) {
                    moveCurrentPosition(position, 0);
                }
            }
        };
        timer.scheduleAtFixedRate(task, 0, 3000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speakTextHelper = new SpeakTextHelper(getContext(), null);
        if (getArguments() != null) {
            String words = getArguments().getString("words");
            // An empty JSON array is treated like no words at all, so the fragment falls through
            // to reading the review type and level.
            if (words != null && words.equals("[]")) words = null;

            // All buckets are created up front so they are non-null even when a loader fills them
            // later; the history loader appends to wordsUnKnown instead of replacing it.
            wordsN1 = new ArrayList<>();
            wordsN2 = new ArrayList<>();
            wordsN3 = new ArrayList<>();
            wordsN4 = new ArrayList<>();
            wordsN5 = new ArrayList<>();
            wordsN6 = new ArrayList<>();
            wordsUnKnown = new ArrayList<>();

            if (words != null) {
                Type type = new TypeToken<ArrayList<WordReview>>() {
                }.getType();
                List<WordReview> data = new Gson().fromJson(words, type);
                if (data != null) {
                    for (WordReview item : data) {
                        // skip entries that are a single punctuation character
                        Pattern pattern = Pattern.compile("[$-/:-?{-~!\"^_`\\[\\]]");
                        Matcher matcher = pattern.matcher(item.getWord());
                        if (!matcher.find() || item.getWord().length() != 1) {
                            // Levels 1 to 6 go to their own bucket. Every other level value,
                            // including 0 or anything above 6, goes to wordsUnKnown.
                            if (item.getLevel() == 6) {
                                wordsN6.add(item);
                            } else if (item.getLevel() == 5) {
                                wordsN5.add(item);
                            } else if (item.getLevel() == 4) {
                                wordsN4.add(item);
                            } else if (item.getLevel() == 3) {
                                wordsN3.add(item);
                            } else if (item.getLevel() == 2) {
                                wordsN2.add(item);
                            } else if (item.getLevel() == 1) {
                                wordsN1.add(item);
                            } else {
                                wordsUnKnown.add(item);
                            }
                        }
                    }
                }
            } else {
                WORD_REVIEW_TYPE = getArguments().getString("WORD_REVIEW_TYPE");
                WORD_REVIEW_LEVEL = getArguments().getInt("WORD_REVIEW_LEVEL");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_words_review, container, false);
        // The preferences and sortAsync must be created before initUI, because setupRecyclerView
        // runs sortWordByLevel, which reads preferences, and it schedules that call through
        // sortAsync.
        preferenceHelper = new AppPreferences(getContext(), "eup.mobi.germannews");
        ButterKnife.bind(this, view);
        placeHolderTv.setTextColor(getResources().getColor(R.color.colorTextDefault));
        sortAsync = new NormalAsyncHelper(getViewLifecycleOwner());
        // Every rebuild through sortAsync first switches to the loading placeholder.
        sortAsync.setOnPreExecute(() -> {
            showLoadingPlaceHolder();
            return null;
        });

        initUI();

        // When the words came from the arguments, the type is null and no loader runs; the list
        // built by initUI is final.
        if (WORD_REVIEW_TYPE != null) {
            if (WORD_REVIEW_TYPE.equals(UserProfileActivity.TYPE_HISTORY)) {
                @SuppressLint("StaticFieldLeak")
                GetHistoryHelper getHistoryHelper = new GetHistoryHelper(this::showLoadingPlaceHolder, wordsList -> {
                    for (HistoryWord word : wordsList) {
                        WordReview wordReview = new WordReview(word);
                        wordsUnKnown.add(wordReview);
                    }
                    setupRecyclerView();
                    showEmptyPlaceHolder(wordsList.isEmpty());
                });
                getHistoryHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, -1);
            } else if (WORD_REVIEW_TYPE.equals(UserProfileActivity.TYPE_FAVORITE)) {
                @SuppressLint("StaticFieldLeak")
                GetWordFavoriteHelper getWordFavoriteHelper = new GetWordFavoriteHelper(this::showLoadingPlaceHolder, (wordReviewsN1, wordReviewsN2, wordReviewsN3, wordReviewsN4, wordReviewsN5, wordReviewsN6, wordReviewsUnKnown) -> {
                    this.wordsN1 = wordReviewsN1;
                    this.wordsN2 = wordReviewsN2;
                    this.wordsN3 = wordReviewsN3;
                    this.wordsN4 = wordReviewsN4;
                    this.wordsN5 = wordReviewsN5;
                    this.wordsN6 = wordReviewsN6;
                    this.wordsUnKnown = wordReviewsUnKnown;
                    setupRecyclerView();

                    boolean empty = wordReviewsN1.isEmpty() && wordReviewsN2.isEmpty() && wordReviewsN3.isEmpty() && wordReviewsN4.isEmpty() && wordReviewsN5.isEmpty() && wordReviewsN6.isEmpty();
                    showEmptyPlaceHolder(empty);
                });
                getWordFavoriteHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                @SuppressLint("StaticFieldLeak")
                GetWordJLPTHelper getWordJLPTHelper = new GetWordJLPTHelper(this::showLoadingPlaceHolder, (wordReviewsN1, wordReviewsN2, wordReviewsN3, wordReviewsN4, wordReviewsN5, wordReviewsN6, wordReviewsUnKnown) -> {
                    this.wordsN1 = wordReviewsN1;
                    this.wordsN2 = wordReviewsN2;
                    this.wordsN3 = wordReviewsN3;
                    this.wordsN4 = wordReviewsN4;
                    this.wordsN5 = wordReviewsN5;
                    this.wordsN6 = wordReviewsN6;
                    this.wordsUnKnown = wordReviewsUnKnown;
                    setupRecyclerView();

                    boolean empty = wordReviewsN1.isEmpty() && wordReviewsN2.isEmpty() && wordReviewsN3.isEmpty() && wordReviewsN4.isEmpty() && wordReviewsN5.isEmpty() && wordReviewsN6.isEmpty();
                    showEmptyPlaceHolder(empty);
                });
                // Passes the requested level and the learning mode from preferences to the loader.
                // The result then replaces the full buckets in the same way as the favorite
                // branch.
                getWordJLPTHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, WORD_REVIEW_LEVEL, preferenceHelper.getLearningMode());
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The pending lookups are cleared before quitting, so queued work does not run against
        // rows that no longer exist.
        if (mHandlerThreadWord != null) {
            mHandlerThreadWord.clearQueue();
            mHandlerThreadWord.quit();
        }
        speakTextHelper.shutdown();
        // The timer is cancelled so its thread stops posting speech and scroll work to a destroyed
        // fragment.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The listener is dropped so no callback reaches an activity the fragment has left.
        autoPlayListener = null;
        super.onDetach();
    }

    /**
     * Reacts only to FAVORITE_FLASHCARD changes with a word and an adapter. The adapter row is
     * always updated; the stored buckets are updated only in favorite mode.
     */
    @Override
    public void onFavoriteEvent(FavoriteEvent e) {
        super.onFavoriteEvent(e);
        if (e.getStateChange() == EventType.FAVORITE_FLASHCARD) {
            if (e.getWord() != null && adapter != null) {
                adapter.setFavorite(e.getWord(), e.isFavorite());
                if (isFavorite) setFavorite(e.getWord(), e.isFavorite());
            }
        }
    }

    @Override
    public void onItemClick(View view, String mWord, int wordLength) {
        AnimationHelperKT.scaleAnimation(view, () -> {
            if (getActivity() == null) return;
            // Stops auto-play before opening the detail screen, so speech does not continue behind
            // it. The highlight is left as it is.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
                if (autoPlayListener != null) {
                    autoPlayListener.onCompleted();
                }
            }
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("QUERY", mWord);
            startActivity(intent);
        }, 0.96f);
    }

    /**
     * Stops the timer and clears the highlight but keeps currentPosition, so onAutoSpeak resumes
     * at the same word.
     */
    @Override
    public void onPauseAutoSpeak() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            clearHighLight();
        }
        if (speakTextHelper != null) speakTextHelper.setPlaying(false);
    }

    @Override
    public void onSettingsEvent(@NonNull EventMessage e) {
        super.onSettingsEvent(e);
        // Both sort settings rebuild from the buckets in the stored level order; the random
        // setting also shuffles the result. The position is reset to 0 even when there is no
        // adapter yet.
        if (e.getType() == EventType.SORT_WORD_REVIEW_LEVEL) {
            if (adapter != null) {
                sortAsync.execute(this::sortWordByLevel, resultList -> {
                    adapter.setNewData(resultList);
                    return null;
                });
            }
            setCurrentPosition(0);
        } else if (e.getType() == EventType.SORT_WORD_REVIEW_RANDOM) {
            if (adapter != null) {
                sortAsync.execute(this::sortWordByLevel, resultList -> {
                    Collections.shuffle(resultList);
                    adapter.setNewData(resultList);
                    return null;
                });
            }
            setCurrentPosition(0);
        }
    }

    /**
     * Only rows currently laid out have a view, so an off-screen position returns null and nothing
     * is painted.
     */
    public void setSpeakFilled(int pos) {
        if (!isFragmentReady()) return;
        View itemView = layoutManager.findViewByPosition(pos);
        if (itemView != null) {
            View root = itemView.findViewById(R.id.rootView);
            root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_21));
        }
    }

    /**
     * Implemented by the host activity. onCompleted reports that auto-play stopped, and
     * onShowHideFloatButton carries the two flags that this class's scroll and placeholder code
     * send.
     */
    public interface AutoPlayListener {
        void onCompleted();

        void onShowHideFloatButton(boolean isShow, boolean isCheck);
    }

    /**
     * Builds the visible list by walking the JSON array of level numbers stored in preferences in
     * its stored order, and appending each shown level's words. For example, a stored order of
     * [3,1] with both levels shown yields all kept N3 words followed by all kept N1 words. A null
     * preference returns an empty list without updating the placeholder. A malformed array keeps
     * whatever was appended before the parse error.
     */
    public List<WordReview> sortWordByLevel() {
        if (preferenceHelper.getSortLevelWordReview() == null) {
            return new ArrayList<>();
        }
        List<WordReview> list = new ArrayList<>();
        try {
            JSONArray sorts = new JSONArray(preferenceHelper.getSortLevelWordReview());
            for (int i = 0; i < sorts.length(); i++) {
                if (preferenceHelper.isShowLevelWordReview(sorts.getInt(i))) {
                    switch (sorts.getInt(i)) {
                        case 1:
                            // Favorite mode copies the favorite bucket unfiltered. Otherwise each
                            // word is kept by its stored remember state: 0 always passes, while 1,
                            // 2 and 3 pass only when the don't-know, not-sure or remember setting
                            // is on. Any other state is dropped. The other cases below repeat this
                            // rule for their own level.
                            if (isFavorite) {
                                list.addAll(wordReviewsN1);
                            } else {
                                for (WordReview item : wordsN1) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        case 2:
                            if (isFavorite) {
                                list.addAll(wordReviewsN2);
                            } else {
                                for (WordReview item : wordsN2) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        case 3:
                            if (isFavorite) {
                                list.addAll(wordReviewsN3);
                            } else {
                                for (WordReview item : wordsN3) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (isFavorite) {
                                list.addAll(wordReviewsN4);
                            } else {
                                for (WordReview item : wordsN4) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        case 5:
                            if (isFavorite) {
                                list.addAll(wordReviewsN5);
                            } else {
                                for (WordReview item : wordsN5) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        case 6:
                            if (isFavorite) {
                                list.addAll(wordReviewsN6);
                            } else {
                                for (WordReview item : wordsN6) {
                                    int remember = WordReviewDB.getRemember(item.getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(item);
                                    }
                                }
                            }
                            break;
                        // Any stored level value other than 1 to 6 appends the unknown bucket. If
                        // the stored order holds several such values and they are shown, that
                        // bucket is appended once per value.
                        default:
                            if (isFavorite) {
                                list.addAll(wordReviewsUnKnow);
                            } else {
                                for (int j = 0; j < wordsUnKnown.size(); j++) {
                                    int remember = WordReviewDB.getRemember(wordsUnKnown.get(j).getWord());
                                    boolean condition;
                                    condition = remember == 0 || (remember == 1 && preferenceHelper.getDontKnow()) || (remember == 2 && preferenceHelper.getNotSure()) || (remember == 3 && preferenceHelper.getRemember());
                                    if (condition) {
                                        list.add(wordsUnKnown.get(j));
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The placeholder update goes through executeToMain instead of touching the views
        // directly, and it reflects the list that is about to be returned.
        sortAsync.executeToMain(() -> {
            showEmptyPlaceHolder(list.isEmpty());
            return null;
        });
        return list;
    }
}
