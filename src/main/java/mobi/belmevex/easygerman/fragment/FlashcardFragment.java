/*
 * Shows vocabulary words as a swipeable flashcard stack. The deck comes from a JSON list in the
 * arguments, or, when that list is absent, from history, favorites or a level query chosen by the
 * review type argument. Words are split into per-level lists. sortWordByLevel then builds the deck
 * in the level order and with the remember filters kept in preferences, and sortAsync hands the
 * result to WordsCardNewAdapter. Swipes store a remember mark in WordReviewDB and move
 * currentPosition, which the back, next and detail buttons, card reversal and the three-second
 * auto-play timer all read. onCreate must run before onViewCreated, because it creates the lists
 * and reads the review type that onViewCreated branches on.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.DetailActivity;
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity;
import mobi.belmevex.easygerman.activity.WordsReviewActivity;
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity;
import app.ui2.WordsCardNewAdapter;
import com.yuyakaido.android.cardstackview.CardStackView;
import kotlin.Unit;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.FavoriteListener;
import mobi.belmevex.easygerman.listener.HistoryCallback;
import mobi.belmevex.easygerman.listener.SpeakCallback;
import mobi.belmevex.easygerman.listener.StringCallback;
import mobi.belmevex.easygerman.listener.SwipeCallback;
import mobi.belmevex.easygerman.listener.WordReviewCallback;
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord;
import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.SpeakTextHelper;
import mobi.belmevex.easygerman.util.app.BottomSheetHelper;
import event.EventType;
import event.FavoriteEvent;
import event.EventMessage;
import mobi.belmevex.easygerman.util.helper.NormalAsyncHelper;
import mobi.belmevex.easygerman.util.word.GetHistoryHelper;
import mobi.belmevex.easygerman.util.word.GetWordFavoriteHelper;
import mobi.belmevex.easygerman.util.word.GetWordJLPTHelper;
import mobi.belmevex.easygerman.util.word.HandlerThreadWord;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Besides the view lifecycle, the overridden onActionFavorite, onFavoriteEvent, onSettingsEvent,
 * onAutoSpeak and onPauseAutoSpeak are called from outside and change the deck, the mode or the
 * auto-play state.
 */
public class FlashcardFragment extends BaseFragment implements SpeakCallback, FavoriteListener {

    @BindView(R.id.activity_main_card_stack_view)
    CardStackView cardStackView;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTv;
    @BindView(R.id.tv_back_flash_card)
    TextView tvBackFlashcard;
    @BindView(R.id.tv_detail_flash_card)
    TextView tvDetailFlashcard;
    @BindView(R.id.tv_next_flash_card)
    TextView tvNextFlashcard;
    /**
     * Buckets used in favorite mode. Only loadFavorite fills them, so they stay null until its
     * callback runs. When isFavorite is true, sortWordByLevel adds them whole, without the
     * remember filter.
     */
    private List<WordReview> wordReviewsN6;
    private List<WordReview> wordReviewsN5;
    private List<WordReview> wordReviewsN4;
    private List<WordReview> wordReviewsN3;
    private List<WordReview> wordReviewsN2;
    private List<WordReview> wordReviewsN1;
    private List<WordReview> wordReviewsUnKnow;
    /**
     * Buckets used in normal mode. onCreate creates them empty, but only when arguments exist. The
     * JSON list or the helper callbacks in onViewCreated then fill or replace them. setFavorite
     * updates favorite flags inside them.
     */
    private List<WordReview> wordsN6;
    private List<WordReview> wordsN5;
    private List<WordReview> wordsN4;
    private List<WordReview> wordsN3;
    private List<WordReview> wordsN2;
    private List<WordReview> wordsN1;
    private List<WordReview> wordsUnKnown;

    /**
     * Serializes the word as a WordReviewItem and opens NotebookActivity with it under
     * "wordReviewItem". Nothing happens when the word text is null or the fragment has no
     * activity.
     */
    private final WordReviewCallback favoriteCallback = (word, position) -> {
        if (word.getWord() != null) {
            String wordMean = new Gson().toJson(new WordReviewItem(word));
            if (getActivity() == null) return;
            Intent intent = new Intent(getActivity(), NotebookActivity.class);
            intent.putExtra("wordReviewItem", wordMean);
            startActivity(intent);
        }

    };
    /**
     * Set only when the arguments carry no "words" JSON. While it stays null, onViewCreated builds
     * the card view directly from the buckets that onCreate filled.
     */
    private String WORD_REVIEW_TYPE;
    private int WORD_REVIEW_LEVEL;
    private NormalAsyncHelper sortAsync;
    private WordsCardNewAdapter adapter;
    private WordsFragment.AutoPlayListener autoPlayListener;
    private HandlerThreadWord<Integer> mHandlerThreadWord;
    /**
     * Adapter index of the card on top of the stack. onCardSwiped increments it, onCardReversed
     * decrements it, and it returns to 0 when the deck wraps around or is reloaded.
     */
    private int currentPosition = 0;
    private SpeakTextHelper speakTextHelper;
    /**
     * A long press on the speaker opens the voice selection sheet instead of speaking.
     */
    private final StringCallback speakLongClickListener = text -> {
        showDialogVoice(text);
    };
    private WordsFragment wordsFragment;
    /**
     * The first tap ever shows the voice selection sheet once and records in preferences that the
     * tip was shown. Every tap after that speaks the text directly.
     */
    private final StringCallback speakClickListener = new StringCallback() {
        @Override
        public void execute(String text) {
            if (!preferenceHelper.isShowTipMachineVoice()) {
                showDialogVoice(text);
                preferenceHelper.setShowTipMachineVoice(true);
            } else
                speakTextHelper.speakText(text, null);
        }
    };
    /**
     * True once the current card's flip animation has played. On each tick the auto-play timer
     * uses it to choose between flipping and speaking the card and swiping to the next one. Swipes
     * and reloads clear it.
     */
    private boolean isFlip = false;

    /**
     * Auto-play timer. onAutoSpeak replaces it, and onPauseAutoSpeak, onActionFavorite and
     * onDestroy cancel it.
     */
    private Timer timer;
    private boolean isFavorite = false;

    /**
     * Packs the arguments read by onCreate. A non-null words string makes onCreate ignore the type
     * and level.
     */
    public static FlashcardFragment newInstance(String words, String wordReviewType, int wordReviewLevel) {
        Bundle args = new Bundle();
        args.putString("words", words);
        args.putString("WORD_REVIEW_TYPE", wordReviewType);
        args.putInt("WORD_REVIEW_LEVEL", wordReviewLevel);
        FlashcardFragment fragment = new FlashcardFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set by the next button so that the Right swipe it triggers is not stored as "remembered".
     * Reset after every swipe.
     */
    private Boolean isNextBtnClick = false;
    /**
     * Swipes the top card in code, but only while another card follows it, so the last card is
     * never swiped through this path. Left uses (-1000, 0), Right uses (1000, 0) and Bottom uses
     * (0, -1000). Any other direction keeps (0, 0).
     */
    SwipeCallback cardSwipeCallback = new SwipeCallback() {
        @Override
        public void onSwipe(SwipeDirection direction) {
            if (currentPosition < adapter.getCount() - 1) {
                Point pointF = new Point(0, 0);
                if (direction == SwipeDirection.Left) {
                    pointF = new Point(-1000, 0);
                } else if (direction == SwipeDirection.Right) {
                    pointF = new Point(1000, 0);
                }
                if (direction == SwipeDirection.Bottom) pointF = new Point(0, -1000);
                cardStackView.swipe(pointF, direction);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before any placeholder or button setup touches them.
        ButterKnife.bind(this, view);
        placeHolderTv.setTextColor(getResources().getColor(R.color.colorTextDefault));
        sortAsync = new NormalAsyncHelper(this);
        // Every deck rebuild run through sortAsync shows the loading placeholder first.
        sortAsync.setOnPreExecute(() -> {
            showLoadingPlaceHolder();
            return null;
        });
        setUpHandlerThreadWord();
        setUpBottomFlashCardBtn();
        // The review type chooses the source: history, favorites, or a level query for every other
        // value.
        if (WORD_REVIEW_TYPE != null) {
            if (WORD_REVIEW_TYPE.equals(UserProfileActivity.TYPE_HISTORY)) {
                HistoryCallback callback = new HistoryCallback() {
                    @Override
                    public void execute(List<HistoryWord> listData) {
                        for (HistoryWord history :
                                listData) {
                            WordReview wordReview = new WordReview(history);
                            // Every history entry goes into the unknown bucket, so only the
                            // default case of sortWordByLevel ever shows history words. This
                            // relies on onCreate having created wordsUnKnown.
                            wordsUnKnown.add(wordReview);
                        }
                        setupCardView();
                        // Emptiness is judged from the raw history list, not from the filtered
                        // deck.
                        showEmptyPlaceHolder(listData.isEmpty());
                    }
                };
                GetHistoryHelper getHistoryHelper = new GetHistoryHelper(this::showLoadingPlaceHolder, callback);
                getHistoryHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, -1);
            } else if (WORD_REVIEW_TYPE.equals(UserProfileActivity.TYPE_FAVORITE)) {
                GetWordFavoriteHelper getWordFavoriteHelper = new GetWordFavoriteHelper(this::showLoadingPlaceHolder, (mWordsN1, mWordsN2, mWordsN3, mWordsN4, mWordsN5, mWordsN6, mWordsUnKnown) -> {
                    this.wordsN1 = mWordsN1;
                    this.wordsN2 = mWordsN2;
                    this.wordsN3 = mWordsN3;
                    this.wordsN4 = mWordsN4;
                    this.wordsN5 = mWordsN5;
                    this.wordsN6 = mWordsN6;
                    this.wordsUnKnown = mWordsUnKnown;
                    setupCardView();
                    // The emptiness check looks at the six numbered lists only.
                    showEmptyPlaceHolder(mWordsN1.isEmpty() && mWordsN2.isEmpty() && mWordsN3.isEmpty() && mWordsN4.isEmpty() && mWordsN5.isEmpty() && mWordsN6.isEmpty());
                });
                getWordFavoriteHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                GetWordJLPTHelper getWordJLPTHelper = new GetWordJLPTHelper(this::showLoadingPlaceHolder, (mWordsN1, mWordsN2, mWordsN3, mWordsN4, mWordsN5, mWordsN6, mWordsUnknown) -> {
                    this.wordsN1 = mWordsN1;
                    this.wordsN2 = mWordsN2;
                    this.wordsN3 = mWordsN3;
                    this.wordsN4 = mWordsN4;
                    this.wordsN5 = mWordsN5;
                    this.wordsN6 = mWordsN6;
                    this.wordsUnKnown = mWordsUnknown;
                    setupCardView();
                    showEmptyPlaceHolder(mWordsN1.isEmpty() && mWordsN2.isEmpty() && mWordsN3.isEmpty() && mWordsN4.isEmpty() && mWordsN5.isEmpty() && mWordsN6.isEmpty());
                });
                // Passes the requested level and the learning mode from preferences to the query.
                getWordJLPTHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, WORD_REVIEW_LEVEL, preferenceHelper.getLearningMode());
            }
        } else
            setupCardView();
    }

    /**
     * Once this is set, each stored swipe mark is also copied into that fragment's adapter at the
     * same position.
     */
    public void setWordsFragment(WordsFragment wordsFragment) {
        this.wordsFragment = wordsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements AutoPlayListener. Otherwise it stays
        // null, and the placeholder helpers skip the float button calls.
        if (context instanceof WordsFragment.AutoPlayListener) {
            autoPlayListener = (WordsFragment.AutoPlayListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that placeholder updates arriving after detach never reach the old host.
        autoPlayListener = null;
        super.onDetach();
    }

    /**
     * Fetches favorites into the wordReviews buckets and then rebuilds the deck through
     * sortWordByLevel. Because onActionFavorite sets isFavorite before calling this, that rebuild
     * reads these buckets unfiltered. autoPlay decides whether the first card is spoken once the
     * deck is shown.
     */
    private void loadFavorite(Boolean autoPlay) {
        GetWordFavoriteHelper getWordFavoriteHelper = new GetWordFavoriteHelper(this::showLoadingPlaceHolder, (mWordsN1, mWordsN2, mWordsN3, mWordsN4, mWordsN5, mWordsN6, mWordsUnknown) -> {
            this.wordReviewsN1 = mWordsN1;
            this.wordReviewsN2 = mWordsN2;
            this.wordReviewsN3 = mWordsN3;
            this.wordReviewsN4 = mWordsN4;
            this.wordReviewsN5 = mWordsN5;
            this.wordReviewsN6 = mWordsN6;
            this.wordReviewsUnKnow = mWordsUnknown;
            sortAsync.execute(this::sortWordByLevel, listWord -> {
                // The adapter exists only after setupCardView has run, so a result that arrives
                // earlier is dropped.
                if (adapter == null) return null;
                // A null or empty deck shows the empty placeholder and clears the adapter, so
                // stale cards do not stay visible.
                if (listWord == null || listWord.isEmpty()) {
                    showEmptyPlaceHolder(true);
                    adapter.clear();
                    adapter.addAll(new ArrayList<>());
                } else {
                    showEmptyPlaceHolder(false);
                    adapter.clear();
                    adapter.addAll(listWord);
                    if (preferenceHelper.isAutoSpeakFlashCard() && autoPlay)
                        speakTextHelper.speakText(listWord.get(0).getWord(), null);
                }
                adapter.notifyDataSetChanged();
                // The new deck starts at its top card, so the back and next buttons return to
                // their initial state.
                resetStateBottomButtons();
                return null;
            });
        });
        getWordFavoriteHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * At the top of the deck there is nothing to go back to. Next is shown only when a second card
     * exists, so a deck of one card hides both buttons.
     */
    private void resetStateBottomButtons() {
        tvBackFlashcard.setVisibility(View.INVISIBLE);
        if (adapter.getCount() > 1) {
            tvNextFlashcard.setVisibility(View.VISIBLE);
        } else {
            tvNextFlashcard.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * isFlip is set only when the adapter returns a holder for the position. An unbound position
     * leaves the card and the flag unchanged.
     */
    private void flipCard(WordsCardNewAdapter adapter, int position) {
        WordsCardNewAdapter.WordCardViewHolder viewHolder = adapter.getHolder(position);
        if (viewHolder != null) {
            viewHolder.playFlipAnimation();
            isFlip = true;
        }
    }

    /**
     * Reserves pagination on the stack and appends a freshly built deck to the end of the adapter.
     */
    private void paginate() {
        cardStackView.setPaginationReserved();
        sortAsync.execute(this::sortWordByLevel, listWord -> {
            adapter.addAll(listWord);
            adapter.notifyDataSetChanged();
            return null;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flashcard, container, false);
    }

    /**
     * Any previous worker has its pending lookups cleared and is stopped before a new one replaces
     * it. Because the response Handler is created on the calling thread, the listener below runs
     * there and can touch the adapter.
     */
    private void setUpHandlerThreadWord() {
        if (mHandlerThreadWord != null) {
            mHandlerThreadWord.clearQueue();
            mHandlerThreadWord.quit();
        }
        Handler responseHandler = new Handler();
        mHandlerThreadWord = new HandlerThreadWord<>(getContext(), responseHandler);
        mHandlerThreadWord.setHandlerWordListener((target, word, mean, extra, isFavorite, meanType) -> {
            // A missing target means the card that asked for the meaning is gone, so the result is
            // dropped.
            if (target == null) return;

            // The displayed meaning is the second underscore-separated segment of the returned
            // string. An empty string leaves the meaning unchanged.
            if (this.adapter != null && !mean.isEmpty()) this.adapter.updateMean(target, mean.split("_")[1]);
            if (this.adapter != null) {
                // setFavoriteByWord returns the card position. A position outside 0 to count-1
                // skips the visible-holder update.
                int position = this.adapter.setFavoriteByWord(word, isFavorite);
                if (position < this.adapter.getCount() && position >= 0) {
                    WordsCardNewAdapter.WordCardViewHolder holder = this.adapter.getHolder(position);
                    if (holder != null) holder.setFavoriteFor(word, isFavorite);
                }
            }
        });
        mHandlerThreadWord.start();
        mHandlerThreadWord.getLooper();
    }

    private void setUpBottomFlashCardBtn() {
        // Going back needs a card behind the current one. The button stays disabled until
        // onCardReversed enables it again, so taps cannot stack reversals.
        tvBackFlashcard.setOnClickListener(view -> {
            if (cardStackView.getTopIndex() != 0 && currentPosition > 0 && currentPosition < adapter.getCount()) {
                tvBackFlashcard.setEnabled(false);
                cardStackView.reverse();
            }
        });
        // The button is disabled until onCardSwiped enables it again. The flag keeps the resulting
        // Right swipe from being stored as remembered.
        tvNextFlashcard.setOnClickListener(view -> {
            cardSwipeCallback.onSwipe(SwipeDirection.Right);
            tvNextFlashcard.setEnabled(false);
            isNextBtnClick = true;
        });
        tvDetailFlashcard.setOnClickListener(view -> {
            // Opens the detail screen for the current card's word, passed as "QUERY", and logs a
            // search event.
            if (cardStackView.getTopIndex() != -1 && currentPosition >= 0 && currentPosition < adapter.getCount()) {
                Intent intent = new Intent(requireContext(), DetailActivity.class);
                intent.putExtra("QUERY", adapter.getItem(currentPosition).getWord());
                startActivity(intent);
                logEvent("search", "instant", "word");
            }
        });
    }


    private void setupCardView() {
        // A detached fragment has no context for the adapter, so setup stops here.
        if (getContext() == null) return;
        cardStackView.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardDragging(float percentX, float percentY) {
                // Shows a preview mark while the card is dragged; nothing is stored here. Left at
                // -0.1 or less gives 1, right at 0.1 or more gives 3, and the vertical test for 2
                // applies only inside that horizontal band. For example, percentX -0.05 with
                // percentY 0.2 gives 2. Exactly (0, 0) clears the mark with -1.
                if (adapter == null) return;
                WordsCardNewAdapter.WordCardViewHolder viewHolder = adapter.getLastTouchedHolder();
                if (viewHolder == null) return;

                // 1 = don't know, 2 = not sure, 3 = remembered, -1 = no mark
                if (percentX <= -0.1) {
                    viewHolder.updateRememberState(viewHolder.getWordText(), 1, false);

                } else if (percentX >= 0.1) {
                    viewHolder.updateRememberState(viewHolder.getWordText(), 3, false);

                } else if (percentY >= 0.1) {
                    viewHolder.updateRememberState(viewHolder.getWordText(), 2, false);
                }
                if (percentX == 0 && percentY == 0)
                    viewHolder.updateRememberState(viewHolder.getWordText(), -1, false);
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                // A swipe reported past the end of the adapter is ignored.
                if (adapter.getCount() <= currentPosition) return;
                WordReview wordReview = adapter.getItem(currentPosition);
                WordsCardNewAdapter.WordCardViewHolder viewHolder = adapter.getHolder(currentPosition);
                // Assumes the host is WordsReviewActivity. The next word is spoken on swipe only
                // while the activity's own auto-play is off.
                WordsReviewActivity activity = (WordsReviewActivity) getActivity();
                if (preferenceHelper.isAutoSpeakFlashCard() && currentPosition + 1 < adapter.getCount() && !activity.getStateAutoPlaying())
                    speakTextHelper.speakText(adapter.getItem(currentPosition + 1).getWord(), null);
                // A mark of 0 is never stored. This covers the Right swipe from the next button
                // and any other direction.
                int remember = 0;
                if (direction == SwipeDirection.Left)
                    remember = 1;
                else if (direction == SwipeDirection.Right && !isNextBtnClick)
                    remember = 3;
                else if (direction == SwipeDirection.Bottom)
                    remember = 2;

                if (wordReview != null && wordReview.getWord() != null && remember != 0) {
                    viewHolder.updateRememberState(viewHolder.getWordText(), remember, false);
                    // Stores the mark under the word text, where sortWordByLevel later reads it to
                    // filter the deck.
                    WordReviewDB.setRemember(wordReview.getWord(), remember);
                    if (wordsFragment != null)
                        wordsFragment.getAdapter().updateRememberPosition(remember, currentPosition);
                }

                // Leaving the first card makes going back possible.
                if (currentPosition == 0) tvBackFlashcard.setVisibility(View.VISIBLE);
                isNextBtnClick = false;
                currentPosition += 1;
                // With 3 cards, currentPosition moves 0 → 1 → 2, and at 2 the next button hides.
                // Swiping card 2 brings it to 3, which equals the count, so it resets to 0 and
                // setting the adapter again restarts the stack from the first card.
                if (currentPosition == adapter.getCount() - 1) {
                    tvNextFlashcard.setVisibility(View.INVISIBLE);
                }
                if (currentPosition == adapter.getCount()) {
                    currentPosition = 0;
                    cardStackView.setAdapter(adapter);
                    resetStateBottomButtons();
                }
                // Enables the next button again after the swipe it started, and clears the flip
                // state for the new top card.
                tvNextFlashcard.setEnabled(true);
                isFlip = false;
            }

            @Override
            public void onCardReversed() {

                // With 5 cards, reversing from 4 reaches 3, which equals count-2, so next
                // reappears. Reaching 0 hides back.
                currentPosition = currentPosition - 1;

                if (currentPosition == adapter.getCount() - 2) tvNextFlashcard.setVisibility(View.VISIBLE);
                if (currentPosition == 0) tvBackFlashcard.setVisibility(View.INVISIBLE);

                WordsReviewActivity activity = (WordsReviewActivity) getActivity();
                // Speaks the restored card only while auto-speak is on and the activity is not
                // auto-playing. The back button is enabled again after the reversal it started.
                if (preferenceHelper.isAutoSpeakFlashCard() && currentPosition < adapter.getCount() && !activity.getStateAutoPlaying())
                    speakTextHelper.speakText(adapter.getItem(currentPosition).getWord(), null);
                tvBackFlashcard.setEnabled(true);
            }

            @Override
            public void onCardMovedToOrigin() {
            }

            @Override
            public void onCardClicked(int index) {
                // A tap flips the card and sets isFlip.
                flipCard(adapter, index);
            }
        });

        // The stack stays hidden until the sorted deck has been put into the adapter.
        cardStackView.setVisibility(View.GONE);

        // The adapter's callbacks, in order: speaking the word, opening voice selection on long
        // press, the notebook for favorites, the programmatic swipe, a no-op, and a meaning lookup
        // queued on the worker thread with the card position.
        adapter = new WordsCardNewAdapter(getContext(), new ArrayList<>(),
                (position, word, link) -> { speakClickListener.execute(word); return Unit.INSTANCE; }, speakLongClickListener::execute,
                (item, position) -> { if (item != null) favoriteCallback.execute(item, position); }, cardSwipeCallback, () -> { },
                (word, position) -> { mHandlerThreadWord.queueGetMean(position, word); return Unit.INSTANCE; });
        // Shuffles when random order is enabled. With fewer than 2 cards there is no next card, so
        // the next button hides.
        sortAsync.execute(this::sortWordByLevel, listWord -> {
            if (preferenceHelper.isRandomWord())
                Collections.shuffle(listWord);
            adapter.addAll(listWord);
            if (adapter.getCount() < 2) {
                tvNextFlashcard.setVisibility(View.INVISIBLE);
            }
            cardStackView.setAdapter(adapter);
            cardStackView.setVisibility(View.VISIBLE);
            return null;
        });

    }

    public void speakCurrentFlashCard() {
        // Stays silent when currentPosition is past the last card.
        if (currentPosition < adapter.getCount())
            speakTextHelper.speakText(adapter.getItem(currentPosition).getWord(), null);
    }

    private void showDialogVoice(String text) {
        // Opens the voice choice sheet, which uses the shared preferences and speech helper.
        BottomSheetHelper.showSelectVoice(getContext(), text, preferenceHelper, speakTextHelper);
    }

    /**
     * The text is always set to the empty-favorites message, even when hiding. The float button is
     * shown exactly when the stack is.
     */
    private void showEmptyPlaceHolder(boolean isShow) {
        placeHolderTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        placeHolderTv.setText(R.string.empty_favorite_word);
        cardStackView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (autoPlayListener != null) autoPlayListener.onShowHideFloatButton(!isShow, true);
    }

    /**
     * Hides both the stack and the float button while data loads.
     */
    private void showLoadingPlaceHolder() {
        placeHolderTv.setVisibility(View.VISIBLE);
        placeHolderTv.setText(R.string.loading);
        cardStackView.setVisibility(View.GONE);
        if (autoPlayListener != null) autoPlayListener.onShowHideFloatButton(false, false);
    }

    @Override
    public void onDestroy() {
        // Stops the meaning worker, shuts down speech, and cancels any auto-play timer, so no tick
        // runs after destroy.
        if (mHandlerThreadWord != null) {
            mHandlerThreadWord.clearQueue();
            mHandlerThreadWord.quit();
        }
        speakTextHelper.shutdown();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The speech helper is created here, before any view exists, so onViewCreated and the
        // listeners can use it.
        speakTextHelper = new SpeakTextHelper(getContext(), null);
        if (getArguments() != null) {
            // The buckets are created whether or not JSON is present, so later callbacks can add
            // to them.
            String json = getArguments().getString("words");
            wordsN1 = new ArrayList<>();
            wordsN2 = new ArrayList<>();
            wordsN3 = new ArrayList<>();
            wordsN4 = new ArrayList<>();
            wordsN5 = new ArrayList<>();
            wordsN6 = new ArrayList<>();
            wordsUnKnown = new ArrayList<>();
            if (json != null) {
                // The TypeToken keeps the generic element type, so Gson builds WordReview objects
                // rather than maps.
                List<WordReview> words = new Gson().fromJson(json, new TypeToken<ArrayList<WordReview>>() {
                }.getType());
                if (words != null) {
                    for (WordReview word : words) {
                        // Levels 1 to 6 go to their own bucket. Any other value, such as 0 or 7,
                        // goes to the unknown bucket.
                        if (word.getLevel() == 6) {
                            wordsN6.add(word);
                        } else if (word.getLevel() == 5) {
                            wordsN5.add(word);
                        } else if (word.getLevel() == 4) {
                            wordsN4.add(word);
                        } else if (word.getLevel() == 3) {
                            wordsN3.add(word);
                        } else if (word.getLevel() == 2) {
                            wordsN2.add(word);
                        } else if (word.getLevel() == 1) {
                            wordsN1.add(word);
                        } else
                            wordsUnKnown.add(word);
                    }
                }
            } else {
                // Type and level are read only when no word list was passed.
                WORD_REVIEW_TYPE = getArguments().getString("WORD_REVIEW_TYPE");
                WORD_REVIEW_LEVEL = getArguments().getInt("WORD_REVIEW_LEVEL");
            }
        }
    }


    // Remember states: 0 = not rated, 1 = don't know, 2 = not sure, 3 = remembered
    private List<WordReview> sortWordByLevel() {
        // The work step given to sortAsync. A JSON array of levels in preferences sets the deck
        // order, and levels hidden in preferences are skipped. For example, an order of [3, 1]
        // with level 1 hidden yields only level-3 words. A null preference gives an empty deck.
        if (preferenceHelper.getSortLevelWordReview() == null)
            return new ArrayList<>();
        List<WordReview> words = new ArrayList<>();
        try {
            // If the stored order is malformed, the stack trace is printed and the words gathered
            // so far are kept.
            JSONArray jsonArray = new JSONArray(preferenceHelper.getSortLevelWordReview());
            for (int i = 0; i < jsonArray.length(); i++) {
                if (!preferenceHelper.isShowLevelWordReview(jsonArray.getInt(i)))
                    continue;
                switch (jsonArray.getInt(i)) {
                    case 1:
                        // Favorite mode adds the whole favorite bucket and skips the remember
                        // filter.
                        if (isFavorite) {
                            words.addAll(wordReviewsN1);
                            break;
                        }
                        for (WordReview word :
                                wordsN1) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            // Unrated words (0) are always kept. A rated word stays only if its
                            // matching preference is on; for example, a mark of 2 with getNotSure
                            // false is dropped.
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    case 2:
                        if (isFavorite) {
                            words.addAll(wordReviewsN2);
                            break;
                        }
                        for (WordReview word :
                                wordsN2) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    case 3:
                        if (isFavorite) {
                            words.addAll(wordReviewsN3);
                            break;
                        }
                        for (WordReview word :
                                wordsN3) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    case 4:
                        if (isFavorite) {
                            words.addAll(wordReviewsN4);
                            break;
                        }
                        for (WordReview word :
                                wordsN4) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    case 5:
                        if (isFavorite) {
                            words.addAll(wordReviewsN5);
                            break;
                        }
                        for (WordReview word :
                                wordsN5) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    case 6:
                        if (isFavorite) {
                            words.addAll(wordReviewsN6);
                            break;
                        }
                        for (WordReview word :
                                wordsN6) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;
                    // Any level number other than 1 to 6 selects the unknown bucket.
                    default:
                        if (isFavorite) {
                            words.addAll(wordReviewsUnKnow);
                            break;
                        }
                        for (WordReview word :
                                wordsUnKnown) {
                            int remember = WordReviewDB.getRemember(word.getWord());
                            if (remember == 0
                                    || (remember == 1 && preferenceHelper.getDontKnow())
                                    || (remember == 2 && preferenceHelper.getNotSure())
                                    || (remember == 3 && preferenceHelper.getRemember())
                            ) {
                                words.add(word);
                            }
                        }
                        break;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The empty placeholder is updated through executeToMain because this method runs as the
        // sortAsync work step.
        sortAsync.executeToMain(() -> {
            showEmptyPlaceHolder(words.isEmpty());
            return null;
        });
        return words;
    }

    @Override
    public void onSettingsEvent(EventMessage event) {
        super.onSettingsEvent(event);
        // Every settings event rebuilds the deck, but the result is applied only for the two sort
        // event types.
        sortAsync.execute(this::sortWordByLevel, listWord -> {
            if (event.getType() == EventType.SORT_WORD_REVIEW_LEVEL) {
                // Clears queued meaning lookups, whose positions refer to the old deck, then
                // restarts from the first card.
                if (mHandlerThreadWord != null)
                    mHandlerThreadWord.clearQueue();
                adapter.clear();
                adapter.addAll(listWord);
                adapter.notifyDataSetChanged();
                currentPosition = 0;
                resetStateBottomButtons();
                isFlip = false;
            } else if (event.getType() == EventType.SORT_WORD_REVIEW_RANDOM && adapter != null) {
                // Random sort shuffles the rebuilt deck and resets the position, but leaves the
                // bottom buttons unchanged.
                Collections.shuffle(listWord);
                if (mHandlerThreadWord != null)
                    mHandlerThreadWord.clearQueue();
                adapter.clear();
                adapter.addAll(listWord);
                adapter.notifyDataSetChanged();
                currentPosition = 0;
                isFlip = false;
            }
            return null;
        });
    }

    @Override
    public void onFavoriteEvent(FavoriteEvent event) {
        super.onFavoriteEvent(event);
        // Handles only flashcard favorite changes that name a word.
        if (event.getStateChange() == EventType.FAVORITE_FLASHCARD && event.getWord() != null) {
            if (adapter != null) {
                // Updates the flag in the adapter and, if a holder is bound for that position, on
                // the visible card.
                int position = adapter.setFavoriteByWord(event.getWord(), event.isFavorite());

                if (position < adapter.getCount() && position >= 0) {
                    WordsCardNewAdapter.WordCardViewHolder viewHolder = adapter.getHolder(position);
                    if (viewHolder != null) viewHolder.setFavoriteFor(event.getWord(), event.isFavorite());
                }
                // In favorite mode, the flag is also copied into the normal-mode buckets, so it
                // stays current after switching back.
                if (isFavorite)
                    setFavorite(event.getWord(), event.isFavorite());
            }
        }
    }

    @Override
    public void onActionFavorite(boolean isOnFavorite) {
        // isFavorite is set before the reload so that sortWordByLevel picks the correct buckets.
        // Queued meaning lookups are dropped because positions are about to change.
        this.isFavorite = isOnFavorite;
        WordsReviewActivity activity = (WordsReviewActivity) getActivity();
        if (mHandlerThreadWord != null)
            mHandlerThreadWord.clearQueue();
        if (isOnFavorite) {
            loadFavorite(activity.getIsOnFlashCard());
        } else {
            // Leaving favorite mode rebuilds the normal deck and speaks its first word when
            // auto-speak is on and the activity is on the flashcard view.
            sortAsync.execute(this::sortWordByLevel, listWord -> {
                if (adapter == null) return null;
                showEmptyPlaceHolder(false);
                adapter.clear();
                adapter.addAll(listWord);
                if (preferenceHelper.isAutoSpeakFlashCard() && listWord.size() > 0 && activity.getIsOnFlashCard())
                    speakTextHelper.speakText(listWord.get(0).getWord(), null);

                adapter.notifyDataSetChanged();
                resetStateBottomButtons();
                return null;
            });
        }
        // Any running auto-play stops, and the listener is told it has completed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            if (autoPlayListener != null)
                autoPlayListener.onCompleted();

        }
        // The position resets at once, before the new deck from the asynchronous rebuild arrives.
        currentPosition = 0;
        isFlip = false;
        if (speakTextHelper != null)
            speakTextHelper.setPlaying(false);
    }

    @Override
    public void onAutoSpeak() {
        // Auto-play needs at least one card.
        if (adapter != null && adapter.getCount() > 0) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            if (speakTextHelper != null)
                speakTextHelper.setPlaying(false);

            // Ticks every 3000 ms starting at once, on the timer thread; UI work is posted to the
            // activity. A tick on an unflipped card highlights it, flips it and speaks it. The
            // next tick, once speech has finished, swipes Left, which onCardSwiped stores as mark
            // 1. For example, t=0 flips card 0, t=3s swipes it, and t=6s flips card 1.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (isFlip) {
                        // The last card is never swiped, so auto-play stays on it.
                        if (speakTextHelper != null && !speakTextHelper.isPlaying() && currentPosition < adapter.getCount() - 1 && getActivity() != null) {
                            getActivity().runOnUiThread(() -> cardStackView.swipe(new Point(-2000, -1000), SwipeDirection.Left));

                        }
                    } else {
                        // Copies the position before posting to the UI thread, so the posted step
                        // checks the same index.
                        int pos = currentPosition;
                        if (speakTextHelper != null && getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (adapter != null && pos < adapter.getCount()) {
                                    WordReview wordReview = adapter.getItem(pos);
                                    if (wordReview == null) return;
                                    WordsCardNewAdapter.WordCardViewHolder viewHolder = adapter.getHolder(pos);
                                    if (viewHolder != null)
                                        viewHolder.highlightSelected();
                                    flipCard(adapter, currentPosition);
                                    String textSpeak = wordReview.getWord() != null ? wordReview.getWord() : "";
                                    speakTextHelper.speakText(textSpeak, null);
                                } else {
                                    // A position past the end shows a generic error toast instead
                                    // of speaking.
                                    Toast.makeText(getContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
            }, 0L, 3000L);
        }
    }

    @Override
    public void onPauseAutoSpeak() {
        // Cancels the timer but keeps the reference. onAutoSpeak cancels it again before replacing
        // it.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (speakTextHelper != null)
            speakTextHelper.setPlaying(false);

    }

    /**
     * Searches the buckets in the order N5, N4, N3, N2, N1, N6, unknown, and updates only the
     * first word that matches.
     */
    private void setFavorite(String word, boolean isFavorite) {
        for (WordReview wordReview : wordsN5) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsN4) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsN3) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsN2) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsN1) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsN6) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
        for (WordReview wordReview : wordsUnKnown) {
            if (wordReview.getWord().equals(word)) {
                wordReview.setFavorite(isFavorite);
                return;
            }
        }
    }

}
