/*
 * Provides shared setup for bottom-sheet dialogs. onCreate loads user preferences, applies the
 * stored app language, registers with EventBus and gets the Firebase and Facebook loggers;
 * onDestroy unregisters and drops the Firebase logger. Subclasses call logEvent for analytics,
 * isFragmentActive before touching the UI after deferred work, and showPremiumDialog to open the
 * premium sheet when remote config allows it.
 */
package mobi.belmevex.easygerman.fragment;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.google.admob.AnalyticsApp;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.util.app.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.PremiumFeature;

import com.yariksoffice.lingver.Lingver;

public class BaseBottomSheetDF extends BottomSheetDialogFragment {

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in onCreate, so it is null before then.
     */
    public AppPreferences userSession;

    public AppEventsLogger facebookLogger;

    /**
     * All five checks must pass. For example, a fragment that is added but whose view is already
     * destroyed returns false.
     */
    public boolean isFragmentActive() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    protected Parcelable getParcelableCompat(Bundle bundle, String key, Class clazz) {
        // On API 33 and above the typed getParcelable is used; older versions fall back to the
        // untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (Parcelable) bundle.getParcelable(key, clazz);
        } else {
            return bundle.getParcelable(key);
        }
    }

    public void applyLocale(String locale) {
        // If toLocale returns null or the fragment has no context, the current locale is left as
        // it is.
        Locale newLocale = AnalyticsApp.toLocale(locale);
        if (newLocale != null && getContext() != null) {
            Lingver.getInstance().setLocale(getContext(), newLocale);
        }
    }

    /**
     * Empty hook for subclasses to prepare views after binding.
     */
    void setupViews() {}

    public void showPremiumDialog(PremiumFeature featureType) {
        // Any exception is swallowed and nothing is shown. An example is userSession still being
        // null before onCreate, or show being called after state was saved.
        try {
            boolean isGooglePremium = userSession.getUser().isUserPremium();
            boolean isAiPremium = userSession.getUser().isUserPremiumAi();
            // When the user's current Google and AI premium flags leave no premium tab visible, a
            // toast is shown instead of the sheet.
            if (!RemoteConfigFeatureManager.INSTANCE.hasVisiblePremiumTab(isGooglePremium, isAiPremium)) {
                Toast.makeText(requireContext(), getString(R.string.vn_subscription_not_available), Toast.LENGTH_SHORT).show();
                return;
            }

            PremiumBSDF premiumBSDF = PremiumBSDF.newInstance(featureType, false);
            premiumBSDF.show(getChildFragmentManager(), premiumBSDF.getTag());
        } catch (Exception ex) {
        }
    }

    public void logEvent(String name, String action, String label) {
        // Does nothing before onCreate or after onDestroy, while the Firebase instance is null. An
        // empty action or label is left out of the bundle, and a null one throws.
        if (firebaseAnalytics == null) return;
        Bundle bundle = new Bundle();
        if (!action.isEmpty())
            bundle.putString("action", action);
        if (!label.isEmpty())
            bundle.putString("label", label);
        firebaseAnalytics.logEvent(name, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the language is already applied when the dialog and views
        // are created later.
        userSession = new AppPreferences(getActivity(), "eup.mobi.germannews");
        applyLocale(userSession.getCurrentLanguageCode());
        super.onCreate(savedInstanceState);
        // EventBus requires at least one @Subscribe method, which onSettingsEvent provides even
        // though it is empty. The registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // facebookLogger stays null when there is no context.
        if (getContext() != null) {
            facebookLogger = AppEventsLogger.newLogger(requireContext());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        firebaseAnalytics = null;
        super.onDestroy();
    }

    /**
     * Receives every EventMessage on the main thread. Subclasses override it to react to events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsEvent(EventMessage event) {

    }
}
