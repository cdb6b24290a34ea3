/*
 * Screen that reviews a word set in two pager tabs: a word list at index 0 and flashcards at index
 * 1. onCreate reads the launch extras into data, WORD_REVIEW_TYPE, LEVEL_WORD and categoryId
 * before initUI builds the pager adapter from them, so the extras must be parsed first. The single
 * isAutoPlaying flag is shared by both tabs and kept in step by the play button, tab switches, the
 * current/favorite segment control and the fragment callbacks. Export sorts the list fragment's
 * words in the background, runs ExportWordsHelper behind a progress dialog and shares the
 * resulting text. Banner height changes shift the bottom margins of the tab bar, content and edit
 * button.
 */
package mobi.belmevex.easygerman.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import devlight.io.library.ntb.NavigationTabBar;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.WordAdapter;
import mobi.belmevex.easygerman.adapter.WordReviewPagerAdapter;
import mobi.belmevex.easygerman.base.BaseActivity;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.fragment.FlashcardSettingsBSDF;
import mobi.belmevex.easygerman.fragment.SortLevelWordBSDF;
import mobi.belmevex.easygerman.fragment.WordsFragment;
import mobi.belmevex.easygerman.google.admob.AdsBanner;
import mobi.belmevex.easygerman.google.admob.AdsHelper;
import mobi.belmevex.easygerman.google.admob.AdsInterval;
import mobi.belmevex.easygerman.google.admob.BannerEvent;
import mobi.belmevex.easygerman.listener.ExportCallBack;
import mobi.belmevex.easygerman.listener.IntegerCallback;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.other.MainTabItem;
import mobi.belmevex.easygerman.util.Converter;
import event.EventType;
import event.EventMessage;
import mobi.belmevex.easygerman.util.helper.NormalAsyncHelper;
import mobi.belmevex.easygerman.util.ui.AlertHelper;
import mobi.belmevex.easygerman.util.app.AnimationHelperKT;
import mobi.belmevex.easygerman.util.ui.TapTargetHelper;
import mobi.belmevex.easygerman.util.word.ExportWordsHelper;
import mobi.belmevex.easygerman.view.progressdialog.MyProgressDialog;

/**
 * Receives banner height and ads events, segment control changes, and auto-play and button
 * visibility callbacks from the review fragments.
 */
public class WordsReviewActivity extends BaseActivity implements BannerEvent, RadioGroup.OnCheckedChangeListener, WordsFragment.AutoPlayListener {

    @BindView(R.id.adView) LinearLayout containerAdView;
    @BindView(R.id.ntb_horizontal) NavigationTabBar navTabBar;
    @BindView(R.id.vp_horizontal_ntb) ViewPager viewPager;
    @BindView(R.id.fab) ImageButton fabAutoPlay;
    @BindView(R.id.fab_setting) ImageView fabSettings;
    @BindView(R.id.btn_edit) ImageButton editButton;
    @BindView(R.id.segment_control) SegmentedGroup segmentControl;
    @BindView(R.id.layout_content) FrameLayout layoutContent;
    @BindView(R.id.layout_review) RelativeLayout layout_review;
    @BindView(R.id.tool_bar) Toolbar toolbar;
    @BindView(R.id.progress_bar_export) ProgressBar progress_bar_export;
    @BindString(R.string.alert_tip_toturial_card) String tutorial_card;

    private WordReviewPagerAdapter adapter;
    /**
     * JSON word payload handed to the pager adapter: the "words" extra as given, or category
     * entries serialized with Gson; stays null when there are no extras.
     */
    private String data;
    /**
     * Keeps "default" when a "words" extra is present; otherwise it is replaced by the extra,
     * which may be null.
     */
    private String WORD_REVIEW_TYPE = "default";
    private int LEVEL_WORD = 1;
    private MenuItem item_export;
    private TextView exportTv, sortTv;
    /**
     * One flag for both tabs. The play button toggles it, leaving a tab while playing clears it,
     * and onCompleted and segment changes reset it to false.
     */
    private boolean isAutoPlaying = false;
    /**
     * Set by onShowHideFloatButton; tab selection reads it to decide whether to show the play
     * button again.
     */
    private boolean isEmpty = false;
    /**
     * Index of the last handled tab, so pause and tip logic runs only on a real tab change and not
     * on a reselect.
     */
    private int lastPagerSelected = 0;
    /**
     * Stays 0 unless the activity was opened with a category and no "words" or type extra; a
     * positive value enables the edit button.
     */
    private int categoryId = 0;
    private boolean isFavorite = false;
    private AdsInterval adsInterval;
    private Boolean isOnFlashCard = false;
    private MyProgressDialog myProgressDialog;
    /**
     * Created only after initUI, so actionExport returns early until onCreate has finished.
     */
    private NormalAsyncHelper sortSync;
    /**
     * Last bottom offset applied; updateContentViewWithBanner skips relayout when the height is
     * unchanged.
     */
    int bannerHeight = 0;

    private final VoidCallback onPreExecute = this::showLoading;
    /**
     * Runs when the export finishes: non-empty text opens a share chooser, while a null or empty
     * result shows the no-connection toast.
     */
    private final ExportCallBack onPostExecute = (s) -> {
        hideLoading();
        if(s != null && !s.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
            intent.putExtra(Intent.EXTRA_TEXT, s);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        }
        else {
            Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Progress updates are dropped unless the dialog is showing, for example after hideLoading has
     * already dismissed it.
     */
    private final IntegerCallback progressCallback = (progress) -> {
        if(myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.updateProgress(progress);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words_review);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views must be bound before intentLevelWords, which may show editButton, and before
        // initUI, which configures the bound views.
        ButterKnife.bind(this);
        // Runs before initUI because setupViewPager passes data, WORD_REVIEW_TYPE and LEVEL_WORD
        // to the adapter.
        intentLevelWords();
        initUI();
        adsBanner = new AdsBanner(this, getLifecycle());
        adsBanner.createBanner(containerAdView, false);
        adsInterval = new AdsInterval(this);
        // Interval ads are requested here at creation and again in onDestroy.
        adsInterval.showIntervalAds();

        sortSync = new NormalAsyncHelper(this);

        showTipWordReview();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items get a badge layout as their action view. Taps on a custom action view are not
        // routed to onOptionsItemSelected, so the view, its icon and its badge text each forward
        // the click by hand. The badge text starts hidden.
        getMenuInflater().inflate(R.menu.review_menu, menu);
        item_export = menu.findItem(R.id.item_export);
        item_export.setActionView(R.layout.badge_menu_item);
        View v = item_export.getActionView();
        ImageView iv = v.findViewById(R.id.ic_badge);
        iv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.export, null));
        exportTv = v.findViewById(R.id.notifcation_item_menu_textview);
        exportTv.setVisibility(View.GONE);

        v.setOnClickListener(view -> onOptionsItemSelected(item_export));
        exportTv.setOnClickListener(view -> onOptionsItemSelected(item_export));
        iv.setOnClickListener(view -> onOptionsItemSelected(item_export));

        MenuItem item_sort = menu.findItem(R.id.item_sort);
        item_sort.setActionView(R.layout.badge_menu_item);
        View v_sort = item_sort.getActionView();
        ImageView iv_sort = v_sort.findViewById(R.id.ic_badge);
        iv_sort.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_sort, null));
        sortTv = v_sort.findViewById(R.id.notifcation_item_menu_textview);
        sortTv.setVisibility(View.GONE);

        v_sort.setOnClickListener(view -> onOptionsItemSelected(item_sort));
        sortTv.setOnClickListener(view -> onOptionsItemSelected(item_sort));
        iv_sort.setOnClickListener(view -> onOptionsItemSelected(item_sort));

        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opening an action hides its badge first; the null checks cover a selection made
            // before the menu was built.
            case R.id.item_sort:
                if(sortTv != null)
                    sortTv.setVisibility(View.GONE);
                showBottomSheetDFSort();
                return true;

            case R.id.item_export:
                if(exportTv != null)
                    exportTv.setVisibility(View.GONE);
                actionExport();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sorting by level runs through sortSync, and the second lambda handles the result. Each
     * branch returns null because the callback must return a value.
     */
    private void actionExport() {
        if(sortSync == null || adapter == null || adapter.getWordsFragment() == null)
            return;

        sortSync.execute(
                () -> adapter.getWordsFragment().sortWordByLevel(),
                (result) -> {
                    if(adapter == null || adapter.getWordsFragment() == null || result == null) {
                        Toast.makeText(this, getString(R.string.something_wrong),
                                Toast.LENGTH_SHORT).show();
                        return null;
                    }

                    // Favorites mode with no saved favorites stops here with a toast instead of
                    // exporting.
                    if(isFavorite && WordReviewDB.isEmptyFavorite()) {
                        Toast.makeText(this, R.string.empty_favorite_word,
                                Toast.LENGTH_SHORT).show();
                        return null;
                    }

                    List listWordEntry;
                    // In favorites mode the sorted result is not passed on; an empty list goes
                    // with isFavorite=true. In current mode the level-sorted words are exported.
                    if(isFavorite) {
                        listWordEntry = new ArrayList<>();
                    }
                    else {
                        listWordEntry = result;
                    }

                    // The thread pool executor lets this task run alongside other AsyncTasks
                    // instead of waiting in the default serial queue. The list is wrapped in an
                    // array for the varargs parameter.
                    new ExportWordsHelper(isFavorite, this, onPreExecute, onPostExecute, progressCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[]{listWordEntry});
                    return null;
                }
        );
    }

    private void changeFABIcon(int resId) {
        fabAutoPlay.setImageResource(resId);
    }

    private void initUI() {

        // Runs first so the theme is applied before the toolbar and pager are set up.
        setupTheme();

        fabSettings.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The default segment is checked before the listener is attached, so onCheckedChanged does
        // not fire for the initial state.
        segmentControl.check(R.id.btn_current);

        segmentControl.setOnCheckedChangeListener(this);

        setupViewPager();

    }


    /**
     * Picks the word source from the extras. If "words" is present, it is used and the type stays
     * "default" with level 1. Otherwise the type and level are read. If the type is missing, e.g.
     * extras {categoryId=5}, the category's entries are serialized to JSON and the edit button is
     * shown. With no extras at all, data stays null.
     */
    private void intentLevelWords(){
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            data = extras.getString("words", null);
            if(data == null) {
                WORD_REVIEW_TYPE = extras.getString("WORD_REVIEW_TYPE");
                LEVEL_WORD = extras.getInt("WORD_REVIEW_LEVEL", 1);
                if (WORD_REVIEW_TYPE == null){
                    categoryId = extras.getInt("categoryId");
                    data = new Gson().toJson(WordReviewDB.getEntryWords(categoryId));
                    if(categoryId > 0 && data != null) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Tab order here fixes the indexes used elsewhere: 0 is the vocabulary list and 1 is the
     * flashcards.
     */
    private void setupViewPager() {
        ArrayList<MainTabItem> tabData = new ArrayList<>();
        tabData.add(new MainTabItem(getString(R.string.vocabulary), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_playlist_filled, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_playlist_filled, null)));
        tabData.add(new MainTabItem(getString(R.string.flashcard), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_flashcards, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_flashcards, null)));
        adapter = new WordReviewPagerAdapter(getSupportFragmentManager(), data, WORD_REVIEW_TYPE, LEVEL_WORD, tabData);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both pages' fragments alive, so either tab's fragment
        // can be reached while the other is displayed.
        viewPager.setOffscreenPageLimit(2);

        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        int nonSelectItem = getResources().getColor(R.color.colorPrimaryIcon);
        for(MainTabItem item : tabData) {
            models.add(
                    new NavigationTabBar.Model.Builder(
                        item.getIcon(),
                            nonSelectItem)
                            .selectedIcon(item.getIconSelected())
                            .title(item.getName())
                            .build()
            );
        }

        navTabBar.setModels(models);
        // The bar starts on tab 0, and registering it as a page listener keeps it in step with
        // swipes.
        navTabBar.setViewPager(viewPager, 0);
        viewPager.addOnPageChangeListener(navTabBar);
        navTabBar.setOnTabBarSelectedIndexListener(new NavigationTabBar.OnTabBarSelectedIndexListener() {
            @Override
            public void onStartTabSelected(final NavigationTabBar.Model model, final int index) {
            }

            @Override
            public void onEndTabSelected(final NavigationTabBar.Model model, final int index) {

                model.hideBadge();

                // On the flashcard tab the settings button appears, and the current card is spoken
                // right away when the auto-speak preference is on.
                if(index == 1) {
                    fabSettings.setVisibility(View.VISIBLE);
                    isOnFlashCard = true;
                    if(adapter != null && adapter.getFlashcardFragment() != null
                            && adapter.getCount() > 0
                            && preferenceHelper.isAutoSpeakFlashCard()) {
                        adapter.getFlashcardFragment().speakCurrentFlashCard();
                    }
                }
                else {
                    isOnFlashCard = false;
                    fabSettings.setVisibility(View.GONE);
                }

                if(fabAutoPlay != null) {

                    // The play button is only made visible here, never hidden; a list reported
                    // empty leaves its visibility unchanged.
                    if(!isEmpty) {
                        fabAutoPlay.setVisibility(View.VISIBLE);
                    }
                }
                // Example: auto-play running on the list, user picks tab 1. The words fragment is
                // paused, the icon becomes play and isAutoPlaying becomes false. The flashcard tip
                // is considered on any move away from tab 0.
                if (lastPagerSelected != index) {
                    if(index != 0) {
                        showTipFlashCard();
                    }
                    // Stop auto play on the page that was left
                    if (adapter != null && isAutoPlaying) {
                        if (index != 0) {
                            if (adapter.getWordsFragment() != null)
                                adapter.getWordsFragment().onPauseAutoSpeak();
                        } else {
                            if (adapter.getFlashcardFragment() != null)
                                adapter.getFlashcardFragment().onPauseAutoSpeak();
                        }
                        // Inside this branch isAutoPlaying is true, so the icon is always the play
                        // icon and the flag always ends false.
                        changeFABIcon(isAutoPlaying ? R.drawable.ic_play_filled : R.drawable.ic_pause_filled);
                        isAutoPlaying = !isAutoPlaying;
                    }
                    lastPagerSelected = index;
                }
                // For category screens the edit button appears only on the list tab.
                if(categoryId > 0 && data != null)
                    editButton.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            }
        });


    }

    @OnClick({R.id.fab, R.id.fab_setting, R.id.btn_edit})
    void onClick(View view) {
        // The play button's icon is picked from the state before the toggle, so playing shows play
        // and paused shows pause. The click goes to the fragment of the current page. The flag
        // flips even when that fragment is null, and the tracked value is the new state.
        switch (view.getId()) {
            case R.id.fab:
                if(adapter != null) {
                    changeFABIcon(isAutoPlaying ? R.drawable.ic_play_filled : R.drawable.ic_pause_filled);
                    if(viewPager.getCurrentItem() == 0) {
                        if(adapter.getWordsFragment() != null) {
                            if(isAutoPlaying)
                                adapter.getWordsFragment().onPauseAutoSpeak();
                            else
                                adapter.getWordsFragment().onAutoSpeak();
                        }
                    }
                    else {
                        if(adapter.getFlashcardFragment() != null) {
                            if(isAutoPlaying)
                                adapter.getFlashcardFragment().onPauseAutoSpeak();
                            else
                                adapter.getFlashcardFragment().onAutoSpeak();
                        }
                    }
                    isAutoPlaying =! isAutoPlaying;

                    //track
                    trackerEvent("review_word", "auto_play", String.valueOf(isAutoPlaying));
                }

                break;

            case R.id.fab_setting:
                // The settings sheet opens after the button's scale animation finishes.
                AnimationHelperKT.scaleAnimation(view, () -> {
                    FlashcardSettingsBSDF mBSDialog = FlashcardSettingsBSDF.newInstance();
                    mBSDialog.show(getSupportFragmentManager(), mBSDialog.getTag());
                }, 0.94f);

                break;

            case R.id.btn_edit:
                // Editing applies to the list fragment's adapter, scoped to the current
                // categoryId; it does nothing if either is not yet available.
                AnimationHelperKT.scaleAnimation(editButton, () -> {
                    if(adapter == null || adapter.getWordsFragment() == null)
                        return;

                    WordAdapter wordAdapter = adapter.getWordsFragment().getAdapter();
                    if(wordAdapter == null)
                        return;

                    wordAdapter.toggleEditing(categoryId);
                }, 0.94f);
                break;
        }
    }


    @Override
    public void onCompleted() {
        changeFABIcon(R.drawable.ic_play_filled);
        isAutoPlaying = false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(adapter != null) {
            if(fabAutoPlay != null)
                fabAutoPlay.setVisibility(View.VISIBLE);

            switch (checkedId) {
                case R.id.btn_current:
                    isFavorite = false;
                    if (adapter.getFlashcardFragment() != null)
                        adapter.getFlashcardFragment().onActionFavorite(false);
                    if (adapter.getWordsFragment() != null)
                        adapter.getWordsFragment().onActionFavorite(false);
                    break;
                case R.id.btn_favorite:
                    isFavorite = true;
                    if (adapter.getFlashcardFragment() != null)
                        adapter.getFlashcardFragment().onActionFavorite(true);
                    if (adapter.getWordsFragment() != null)
                        adapter.getWordsFragment().onActionFavorite(true);
                    break;

            }

            if (isAutoPlaying) {
                if(fabAutoPlay != null) {
                    changeFABIcon(R.drawable.ic_play_filled);
                    isAutoPlaying = false;
                }
            }
        }
    }

    /**
     * A new sort sheet is created on every tap.
     */
    private void showBottomSheetDFSort() {
        SortLevelWordBSDF mBSDialog = new SortLevelWordBSDF();
        mBSDialog.show(getSupportFragmentManager(), mBSDialog.getTag());
    }

    /**
     * Shown only while the stored tip counter is 0; the dismiss callback sets it to 1 so the tip
     * appears once.
     */
    private void showTipFlashCard() {
        if(preferenceHelper.getTipTutorialCard() == 0) {
            AlertHelper.showTipAlert(this, R.drawable.ic_tip, "FlashCard", tutorial_card, ()-> preferenceHelper.setTipTutorialCard(1));
        }
    }

    /**
     * Accepting starts a tap-target tour over the toolbar and tab bar. Either answer marks the tip
     * as shown.
     */
    private void showTipWordReview() {
        if(!preferenceHelper.showedTipWordReview()) {
            AlertHelper.showYesNoAlert(this, R.drawable.ic_tip, getString(R.string.tip_word_review_title), getString(R.string.tip_word_review_desc),
                    ()-> {
                        new TapTargetHelper().createTipWordReview(this, toolbar, navTabBar);
                        preferenceHelper.setShowedTipWordReview(true);
                    },
                    ()-> {
                        preferenceHelper.setShowedTipWordReview(true);
                    }
            );
        }
    }

    @Override
    public void updateContentViewWithBanner(int px) {
        if(bannerHeight == px)
            return;

        bannerHeight = px;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navTabBar.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, px);
        navTabBar.setLayoutParams(layoutParams);

        CoordinatorLayout.LayoutParams layoutContentParams = (CoordinatorLayout.LayoutParams) layoutContent.getLayoutParams();
        layoutContentParams.setMargins(0, 0, 0, px + Converter.Companion.dp2px(60f, getApplicationContext()));
        layoutContent.setLayoutParams(layoutContentParams);

        CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) editButton.getLayoutParams();
        fabParams.setMargins(0, 0, 0, px + Converter.Companion.dp2px(26f, this));
        editButton.setLayoutParams(fabParams);

    }

    @Override
    public void onAdsmobEvent(AdsHelper adsHelper) {
        super.onAdsmobEvent(adsHelper);
        // When ads are removed, the banner container is hidden and all offsets reset to zero. If
        // no height was ever applied, the call returns early because bannerHeight is already 0.
        if(adsHelper.getState() == AdsHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void onSettingsEvent(EventMessage settingsHelper){
        super.onSettingsEvent(settingsHelper);

        // Night mode and language changes rebuild the activity so resources and theme reload.
        if(settingsHelper.getType() == EventType.NIGHT_MODE
                || settingsHelper.getType() == EventType.CHANGED_LANGUAGE) {
            resetActivity();
        }
    }

    @Override
    protected void onDestroy() {

        // Runs before super.onDestroy so the interval ad is requested while the activity still
        // exists.
        if (adsInterval != null) {
            adsInterval.showIntervalAds();
        }
        super.onDestroy();
    }

    /**
     * Public read access to the current tab state and the shared auto-play flag.
     */
    public Boolean getIsOnFlashCard() {
        return isOnFlashCard;
    }

    public Boolean getStateAutoPlaying() { return isAutoPlaying; }

    @Override
    public void setupTheme() {
        super.setupTheme();

        // The tab bar and review layout colors are set after the base theme so they override it.
        navTabBar.setBgColor(getResources().getColor(R.color.colorPrimary));
        layout_review.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void onShowHideFloatButton(boolean showWordsList, boolean isEmpty) {
        this.isEmpty = isEmpty;
        if(fabAutoPlay != null) {
            fabAutoPlay.setVisibility(showWordsList ? View.VISIBLE : View.GONE);
        }
    }

    void showLoading() {
        // Any earlier dialog is dismissed first, so at most one is showing; it cannot be cancelled
        // by the user.
        hideLoading();
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setCancelable(false);
        myProgressDialog.show();
    }

    void hideLoading() {
        // The reference is cleared only when the dialog was showing; a dialog that is not showing
        // stays referenced.
        if(myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }

}
