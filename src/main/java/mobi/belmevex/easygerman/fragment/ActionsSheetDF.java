/*
 * Shows a bottom sheet with two actions for one news item passed in as JSON. The top action
 * toggles it as a favorite; the bottom one either shares the app or deletes all favorites, as
 * chosen by isAddShare. newInstance packs the arguments and onCreate decodes them with Gson.
 * onCreateView binds views, reads the stored favorite state and sets icons and labels from it.
 * Clicks pass through a press animation to handleClick, which updates local storage and, for
 * premium users with a token, the view model's server calls, then logs analytics and dismisses the
 * sheet.
 */
package mobi.belmevex.easygerman.fragment;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.viewmodel.AccountViewModel;
import mobi.belmevex.easygerman.viewmodel.NewsViewModel;

import rewards.RewardMissions;
import rewards.RewardQuestManager;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.dialog.DialogUtils;

public class ActionsSheetDF extends BaseBottomSheetDF {

    @BindView(R.id.top_imv)
    ImageView topIV;
    @BindView(R.id.bottom_imv)
    ImageView bottomIV;
    @BindView(R.id.top_tv)
    TextView topTV;
    @BindView(R.id.bottom_tv)
    TextView bottomTV;


    @BindString(R.string.add_to_favorite)
    String addToFavorite;
    @BindString(R.string.share_this_article)
    String shareThisArticle;
    @BindString(R.string.delete_from_favorite)
    String deleteFromFavorite;
    @BindString(R.string.delete_all_favorite)
    String deleteAllFavorite;
    @BindColor(2131099976)
    int colorPrimary;
    @BindColor(android.R.color.white)
    int colorWhite;
    @BindColor(R.color.colorTextDefault)
    int colorTextDefault;
    @BindColor(R.color.colorTextDefaultNight)
    int colorTextDefaultNight;
    @BindString(R.string.property_action_ok)
    String addedFavoriteNews;
    @BindString(R.string.property_action_delete_ok)
    String deletedFavoriteNews;
    @BindString(R.string.property_action_error)
    String addFavoriteNewsFailed;
    @BindString(R.string.property_action_delete_error)
    String deleteFavoriteNewsFailed;

    private View rootView;
    /**
     * Selects share over delete-all for the bottom action and allows the top action to add a
     * favorite.
     */
    private boolean isAddShare;
    /**
     * Used only as the label of analytics events.
     */
    private boolean isDifficult;
    private News news;
    /**
     * Receives markFavorite on every toggle. newsViewModel below sends the premium requests and
     * exposes the feedback LiveData observed here.
     */
    private NewsViewModel favoriteViewModel;
    private AccountViewModel newsViewModel;
    /**
     * Read once in onCreateView. It is not refreshed after a toggle because the sheet dismisses
     * itself.
     */
    private boolean isFavorite;

    /**
     * A second preferences instance, opened under the same name as the base class's userSession.
     */
    private AppPreferences userSession2;

    /**
     * json is decoded into a News in onCreate. updateFavoriteState and the favorite click call
     * news.getIdParent(), so the argument must hold a News.
     */
    public static ActionsSheetDF newInstance(boolean isAddShare, String json, boolean isDifficult) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddShare", isAddShare);
        bundle.putBoolean("isDifficult", isDifficult);
        bundle.putString("json_obj", json);
        ActionsSheetDF fragment = new ActionsSheetDF();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userSession2 = new AppPreferences(getActivity(), "eup.mobi.germannews");
        if (getArguments() != null) {
            isAddShare = getArguments().getBoolean("isAddShare");
            isDifficult = getArguments().getBoolean("isDifficult");
            String jsonNews = getArguments().getString("json_obj");
            Gson gson = new Gson();
            news = gson.fromJson(jsonNews, News.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_actions_layout, container, false);
        // newsViewModel is created only when the field is still null, so a recreated view keeps
        // the same instance, while favoriteViewModel is fetched again each time.
        this.favoriteViewModel = NewsViewModel.Companion.getViewModel(this);
        if (newsViewModel == null) {
            newsViewModel = AccountViewModel.Companion.create(this);
        }

        // Must run before updateViews and observeFavoriteResult, which read the bound views and
        // strings.
        ButterKnife.bind(this, rootView);

        // Favorite state has to be known before updateViews, because the top icon and label depend
        // on it.
        updateFavoriteState();
        updateViews();
        observeFavoriteResult();

        return rootView;
    }

    @OnClick({R.id.favorite_trans, R.id.share_trans})
    @SuppressLint("NonConstantResourceId")
    void onclick(View view) {
        // handleClick is handed to ViewAnimator.animatePress as a callback rather than called
        // here, so when it runs depends on that helper.
        ViewAnimator.animatePress(view, () -> handleClick(view), 0.94f);
    }

    @Override
    public void onDestroy() {
        // Cancels the shared reward manager's jobs before the base class unregisters and drops
        // analytics.
        RewardQuestManager.INSTANCE.cancelJobs();
        super.onDestroy();
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.favorite_trans) {
            onFavoriteClicked();
        } else if (id == R.id.share_trans) {
            onShareClicked();
        }
    }

    private void updateViews() {
        // Example: isAddShare true and not yet a favorite gives the pink heart and the add text.
        // An existing favorite, or isAddShare false, gives the delete icon and text. The bottom
        // row depends on isAddShare alone: share when true, delete-all when false.
        boolean isAddNewFavorite = isAddShare && !isFavorite;
        topIV.setImageResource(isAddNewFavorite ? R.drawable.ic_favorite_pink_200_24dp : R.drawable.ic_baseline_delete_outline_24);
        bottomIV.setImageResource(isAddShare ? R.drawable.ic_share_gray_24dp : R.drawable.ic_baseline_highlight_off_24);
        topTV.setText(isAddNewFavorite ? addToFavorite : deleteFromFavorite);
        bottomTV.setText(isAddShare ? shareThisArticle : deleteAllFavorite);
    }

    /**
     * Reports an action for the like-reading reward mission with the argument 1. It only runs when
     * the token, user id and mission id are all non-null, and the callback's result is discarded.
     */
    private void loadFavoriteStatus() {
        if (userSession2 != null) {
            String token = userSession2.getUser().getRememberToken();
            String userId = userSession2.getUserId();
            String missionId = RewardMissions.INSTANCE.getLikeReadingMission(userSession2);

            if (token != null && userId != null && missionId != null) {
                RewardQuestManager.INSTANCE.reportAction(
                        token,
                        userId,
                        1,
                        missionId,
                        result -> {
                            return null;
                        }
                );
            }
        }
    }

    private void observeFavoriteResult() {
        // The value is turned into a string only to be tested for null. A non-null value posts
        // FAVORITE on the bus; null shows a generic error toast.
        newsViewModel.getNewsFeedback().observe(getViewLifecycleOwner(), result -> handleFavoriteResult(result == null ? null : String.valueOf(result)));
    }

    private void handleFavoriteResult(String action) {
        if (action != null) {
            EventBus.getDefault().post(new EventMessage(EventType.FAVORITE));
        } else {
            Toast.makeText(requireContext(), getString(R.string.toast_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The getActivity check keeps a late click from reaching requireActivity, and dismiss is
     * called only while the fragment still has its view.
     */
    private void onShareClicked() {
        if (getActivity() != null) {
            if (isAddShare) {
                DialogUtils.shareApp(requireActivity());
                logEvent("share", "news", String.valueOf(isDifficult));
            } else {
                deleteAllFavorites();
            }
            if (isFragmentActive())
                dismiss();
        }
    }

    private void deleteAllFavorites() {

        // fetchNewsArticle is called only for premium users with a token. Local favorites are
        // cleared and REMOVE_ALL_FAVORITE is posted for every user.
        boolean isPremiumUser = userSession2.getUser().isUserPremium();
        String rememberToken = userSession2.getUser().getRememberToken();
        if (isPremiumUser && rememberToken != null && newsViewModel != null) {
            newsViewModel.fetchNewsArticle(rememberToken);
        }
        NewsQueries.clearAllFavoriteNews();
        EventBus.getDefault().post(new EventMessage(EventType.REMOVE_ALL_FAVORITE));
        logEvent("favorite", "delete_all", String.valueOf(isDifficult));
    }


    private void onFavoriteClicked() {
        // Once preferences exist, dismiss is always called, while only the toast is guarded by
        // isFragmentActive.
        if (userSession2 == null) return;

        boolean isAddFavorite = isAddShare && !isFavorite;
        boolean isPremiumUser = userSession2.getUser().isUserPremium();
        String rememberToken = userSession2.getUser().getRememberToken();

        // For premium users with a token, the parent id goes to the view model. Removal passes it
        // as the second list to submitNewsFeedback with an empty first list; adding passes it to
        // submitNewsLikes.
        if (rememberToken != null && isPremiumUser) {
            List<String> listIds = new ArrayList<>();
            listIds.add(news.getIdParent());
            if (!isAddFavorite) {
                List<String> listIdFavorite = new ArrayList<>();
                newsViewModel.submitNewsFeedback(rememberToken, listIdFavorite, listIds);
            } else {
                newsViewModel.submitNewsLikes(rememberToken, listIds);
            }
        }

        // The local toggle happens for every user, whether or not the premium branch ran.
        favoriteViewModel.markFavorite(news);

        // Only adding a favorite triggers the reward report.
        if (isAddFavorite) {
            loadFavoriteStatus();
            logEvent("favorite", "add", String.valueOf(isDifficult));
        } else {
            logEvent("favorite", "delete", String.valueOf(isDifficult));
        }

        if (isFragmentActive()) {
            Toast.makeText(getActivity(), isAddFavorite ? addedFavoriteNews : deletedFavoriteNews, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    private void updateFavoriteState() {
        // Keyed by the parent id, the same id passed to the premium calls in onFavoriteClicked.
        isFavorite = NewsQueries.isNewsFavorite(news.getIdParent());
    }


}
