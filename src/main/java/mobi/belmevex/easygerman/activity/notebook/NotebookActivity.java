/*
 * Shows the notebook's word categories in a list and, when opened with a word passed as JSON, lets
 * the user add that word to the Favorite entry or to a category. Categories are read from
 * WordReviewDao on a background AsyncTask at each resume and shown through a freshly built
 * CategoryAdapter, whose click, delete and rename callbacks all route back into this activity.
 * Each change is written to the local database first; for logged-in or premium users the same
 * change is then sent through WordViewModel, whose LiveData results are written back into the
 * database and the list. Sync runs as a WorkManager job, and onCreate must bind views before
 * loading the intent word and create the view model before observing it.
 */
package mobi.belmevex.easygerman.activity.notebook;

import ui.category.CategoryAdapter;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import app.analytics.PremiumFeature;

import mobi.belmevex.easygerman.base.BaseActivity;


import app.dialog.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import event.EventMessage;
import event.EventType;
import event.FavoriteEvent;

import app.ui.insets.WindowInsetsHelper;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.ItemClickListener;

import state.ResultState;

import rewards.RewardMissions;
import rewards.RewardQuestManager;

import drawable.DrawableUtils;
import app.goethe.Logger2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.MainActivity;
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity;
import mobi.belmevex.easygerman.database.WordReviewDao;
import mobi.belmevex.easygerman.fragment.EdittextDF;
import mobi.belmevex.easygerman.google.admob.AdsBanner;
import mobi.belmevex.easygerman.google.admob.AdsHelper;
import mobi.belmevex.easygerman.model.sync.category.AddCategoryResponse;
import mobi.belmevex.easygerman.model.sync.category.UpdateCategory;
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordRequest;
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordResponse;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.model.word.CategoryItem;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.sync.SyncNoteWorker;
import mobi.belmevex.easygerman.viewmodel.WordViewModel;

@SuppressLint("NonConstantResourceId")
public class NotebookActivity extends BaseActivity implements EdittextDF.NoteUpdateListener {
    @BindView(R.id.ll_container_ad)
    LinearLayout containerAdView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.place_holder)
    RelativeLayout placeHolder;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTextView;
    @BindView(R.id.place_holder_imv)
    ImageView placeHolderImageView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.v_sync)
    LinearLayoutCompat layoutSync;
    @BindView(R.id.tv_last_sync)
    AppCompatTextView tvLastSync;
    @BindView(R.id.btn_sync)
    AppCompatImageView btnSync;
    @BindColor(R.color.default_night)
    int colorTextDefaultNight;
    @BindColor(R.color.default_text_color)
    int colorTextDefault;
    /**
     * Indefinite snackbar built on each sync click and handed to SyncNoteWorker together with the
     * request, so the worker receives the message view along with the work.
     */
    Snackbar snackbar = null;
    /**
     * Single-thread executor owned by this activity; onDestroy shuts it down if it is still
     * running.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until the first LoadCategoriesTask finishes or createCategory builds a list, which is
     * why most callers check it before use.
     */
    private CategoryAdapter wordAdapter;
    /**
     * Word handed in through the intent; null means the screen only browses categories, non-null
     * means each row click adds or removes this word.
     */
    private WordReviewItem selectedWord;
    private WordViewModel viewModel;
    private MenuItem favoriteMenuItem;

    /**
     * One listener serves both modes: with no selected word a click opens WordsActivity, with a
     * selected word a click changes that word's membership. Position -1 is the Favorite entry and
     * any other position is looked up as a category in the adapter.
     */
    private final ItemClickListener itemClickListener = new ItemClickListener() {
        private void deleteWordRemote(int id) {
            // Word removals are sent to the server through the same helper, which calls
            // viewModel.deleteWord with the given server id.
            deleteRemoteCategory(id);
        }

        private void addFavoriteRemote(int serverFavourite, WordReviewItem wordReviewItem) {
            // Sends the Favorite server id with the type "Favorite"; the request is built from
            // selectedWord.
            addWordRemote(serverFavourite, "Favorite", selectedWord);
        }

        private void addWordToCategoryRemote(CategoryItem currentCategory, WordReviewItem wordReviewItem) {
            // Uses the category's server id and its name as the request type, so the server files
            // the word under that category.
            addWordRemote(currentCategory.getIdFromServer(), currentCategory.getName(), wordReviewItem);
        }

        private void undoRemoteWordDelete(int id) {
            // Passes the id straight to deleteRemoteCategory, which issues a word delete on the
            // server.
            deleteRemoteCategory(id);
        }


        @Override
        public void onItemClick(final int position) {
            // Position -1 passes this bound check because it is below any item count; a missing
            // adapter means no list is shown yet, so the click is dropped.
            if (wordAdapter == null || position >= wordAdapter.getItemCount()) return;
            CategoryItem currentCategory;
            Intent intent;
            Bundle bundle;

            // Favorites row
            if (position == -1) {
                // Browse mode: opens the favourites word list, marked as coming from the notebook.
                if (selectedWord == null) {
                    intent = new Intent(NotebookActivity.this, WordsActivity.class);
                    bundle = new Bundle();
                    bundle.putString("WORD_REVIEW_TYPE", "TYPE_FAVORITE");
                    bundle.putBoolean("IS_FROM_NOTE", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // 1. Get current favorite status to determine action
                    boolean isFavorite = wordAdapter.isCurrentWordReviewed();
                    // The adapter's current reviewed state decides the direction, e.g. a word
                    // already marked favourite gives isFavorite true, so target becomes false and
                    // the branch below removes it.
                    boolean targetFavoriteStatus = !isFavorite; // Toggle

                    // 2. Validate length
                    boolean not_valid = isTextTooLong(selectedWord.getWord());
                    // Words over 155 characters are refused here, and isTextTooLong has already
                    // shown the toast.
                    if (!not_valid) {
                        selectedWord.setFavorite(targetFavoriteStatus);
                        // The word object carries the new state and a dirty flag of 1 before
                        // either storage call below receives it.
                        selectedWord.setDirty(1);

                        // Read before the toggle so the add callback has the Favorite category's
                        // server id; addWordRemote returns early when this id is 0.
                        int serverFavourite = WordReviewDao.getFavoriteCategoryServerId();

                        if (preferenceHelper != null && preferenceHelper.isLoggedIn()) {
                            // Logged-in path: the DAO gets two callbacks, one that deletes the
                            // word on the server by id and one that uploads it to the Favorite
                            // category.
                            boolean success = WordReviewDao.toggleFavoriteWord(
                                    selectedWord,
                                    id -> deleteWordRemote(id),
                                    wordReviewItem -> addFavoriteRemote(serverFavourite, wordReviewItem)
                            );

                            if (success) {
                                if (!isFavorite) {
                                    // --- ADD ACTION ---
                                    uploadCategoriesToServer();
                                    // Category id 0 is used for the Favorite entry in the
                                    // adapter's review marks, in both the add and remove branches.
                                    wordAdapter.addCurrentWordToReviews(0);
                                    // Snackbar offers an Edit action that opens EdittextDF for
                                    // this word.
                                    showFavoriteSnackbar(selectedWord, true);
                                } else {
                                    // --- REMOVE ACTION ---
                                    wordAdapter.removeCurrentWordFromReviews(0);
                                    Toast.makeText(NotebookActivity.this, R.string.remove_to_notebook, Toast.LENGTH_SHORT).show();
                                }

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("isFavorite", targetFavoriteStatus);
                                // Result code 765 with an isFavorite extra tells the caller the
                                // final favourite state; it is set on each successful toggle, so
                                // the last toggle wins.
                                setResult(765, resultIntent);
                            } else {
                                Toast.makeText(NotebookActivity.this, R.string.error_sorry, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // --- UPDATE LOCAL DB ---
                            boolean success = WordReviewDao.setWordFavorite(selectedWord, targetFavoriteStatus);

                            if (success) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(
                                        new FavoriteEvent(EventType.FAVORITE_FLASHCARD, selectedWord.getWord(), targetFavoriteStatus));
                                // Set again after the write, with the same target value as before.
                                selectedWord.setFavorite(targetFavoriteStatus);
                                if (!isFavorite) {
                                    // --- ADD ACTION ---
                                    uploadCategoriesToServer();
                                    wordAdapter.addCurrentWordToReviews(0);
                                    showFavoriteSnackbar(selectedWord, true);
                                } else {
                                    // --- REMOVE ACTION ---
                                    wordAdapter.removeCurrentWordFromReviews(0);
                                    Toast.makeText(NotebookActivity.this, R.string.remove_to_notebook, Toast.LENGTH_SHORT).show();
                                }

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("isFavorite", targetFavoriteStatus);
                                setResult(765, resultIntent);
                            } else {
                                Toast.makeText(NotebookActivity.this, R.string.error_sorry, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
            // Other Category Items
            else {
                // Category rows are looked up by adapter position; a null result means nothing
                // happens in either mode.
                currentCategory = wordAdapter.getCategoryAt(position);

                if (selectedWord == null) {
                    // No word selected - just open category
                    intent = new Intent(NotebookActivity.this, WordsActivity.class);
                    bundle = new Bundle();
                    if (currentCategory != null) 
                    {
                        bundle.putInt("ID_CATEGORY", currentCategory.getId());
                        bundle.putString("WORD_REVIEW_TYPE", "TYPE_CATEGORY");
                        bundle.putBoolean("IS_FROM_NOTE", true);



                        String titleNoteBook = currentCategory.getName();
                        // Server ids of 0 and -1 are both left out of the bundle, so WordsActivity
                        // only receives ID_CATEGORY_SERVER for a category that has a real server
                        // id.
                        int idCategoryServer = currentCategory.getIdFromServer();

                        if (titleNoteBook != null && !titleNoteBook.isEmpty()) {
                            bundle.putString("TITLE_NOTEBOOK", titleNoteBook);
                        }

                        if (idCategoryServer != 0 && idCategoryServer != -1) {
                            bundle.putInt("ID_CATEGORY_SERVER", idCategoryServer);
                        }

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } 
                else 
                {
                    // Word selected - toggle add/remove from category
                    boolean not_valid = isTextTooLong(selectedWord.getWord());

                    // A category must exist and the word must be short enough before anything is
                    // written.
                    if (!not_valid && currentCategory != null) 
                    {
                        boolean success;

                        if (preferenceHelper != null && preferenceHelper.isLoggedIn()) 
                        {
                            // Logged in: the DAO toggles membership, with callbacks that upload
                            // the word to this category or delete it on the server by id. Logged
                            // out: the word is only added locally.
                            success = WordReviewDao.toggleWordInCategory(
                                    currentCategory,
                                    selectedWord,
                                    wordReviewItem -> addWordToCategoryRemote(currentCategory, wordReviewItem),
                                    id -> undoRemoteWordDelete(id)
                            );
                        } 
                        else 
                        {
                            success = WordReviewDao.addWordToCategory(currentCategory, selectedWord);
                        }

                        // A true result is handled as an add: the mission is reported, the adapter
                        // marks the category and the edit snackbar appears. A false result is
                        // handled as the word leaving the category: the adapter mark is removed
                        // and a formatted toast names the word and category.
                        if (success) 
                        {
                            uploadCategoriesToServer();
                            wordAdapter.addCurrentWordToReviews(currentCategory.getId());
                            showFavoriteSnackbar(selectedWord, false);
                        } 
                        else 
                        {
                            wordAdapter.removeCurrentWordFromReviews(currentCategory.getId());
                            String toggleFormatter = getString(R.string.words_toggled_to_category);
                            // The format string receives the word first and the category name
                            // second.
                            String messageToggle = String.format(toggleFormatter, selectedWord.getWord(), currentCategory.getName());
                            Toast.makeText(NotebookActivity.this, messageToggle, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    };

    /**
     * Fetches the server's "Favorite" words through the view model; the result arrives in
     * onCategoryResult via the words LiveData. It needs a view model, a logged-in user and a
     * remember token.
     */
    private void syncFavorites() {
        if (viewModel == null) return;
        if (preferenceHelper == null || !preferenceHelper.isLoggedIn()) return;
        User user = preferenceHelper.getUser();
        if (user == null) return;
        String type = "Favorite";
        String token = user.getRememberToken();
        if (token == null) return;
        viewModel.fetchWords(token, type);
    }

    /**
     * Fetches one category type from the server, but only for premium users with a token; other
     * users get no fetch and no result in onCategoryResult.
     */
    private void syncCategory(String type) {

        if (preferenceHelper == null) return;
        User user = preferenceHelper.getUser();

        if (user == null) return;

        boolean isPremium = user.isUserPremium();
        String token;

        token = user.getRememberToken();

        if (isPremium && token != null && viewModel != null) {
            viewModel.fetchWords(token, type);
        }
    }

    /**
     * Uploads one word to a server category. A server id of 0 means the category has no server
     * copy yet, so nothing is sent; the user must also be premium and have a token.
     */
    private void addWordRemote(int serverFavourite, String type, WordReviewItem wordReviewItem) {
        if (serverFavourite == 0) return;
        if (viewModel == null) return;
        if (preferenceHelper == null || !preferenceHelper.getUser().isUserPremium()) return;
        String token = preferenceHelper.getUser().getRememberToken();
        if (token == null) return;
        // The response comes back on the update LiveData and is handled by onWordAdded, which
        // stores the returned server id on the local word.
        AddSingleWordRequest addRequest = buildAddWordRequest(serverFavourite, type, wordReviewItem);
        viewModel.addWord(token, addRequest);
    }

    /**
     * Limit is inclusive: a 155-character word passes, a 156-character word shows the length toast
     * and returns true.
     */
    private boolean isTextTooLong(String text) {
        if (text.length() > 155) {
            Toast.makeText(NotebookActivity.this, getString(R.string.message_note_length), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Sends a word delete by server id; requires a premium user and a token, and is called for
     * both favourite and category removals.
     */
    private void deleteRemoteCategory(int serverFavourite) {
        if (preferenceHelper == null || !preferenceHelper.getUser().isUserPremium()) return;
        String token = preferenceHelper.getUser().getRememberToken();
        if (token == null) return;
        viewModel.deleteWord(
                token,
                serverFavourite
        );
    }

    private void setupSyncButton() {
        // With no stored user the sync button keeps no click listener, so tapping it does nothing.
        if (preferenceHelper == null || preferenceHelper.getUser() == null) return;
        btnSync.setOnClickListener((view) -> {
            onSyncClicked(view);
        });
    }

    /**
     * Maps the local word to the server request. The word's kind is sent in the image slot, one
     * field is always an empty string, and a word type of 0 or -1 is labelled "word" while any
     * other type, e.g. 2, is labelled "grammar".
     */
    private static @NonNull AddSingleWordRequest buildAddWordRequest(int serverFavourite, String type, WordReviewItem wordReviewItem) {
        String note = wordReviewItem.getNote();
        int isFavorite = wordReviewItem.isFavorite() ? 1 : 0;
        String genus = wordReviewItem.getGenus();
        String image = wordReviewItem.getKind();
        int level = wordReviewItem.getLevel();
        String mean = wordReviewItem.getMean();
        String word = wordReviewItem.getWord();
        String phonetic = wordReviewItem.getPhonetic();
        String plural = wordReviewItem.getPlural();
        int remember = wordReviewItem.getRemember();
        int typeWord = wordReviewItem.getType();
        String typeCurrentWord;

        if (typeWord == 0 || typeWord == -1) {
            typeCurrentWord = "word";
        } else {
            typeCurrentWord = "grammar";
        }

        return new AddSingleWordRequest(
                serverFavourite,
                type,
                note,
                isFavorite,
                genus,
                image,
                level,
                mean,
                word,
                phonetic,
                plural,
                "",
                remember,
                typeCurrentWord
        );
    }

    /**
     * Builds the adapter item for a category the server just returned. If a local category with
     * the same name exists its local id is reused, so the adapter row and the database row share
     * an id; the date is the current time in milliseconds while both timestamps come from the
     * server.
     */
    private static CategoryItem categoryFromResponse(AddCategoryResponse response) {
        CategoryItem category = new CategoryItem();
        CategoryItem categoryItem = WordReviewDao.findCategory(response.getName());
        if (categoryItem != null) {
            category.setId(categoryItem.getId());
        }
        category.setName(response.getName());
        category.setDate(System.currentTimeMillis());
        category.setDirty(0);
        category.setDeleted(0);
        if (response.getSyncTime() != null) {
            category.setSync_timestamp(response.getSyncTime());
        }
        // Unlike the sync timestamp, the update timestamp is set even when the server sent no sync
        // time.
        category.setUpdate_timestamp(response.getSyncTime());
        if (response.getId() != null) {
            category.setIdFromServer(response.getId());
        }
        return category;
    }

    private void loadWordFromIntent() {
        // Gson returns null for a null JSON string, so opening without the extra leaves
        // selectedWord null and the title falls back to the generic notebook label.
        final String jsonObject = getIntent().getStringExtra("wordReviewItem");
        final Gson gson = new Gson();
        selectedWord = gson.fromJson(jsonObject, WordReviewItem.class);
        final String title = selectedWord != null ? selectedWord.getWord() : getString(R.string.notebook);
        toolBarTitle.setText(title);
    }

    private void initViewModel() {
        if (viewModel == null) {
            // Created once; observeViewModel and every remote call depend on this being set.
            viewModel = WordViewModel.Companion.getInstance(this);
        }
    }

    /**
     * Only a SUCCEEDED state reaches the refresh; running, failed and cancelled states are
     * ignored, so the label and list stay as they were.
     */
    private void onSyncWorkInfo(WorkInfo workInfo) {
        if (workInfo == null) return;
        if (workInfo.getState() != WorkInfo.State.SUCCEEDED) return;
        updateLastSyncTime();
        // Reloading rebuilds the adapter from the database so rows written by the worker appear.
        new LoadCategoriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the progress snackbar, enqueues the sync job for the stored sync user id (0 as the
     * fallback) and observes the job so onSyncWorkInfo runs on each state change while this
     * activity is alive.
     */
    private void onSyncClicked(View view) {
        snackbar = Snackbar.make(coordinatorLayout, getString(R.string.msg_sync), Snackbar.LENGTH_INDEFINITE);
        User user = preferenceHelper.getUser();
        String token = user.getRememberToken();
        // Without a token nothing is enqueued, and the snackbar built above is never passed on.
        if (token == null) return;
        WorkManager workManager = WorkManager.getInstance(NotebookActivity.this);
        OneTimeWorkRequest request = SyncNoteWorker.Companion.startScheduleSync(this, preferenceHelper.getSyncUserId(0), snackbar, false);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, this::onSyncWorkInfo);
    }

    /**
     * Loads every category except Favorite off the main thread and then rebuilds the list on the
     * main thread. The Favorite entry is therefore not part of this list, and clicks on it arrive
     * as position -1.
     */
    private class LoadCategoriesTask extends AsyncTask<Void, Void, List<CategoryItem>> {

        @Override
        protected List<CategoryItem> doInBackground(Void... params) {
            return loadCategories(params);
        }

        private List<CategoryItem> loadCategories(Void... params) {
            return WordReviewDao.getCategoriesExcludingFavorite();
        }

        @Override
        protected void onPostExecute(List<CategoryItem> wordReviewItems) {
            applyCategories(wordReviewItems);
        }

        protected void applyCategories(List<CategoryItem> wordReviewItems) {
            // Kept here so onPostExecute's base call still runs before the adapter is rebuilt.
            super.onPostExecute(wordReviewItems);
            setupRecyclerView(wordReviewItems);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the placeholder with a loading icon and message while the query runs;
            // setupRecyclerView hides it again.
            showLoading(true);
            placeHolderTextView.setText(getString(R.string.error_loading));
            placeHolderImageView.setImageResource(R.drawable.ic_loading);
        }
    }

    /**
     * Kotlin Function1 target, so it must return Unit.INSTANCE; it opens the delete confirmation
     * for the category.
     */
    private Unit onCategoryDeleteRequested(CategoryItem category) {
        showDeleteCategoryDialog(category);
        return Unit.INSTANCE;
    }

    /**
     * Kotlin Function2 target; the TextView is the row title that the rename dialog updates on
     * success.
     */
    private Unit onCategoryRenameRequested(CategoryItem category, TextView title) {
        showRenameCategoryDialog(category, title);
        return Unit.INSTANCE;
    }

    /**
     * Given to the adapter; when it runs the empty-notebook placeholder replaces the list.
     */
    private final ActionCallback refreshCallback = () -> showPlaceholderEmpty();

    /**
     * Despite its name, this handler opens the delete dialog.
     */
    private final Function1<CategoryItem, Unit> categoryClickHandler = this::onCategoryDeleteRequested;

    /**
     * Despite its name, this handler opens the rename dialog for the row.
     */
    private final Function2<CategoryItem, TextView, Unit> categoryBinder = this::onCategoryRenameRequested;


    /**
     * Handles each words-LiveData result; only Success is acted on, so a failed or loading state
     * leaves the spinner as it is. A response named "Favorite" only refreshes the local Favorite
     * record and adds no row, because the list excludes Favorite.
     */
    private void onCategoryResult(ResultState result) {
        if (result instanceof ResultState.Success) {
            AddCategoryResponse response = (AddCategoryResponse) ((ResultState.Success) result).getResponse();
            if (response.getName() != null && response.getName().equals("Favorite")) {
                handleFavoriteResponse(response);
            } else {
                // The database is updated before the adapter item is built, so
                // categoryFromResponse can find the local row by name and reuse its id.
                WordReviewDao.applyCategoryResponse(response);
                CategoryItem category = categoryFromResponse(response);
                wordAdapter.addCategory(category);
            }
            showLoading(false);
        }
    }

    /**
     * Stores the server id returned for an uploaded word. A missing response, data or id, or an id
     * of 0, leaves the local word untouched.
     */
    private void onWordAdded(AddSingleWordResponse response) {
        if (response == null) return;
        AddSingleWordResponse.Data data = response.getData();
        if (data == null) return;
        Integer id = data.getId();
        if (id == null) return;
        int idServer = id;
        Logger2.log("hcl_id", "wordReviewItem category id: " + selectedWord.getServer_key_category());
        Logger2.log("hcl_id", "addSingleWordResponse: " + idServer);
        if (idServer == 0) return;
        // The local word is found by the name and local category the server echoes back, not by
        // selectedWord, so each response updates the word it belongs to.
        WordReviewItem wordLocal = WordReviewDao.getWordItem(response.getData().getName(), response.getData().getCategoryLocal());
        if (wordLocal != null) {
            wordLocal.setIdServer(String.valueOf(idServer));
            WordReviewDao.updateWordServerId(wordLocal);
        }
    }

    private void onSearchCleared(final Dialog dialog, View btnClear) {
        if (wordAdapter != null) {
            // An empty filter string is passed to clear any active search.
            wordAdapter.filter("");
        }
        dialog.dismiss();
    }

    private void onSearchConfirmed(final TextView editText, final Dialog dialog, View btnOk) {
        final String text_filter = editText.getText().toString();
        if (wordAdapter != null) {
            wordAdapter.filter(text_filter);
        }
        dialog.dismiss();
    }

    /**
     * Bound to swipe-to-refresh; each pull reloads from the database rather than from the server.
     */
    private void reloadData() {
        new LoadCategoriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onCreateFolderConfirmed(TextView editText, final Dialog dialog, View btnOk) {
        createCategory(editText, dialog);
    }

    /**
     * The local delete must succeed before the row is removed and the server is told; on failure
     * the list and the server stay unchanged.
     */
    private void onDeleteCategoryConfirmed(final CategoryItem category, final DialogInterface dialog, final int which) {
        final boolean ok = WordReviewDao.deleteCategory(category);
        if (ok) {
            if (wordAdapter != null) {
                wordAdapter.removeCategory(category);
            }
            if (preferenceHelper != null && preferenceHelper.isLoggedIn()) {
                // The server delete uses the category's server id, which deleteCategoryRemote
                // sends as it is, even for a category with no server copy.
                deleteCategoryRemote(category);
            }
            Toast.makeText(NotebookActivity.this, getString(R.string.delete_folder_ok), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NotebookActivity.this, getString(R.string.delete_folder_not_ok), Toast.LENGTH_SHORT).show();
        }
    }

    private void onRenameCategoryConfirmed(final TextView editText, final CategoryItem category, final TextView title, final Dialog dialog, View btnOk) {
        final String newName = editText.getText().toString();
        // An empty name shows an error toast and leaves the dialog open so the user can retry.
        if (newName != null && !newName.isEmpty()) {
            String oldCategory = category.getName();
            category.setName(newName);
            // The name is changed on the object first and the old name passed along, so the DAO
            // gets both the new value and the name to match on.
            final boolean ok = WordReviewDao.renameCategory(category, oldCategory);
            if (ok) {
                if (title != null) {
                    title.setText(newName);
                }
                if (wordAdapter != null) {
                    // The whole list is redrawn because other rows may depend on the renamed
                    // category.
                    wordAdapter.notifyDataSetChanged();
                }
                if (preferenceHelper != null && preferenceHelper.isLoggedIn()) {
                    renameCategoryRemote(category, newName);
                }
                Toast.makeText(NotebookActivity.this, getString(R.string.rename_folder_ok), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(NotebookActivity.this, getString(R.string.rename_folder_not_ok), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        } else {
            Toast.makeText(NotebookActivity.this, getString(R.string.error_sorry), Toast.LENGTH_SHORT).show();
        }
    }

    private void onSnackbarEdit(WordReviewItem currentCategory, View view) {
        this.showEditWordDialog(currentCategory);
    }

    /**
     * Calling showLoading(true) keeps the placeholder visible, then the spinner is stopped and the
     * empty message and icon replace the loading ones.
     */
    private void showPlaceholderEmpty() {
        showLoading(true);
        swipeContainer.setRefreshing(false);
        placeHolderTextView.setText(getString(R.string.notebook_empty));
        placeHolderImageView.setImageResource(R.drawable.ic_notebook);
    }

    /**
     * Saves the server's Favorite category locally, but only for a logged-in user and only when
     * the response carries a non-null, non-zero sync time and id.
     */
    private void handleFavoriteResponse(AddCategoryResponse response) {
        if (preferenceHelper == null || response.getSyncTime() == null || response.getId() == null || !preferenceHelper.isLoggedIn())
            return;

        final int serverTime = response.getSyncTime();
        final int serverId = response.getId();

        if (serverTime == 0 || serverId == 0) return;

        CategoryItem favorite = new CategoryItem();
        favorite.setName("Favorite");
        // The server sync time is used as the creation date here, whereas other categories store
        // the current time in milliseconds.
        favorite.setDate(serverTime);
        favorite.setDirty(0);
        favorite.setSync_timestamp(serverTime);
        favorite.setUpdate_timestamp(serverTime);
        favorite.setIdFromServer(serverId);
        WordReviewDao.saveCategory(favorite);
    }

    /**
     * Both observers are tied to this activity's lifecycle; if the view model is missing nothing
     * is observed and remote results are never applied.
     */
    private void observeViewModel() {
        if (viewModel == null) return;
        viewModel.getWordsLiveData().observe(NotebookActivity.this, result -> {
            onCategoryResult(result);
        });
        viewModel.getUpdateLiveData().observe(
                NotebookActivity.this, response -> {
                    onWordAdded(response);
                }
        );
    }

    /**
     * Requires a view model, a user and a token; the server id is sent without a check for 0.
     */
    private void deleteCategoryRemote(CategoryItem category) {
        if (viewModel == null) return;
        if (preferenceHelper == null || category == null) return;
        User user = preferenceHelper.getUser();
        if (user == null) return;
        String token = user.getRememberToken();
        if (token == null) return;
        viewModel.deleteCategory(
                token,
                category.getIdFromServer()
        );
    }

    /**
     * Reports one completed action for the notebook reward mission; the callback discards the
     * server response. createCategory calls this after a new folder is saved.
     */
    private void uploadWordsToServer() {
        if (preferenceHelper == null) return;
        String token = preferenceHelper.getUser().getRememberToken();
        String language = preferenceHelper.getCurrentLanguageCode();
        if (token == null || language == null) return;
        // A null mission from RewardMissions means there is nothing to report, so no request is
        // made.
        String eventEarned = RewardMissions.INSTANCE.getNotebookMission(preferenceHelper);
        if (eventEarned == null) return;
        RewardQuestManager.INSTANCE.reportAction(token, language, 1, eventEarned, response -> null);
    }

    /**
     * Reports one completed action for the vocabulary-package reward mission, called after a word
     * is added to Favorite or a category.
     */
    private void uploadCategoriesToServer() {
        if (preferenceHelper == null) return;
        String token = preferenceHelper.getUser().getRememberToken();
        String language = preferenceHelper.getCurrentLanguageCode();
        if (token == null || language == null) return;
        String eventEarned = RewardMissions.INSTANCE.getVocabPackageMission(preferenceHelper);
        if (eventEarned == null) return;
        RewardQuestManager.INSTANCE.reportAction(token, language, 1, eventEarned, response -> null);
    }

    /**
     * Reuses the generic input dialog layout as a search box; the message line is hidden and the
     * current filter is pre-filled so the user can edit it.
     */
    private void showSearchDialog() {
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_type);
        ImageView icon = dialog.findViewById(R.id.v_icon);
        TextView title = dialog.findViewById(R.id.v_title);
        TextView content = dialog.findViewById(R.id.v_content);
        final TextView editText = dialog.findViewById(R.id.v_edit_text);
        Button btnClear = dialog.findViewById(R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        icon.setImageResource(R.drawable.ic_find);
        title.setText(getString(R.string.search));
        content.setVisibility(View.GONE);
        editText.setHint(getString(R.string.enter_name_folder));
        if (wordAdapter != null
                && wordAdapter.getFilterText() != null
                && !wordAdapter.getFilterText().isEmpty()) {
            editText.setText(wordAdapter.getFilterText());
        }
        btnClear.setOnClickListener((btn) -> {
            onSearchCleared(dialog, btn);
        });
        btnOk.setOnClickListener((btn) -> {
            onSearchConfirmed(editText, dialog, btn);
        });
        dialog.show();
    }


    /**
     * When this screen is the task root, back opens MainActivity and finishes instead of leaving
     * the app. Otherwise the callback disables itself and re-dispatches so the default back
     * handling runs.
     */
    private void setupBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isTaskRoot()) {
                    Intent intent = new Intent(NotebookActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Disabling first stops the re-dispatched press from reaching this callback
                    // again.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    /**
     * Each call builds a new adapter instance for the selected word and the given list, wiring in
     * the click listener and the three callbacks. Any exception during setup shows the empty
     * placeholder instead of the list.
     */
    private void setupRecyclerView(List<CategoryItem> categoryItemList) {
        try {
            wordAdapter = new CategoryAdapter(
                    NotebookActivity.this,
                    selectedWord,
                    categoryItemList,
                    itemClickListener,
                    refreshCallback,
                    categoryClickHandler,
                    categoryBinder
            );
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NotebookActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(wordAdapter);
            showLoading(false);
        } catch (Exception e) {
            showPlaceholderEmpty();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden because the custom toolBarTitle view shows the word or
            // notebook label.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(NotebookActivity.this, R.drawable.ic_back_arrow);
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.toolbar_icon), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(drawable);
            }
        }
    }

    private void initViews() {
        // Logs the screen view before any view setup.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.NOTEBOOK_CREATED_SCR_VIEW.getLabel(), "", "");
        setupTheme();
        setupToolbar();
        // Sync visibility runs before the last-sync label is filled, and both read the stored user
        // and preferences.
        updateSyncVisibility();
        updateLastSyncTime();
        swipeContainer.setOnRefreshListener(
                () -> {
                    reloadData();
                }
        );
    }

    /**
     * Premium users with a token get the sync bar; every other user gets an ad banner in its
     * place.
     */
    private void updateSyncVisibility() {
        User user = preferenceHelper.getUser();
        if (user != null && user.getRememberToken() != null && user.isUserPremium()) {
            layoutSync.setVisibility(View.VISIBLE);
        } else {
            adsBanner = new AdsBanner(this, getLifecycle());
            adsBanner.createBanner(containerAdView, false);
            layoutSync.setVisibility(View.GONE);
        }
    }

    private void showCreateFolderDialog() {
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_category);
        final TextView editText = dialog.findViewById(R.id.edt_name);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_create);
        btnCancel.setOnClickListener(btn -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener((btn) -> {
            onCreateFolderConfirmed(editText, dialog, btn);
        });
        dialog.show();
    }

    private void showEditWordDialog(WordReviewItem wordReviewItem) {
        // The dialog edits the word's note and reports back through onWordUpdated, which this
        // activity implements.
        EdittextDF fragment = EdittextDF.newInstance(0);
        fragment.setWordReviewItem(wordReviewItem);
        fragment.setUpdateListener(this);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Loading and content are exclusive: true shows the spinner and placeholder and hides the
     * list; false does the reverse.
     */
    private void showLoading(boolean showLoading) {
        swipeContainer.setRefreshing(showLoading);
        recyclerView.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        placeHolder.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag only picks the message: true for a Favorite add, false for a category add. The edit
     * action is shown in both cases.
     */
    private void showFavoriteSnackbar(WordReviewItem currentCategory, boolean isFavorite) {
        int resId;
        if (isFavorite) {
            resId = R.string.message_add_to_notebook;
        } else {
            resId = R.string.message_add_to_category;
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, resId, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.edit_word, view -> {
            onSnackbarEdit(currentCategory, view);
        });
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlueLight));
        snackbar.show();
    }

    /**
     * Cycles the stored sort order through 0 to 3, e.g. 3 becomes 4 and wraps to 0, while 1
     * becomes 2. The icon is updated, the value saved, and then the adapter re-sorts.
     */
    private void toggleSortOrder() {
        int currentSort = preferenceHelper.getSortOrder();
        int newSort = currentSort + 1;
        if (newSort > 3) {
            newSort = 0;
        }
        // Update Icon
        updateFavoriteIcon(newSort);
        // Save Preference
        preferenceHelper.setSortOrder(newSort);
        // Notify Adapter to Sort and Refresh
        if (wordAdapter != null) {
            wordAdapter.sortCategories(newSort);
        }
    }

    /**
     * The last-sync label uses the newest of four second-based timestamps: preference and database
     * values for both categories and words. For example, category times 100 and 250 and word times
     * 300 and 0 give 300, multiplied by 1000 for Date. When all are 0 the label keeps its layout
     * text.
     */
    private void updateLastSyncTime() {
        long catSync = preferenceHelper.getLastCategorySyncTime();
        long catSyncDB = WordReviewDao.getLatestCategorySyncTime();
        catSync = Math.max(catSync, catSyncDB);
        long synWord = preferenceHelper.getLastWordSyncTime();
        long synWordDB = WordReviewDao.getLatestWordSyncTime();
        synWord = Math.max(synWord, synWordDB);
        long timestamp = Math.max(catSync, synWord);
        if (timestamp > 0) {
            Date date = new Date(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd-MM-yy");
            String strDate = String.format(getString(R.string.last_sync), sdf.format(date));
            tvLastSync.setText(strDate);
        }
    }

    /**
     * Sends the new name with the category's server id; requires a view model, a category, a user
     * and a token.
     */
    private void renameCategoryRemote(CategoryItem category, String newName) {
        if (viewModel == null) return;
        if (preferenceHelper == null || category == null) return;
        User user = preferenceHelper.getUser();
        if (user == null) return;
        String token = user.getRememberToken();
        if (token == null) return;
        UpdateCategory update =
                new UpdateCategory(
                        newName,
                        category.getIdFromServer()
                );
        viewModel.updateCategory(
                token,
                update
        );
    }

    /**
     * Only orders 1 and 2 have their own icons; 0, 3 and any other value show the creation-order
     * icon. favoriteMenuItem must already be set by onCreateOptionsMenu.
     */
    private void updateFavoriteIcon(int sortType) {
        int iconRes;
        switch (sortType) {
            case 1:
                iconRes = R.drawable.ic_sort_az;
                break;
            case 2:
                iconRes = R.drawable.ic_sort_recent_read;
                break;
            case 0:
            default:
                iconRes = R.drawable.ic_sort_creation;
                break;
        }
        Drawable drawable = ContextCompat.getDrawable(NotebookActivity.this, iconRes);
        if (drawable == null) return;
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(NotebookActivity.this, R.color.colorTextDefaultDark));
        favoriteMenuItem.setIcon(drawable);
    }

    /**
     * Normalises the typed name before use: runs of whitespace become one space, letters are
     * lower-cased and the ends trimmed, so "  My   Words " becomes "my words". A blank result
     * shows a prompt and keeps the dialog open.
     */
    private void createCategory(TextView editText, Dialog dialog) {
        String name = editText.getText().toString();
        name = name.replaceAll("\\s+", " ");
        name = name.toLowerCase();
        name = name.trim();

        if (name.isEmpty()) {
            Toast.makeText(NotebookActivity.this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicate check is against the normalised name, so "My Words" and "my words" count as
        // the same folder.
        CategoryItem category = WordReviewDao.getCategoryByName(name);
        if (category != null) {
            // Nếu folder đã tồn tại, không thêm
            Toast.makeText(NotebookActivity.this,
                    getString(R.string.folder_existed),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        category = new CategoryItem();
        category.setName(name);
        category.setDate(System.currentTimeMillis());
        // Server id 0 marks a folder with no server copy, which addWordRemote treats as not
        // uploadable.
        category.setIdFromServer(0);
        boolean success = WordReviewDao.saveCategory(category);
        if (success) {
            uploadWordsToServer();
            String createFolderOk = getString(R.string.created_category_successfully);
            String strToast = String.format(createFolderOk, name);
            Toast.makeText(NotebookActivity.this, strToast, Toast.LENGTH_SHORT).show();
            if (wordAdapter != null) {
                // Logged-in users get the row through a server fetch handled in onCategoryResult;
                // that fetch only runs for premium users, otherwise the row appears on the next
                // reload. Logged-out users get the row added directly.
                if (preferenceHelper != null && preferenceHelper.isLoggedIn()) {
                    syncCategory(name);
                } else {
                    wordAdapter.addCategory(category);
                }
                showLoading(false);
            } else {
                // With no adapter yet, a one-item list builds the first adapter.
                List<CategoryItem> newList = new ArrayList<>();
                newList.add(category);
                setupRecyclerView(newList);
            }
        } else {
            Toast.makeText(NotebookActivity.this, getString(R.string.create_category_failed), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    @Override
    public void setupTheme() {
        // Base theming runs first, then this screen's refresh colours, background and placeholder
        // text colour.
        super.setupTheme();
        swipeContainer.setColorSchemeResources(R.color.colorAccent);
        coordinatorLayout.setBackgroundResource(R.color.colorBackgroundDefault);
        placeHolderTextView.setTextColor(colorTextDefault);
    }

    /**
     * Yes runs the delete; No only closes the dialog.
     */
    public void showDeleteCategoryDialog(CategoryItem category) {
        new AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(getString(R.string.delete_folder_title))
                .setMessage(getString(R.string.delete_folder_content))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    onDeleteCategoryConfirmed(category, dialog, which);
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(R.drawable.ic_delete)
                .show();
    }

    /**
     * Pre-fills the current name so the user edits it rather than retyping; the row title passed
     * in is updated after a successful rename.
     */
    public void showRenameCategoryDialog(CategoryItem category, TextView title) {
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_type);
        ImageView icon = dialog.findViewById(R.id.v_icon);
        TextView title2 = dialog.findViewById(R.id.v_title);
        TextView content = dialog.findViewById(R.id.v_content);
        final TextView editText = dialog.findViewById(R.id.v_edit_text);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        icon.setImageResource(R.drawable.ic_edit);
        title2.setText(getString(R.string.rename));
        content.setVisibility(View.GONE);
        editText.setHint(getString(R.string.enter_name_folder));
        editText.setText(category.getName());
        btnCancel.setOnClickListener(btn -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener((btn) -> {
            onRenameCategoryConfirmed(editText, category, title, dialog, btn);
        });
        dialog.show();
    }

    @Override
    public void onAdsmobEvent(@NonNull AdsHelper event) {
        super.onAdsmobEvent(event);
        // Once ads are removed, the banner area is hidden and the list's extra bottom padding
        // drops to 0.
        if (event.getState() == AdsHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            setRecyclerPadding(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Insets are applied to the root before ButterKnife binds the fields used below.
        setContentView(R.layout.activity_notebook2);
        WindowInsetsHelper.INSTANCE.
                applyAllInsetPadding(this, findViewById(R.id.coordinator_layout));
        ButterKnife.bind(NotebookActivity.this);
        // Must run after binding, since it writes the toolbar title, and before the adapter is
        // first built, since the adapter is constructed with selectedWord.
        loadWordFromIntent();
        initViews();
        // The view model must exist before observeViewModel, which silently does nothing without
        // it.
        initViewModel();
        observeViewModel();
        setupSyncButton();
        setupBackPress();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_category_sort, menu);
        // This is the only place the sort menu item is assigned, and the icon is drawn from the
        // stored sort order.
        favoriteMenuItem = menu.findItem(R.id.action_favorite);
        int currentSort = preferenceHelper.getSortOrder();
        updateFavoriteIcon(currentSort);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reward manager's jobs are cancelled and the adapter detached here, so the list holds
        // no reference to this activity's callbacks.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        RewardQuestManager.INSTANCE.cancelJobs();
        recyclerView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search: {
                trackerEvent("notebook_search", "", "");
                showSearchDialog();
                return true;
            }
            case R.id.action_favorite: {
                toggleSortOrder();
                return true;
            }
            case R.id.action_add: {
                trackerEvent("notebook_create_folder", "", "");
                // Logged-out users are limited: once the adapter holds 3 or more rows, an alert
                // and an unlock analytics event replace the create dialog.
                if (!preferenceHelper.isLoggedIn() && wordAdapter != null && wordAdapter.getItemCount() >= 3) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.UNLOCK_SCR_VIEW.getLabel(), AnalyticsParam.SOURCE.getLabel(), PremiumFeature.CREATE_NOTEBOOK.getLabel());
                    DialogUtils.showAlertMessage(NotebookActivity.this, getString(R.string.message_add_limit), null
                    );
                    return true;
                }
                showCreateFolderDialog();
                return true;
            }
            case R.id.action_select: {
                if (wordAdapter != null) {
                    wordAdapter.toggleSelectionMode();
                }
                return true;
            }
            case android.R.id.home: {
                // The toolbar's up button follows the same back logic, including the task-root
                // redirect.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads categories from the database and starts a Favorite fetch, so changes
        // made in WordsActivity show on return.
        new LoadCategoriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        syncFavorites();
    }

    @Override
    public void onSettingsEvent(final EventMessage event) {
        super.onSettingsEvent(event);
        switch (event.getType()) {
            case NIGHT_MODE:
            case CHANGED_LANGUAGE:
                // Night mode and language changes rebuild the screen; other event types are
                // ignored here.
                resetActivity();
                break;
        }
    }

    public void setRecyclerPadding(int paddingBottom) {
        // A 4 dp margin is applied on every side, with the extra bottom padding added to it, e.g.
        // 0 gives equal padding all round.
        int marginPx = DrawableUtils.dpToPx(4, this);
        recyclerView.setPadding(marginPx, marginPx, marginPx, marginPx + paddingBottom);
    }

    // EdittextDF.NoteUpdateListener implementation
    @Override
    public void onWordUpdated(String word) {
        // Boolean.TRUE.equals treats a null result like false, so a missing note shows the error
        // toast.
        Boolean result = WordReviewDao.hasWordNote(word);
        if (Boolean.TRUE.equals(result)) {
            Toast.makeText(NotebookActivity.this, getString(R.string.update_note_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NotebookActivity.this, getString(R.string.msg_share_error_sorry), Toast.LENGTH_SHORT).show();
        }
    }
}
