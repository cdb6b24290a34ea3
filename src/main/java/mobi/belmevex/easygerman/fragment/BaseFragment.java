/*
 * Shared base for the app's fragments: onCreate builds the preferences helper and applies the
 * stored language, then creates the Facebook logger, registers with the default EventBus and gets
 * Firebase Analytics. onDestroy unregisters and drops analytics. Subclasses use the preferences
 * for sign-in checks, log through logEvent, save seen news items that are then announced on the
 * bus, and override the empty subscriber and hook methods they need.
 */
package mobi.belmevex.easygerman.fragment;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;
import event.EventMessage;
import event.EventType;
import event.FavoriteEvent;
import event.SearchEvent;
import event.VideoEvent;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Locale;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity;
import mobi.belmevex.easygerman.google.admob.AdsHelper;
import mobi.belmevex.easygerman.google.admob.AnalyticsApp;
import mobi.belmevex.easygerman.model.news.SeenNewsItem;
import mobi.belmevex.easygerman.util.app.EventState;
import mobi.belmevex.easygerman.util.app.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogUtils;

import com.yariksoffice.lingver.Lingver;

public class BaseFragment extends Fragment {
    public AppPreferences preferenceHelper;
    public AppEventsLogger eventsLogger;

    /**
     * Ready means all five hold at once: not being removed, attached to an activity, not detached,
     * added, and with a view created. One false condition makes the whole answer false.
     */
    public boolean isFragmentReady() {
        return !isRemoving()
                && getActivity() != null
                && !isDetached()
                && isAdded()
                && getView() != null;
    }

    // Returns true when the user is not signed in; a sign-in prompt is shown if possible.
    public boolean ensureSignedIn() {
        // Signed in means a non-empty remember token. With no preferences helper the token is
        // treated as null, so the user counts as signed out.
        String sessionToken = preferenceHelper != null ? preferenceHelper.getUser().getRememberToken() : null;
        if (sessionToken != null && !sessionToken.isEmpty()) {
            return false;
        }

        Activity activity = getActivity();
        // With no activity there is nothing to show a dialog on, so the user is still reported as
        // signed out but nobody is prompted.
        if (activity == null) {
            return true;
        }

        // The positive action opens SignInActivity; the last argument is passed as null.
        DialogUtils.showAlertDialog(
                activity,
                R.drawable.ic_dialog_noti,
                activity.getString(R.string.sign_in_only_message),
                activity.getString(R.string.sign_in_title),
                () -> SignInActivity.start(activity),
                null
        );
        return true;
    }

    public void applyLanguage(String lang) {
        Locale locale = AnalyticsApp.toLocale(lang);
        // The locale is applied only when the code maps to a locale, the fragment has a context
        // and the application reports itself initialized; otherwise nothing changes.
        if (locale != null && getContext() != null && AnalyticsApp.Companion.isInitialized()) {
            Lingver.getInstance().setLocale(getContext(), locale);
        }
    }

    public  void saveSeenNewsItem(SeenNewsItem seenItem) {
        // The bus message goes out only when the save call returns true, so a null item or a
        // failed save posts nothing.
        if (seenItem != null && FlowManager.getModelAdapter(SeenNewsItem.class).save(seenItem)) {
            EventBus.getDefault().post(new EventMessage(EventType.SAVE_SEEN_NEWS_ITEM));
        }
    }

    void refresh() {

    }

    void setupTheme() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsEvent(EventMessage event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsmobEvent(AdsHelper event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playVideoEvent(VideoEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteEvent(FavoriteEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventState event) {

    }

    // Lifecycle
    //Firebase
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created and the language applied before super.onCreate, so the rest of
        // this call and subclass code find preferences already in place.
        preferenceHelper = new AppPreferences(getActivity(), "eup.mobi.germannews");
        applyLanguage(preferenceHelper.getCurrentLanguageCode());
        super.onCreate(savedInstanceState);
        eventsLogger = AppEventsLogger.newLogger(requireContext());
        // Registering here pairs with unregistering in onDestroy, so the fragment receives bus
        // events for its whole created life.
        EventBus.getDefault().register(this);
        //Firebase
        if (getActivity() != null)
            analytics = FirebaseAnalytics.getInstance(getActivity());

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // With analytics cleared, logEvent does nothing after destroy.
        analytics = null;
        super.onDestroy();
    }

    public void logEvent(String name, String category, String action) {
        if (analytics == null) return;
        Bundle bundle = new Bundle();
        // The category goes under the key "action" and the action under "label", and an empty
        // string leaves its key out. For example, logEvent("profile_remove", "", "") sends the
        // name with an empty bundle. Both strings are read with isEmpty, so callers pass "" rather
        // than null.
        if (!category.isEmpty()) bundle.putString("action", category);
        if (!action.isEmpty()) bundle.putString("label", action);
        analytics.logEvent(name, bundle);
    }

}
