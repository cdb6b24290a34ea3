/*
 * Manages one interstitial ad shared by all instances through a static field. It is created with
 * the application context and reloaded after each close. Constructing an instance reads thresholds
 * from preferences and then either creates the ad or requests a load. showIntervalAds enforces a
 * minimum gap since the last shown interstitial and then delegates to forceShowIntervalAds. That
 * method requires a non-premium user, an open count of at least 10, an expired click cooldown, a
 * passing random draw and a loaded ad.
 */
package mobi.belmevex.easygerman.google.admob;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import mobi.belmevex.easygerman.util.app.KeyboardUtils;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

public class AdsInterval {
    private float interstitial;
    private int adpress;
    private String idInter;

    /**
     * Because the field is static, only the first instance sets the ad unit id and listener;
     * idInter from later instances is not applied.
     */
    private static InterstitialAd mInterstitialAd;
    private final Activity activity;
    private final PreferenceHelper preferenceHelper;
    private final PreferenceHelper ratePreferenceHelper;
    private int intervalAdsInter;

    public AdsInterval(Activity activity) {
        this.activity = activity;
        preferenceHelper = new PreferenceHelper(activity, "eup.mobi.germannews");
        // Both helpers read the same preference name.
        ratePreferenceHelper = new PreferenceHelper(activity, "eup.mobi.germannews");

        initDataInterval();
        if (mInterstitialAd == null) createFullAds();
        else requestNewInterstitial();
    }

    private void createFullAds() {
        // The shared ad uses the application context so that it does not keep an activity
        // reference.
        mInterstitialAd = new InterstitialAd(activity.getApplicationContext());
        mInterstitialAd.setAdUnitId(idInter);
        mInterstitialAd.setAdListener(createAdListener(new PreferenceHelper(activity.getApplicationContext(), "eup.mobi.germannews")));
        requestNewInterstitial();
    }

    /**
     * The listener is static and gets its own helper, so it holds no reference to an AdsInterval
     * instance or its activity.
     */
    private static AdListener createAdListener(final PreferenceHelper clickPreferenceHelper) {
        return new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close means an ad can be ready for the next show.
                loadInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                clickPreferenceHelper.setLastTimeClickAds(System.currentTimeMillis());

                EventBus.getDefault().post(new AdsHelper(AdsHelper.State.REMOVE_ADS));
            }
        };
    }

    private void initDataInterval() {
        interstitial = preferenceHelper.getInterstitial();
        adpress = preferenceHelper.getAdpress();
        intervalAdsInter = preferenceHelper.getIntervalAdsInter();
        idInter = preferenceHelper.getIdInter();
    }

    private void requestNewInterstitial() {
        if (mInterstitialAd == null) createFullAds();
        loadInterstitial();
    }

    private static void loadInterstitial() {
        // A load is skipped while one is in progress or already loaded, which avoids duplicate
        // requests. The request carries Facebook mediation extras.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            Bundle extras = new FacebookAdapter.FacebookExtrasBundleBuilder()
                    .setNativeAdChoicesIconExpandable(false)
                    .build();

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                    .build();
            mInterstitialAd.loadAd(request);
        }
    }

    public void forceShowIntervalAds() {
        if (mInterstitialAd != null && !preferenceHelper.getUserData().isUserPremium()) {
            int countOpenApp = ratePreferenceHelper.getCountOpenApp();
            if (countOpenApp >= 10) {
                Random random = new Random();
                long lastTimeClickAds = preferenceHelper.getLastTimeClickAds();
                // For example, with adpress 60000 and the last click at time t, no interstitial
                // shows before t plus 60 seconds.
                if (System.currentTimeMillis() >= lastTimeClickAds + adpress && interstitial >= random.nextFloat() && mInterstitialAd.isLoaded()) {
                    if (activity != null) KeyboardUtils.KeyboardUtilsCompanion.hideKeyboardFromFocus(activity);
                    mInterstitialAd.show();
                    // The show time recorded here is what showIntervalAds compares against.
                    preferenceHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * For example, intervalAdsInter 120000 allows at most one show every two minutes through this
     * path; forceShowIntervalAds skips this check.
     */
    public void showIntervalAds() {
        long lastTimeShowAdsInter = preferenceHelper.getLastTimeShowAdsInter();
        if (System.currentTimeMillis() >= lastTimeShowAdsInter + intervalAdsInter) {
            forceShowIntervalAds();
        }
    }
}
