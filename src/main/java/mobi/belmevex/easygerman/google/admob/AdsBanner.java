/*
 * Shows an adaptive anchored AdMob banner inside a LinearLayout supplied by the caller. It only
 * does so for non-premium users, after the cooldown since the last ad click has passed, and when a
 * random draw passes the stored probability. createBanner hides the container, adds an AdView and
 * waits for the first global layout before calling loadBanner, so the container width is known.
 * The ad listener then shows the container, sizes it and, for non-medium banners, tells the host
 * activity the height through BannerEvent. The object registers itself on the lifecycle so it can
 * pause, resume and destroy the AdView.
 */
package mobi.belmevex.easygerman.google.admob;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

import mobi.belmevex.easygerman.base.BaseActivity;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

public class AdsBanner implements LifecycleObserver {
    private int heightContainer = 0;
    private boolean isMedium = false;
    private float probBanner;
    private final Activity activity;
    private String idBanner;
    private boolean isLoaded = false;
    private AdView mAdView;
    private LinearLayout containerAdView;
    private final PreferenceHelper preferenceHelper;
    private int adpress;
    private boolean isPremium;
    private final Lifecycle lifecycle;
    private final BannerEvent bannerEvent;

    public AdsBanner(Activity activity, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        preferenceHelper = new PreferenceHelper(activity, "eup.mobi.germannews");
        // The cast throws ClassCastException unless the activity implements BannerEvent, so every
        // host activity must implement it.
        bannerEvent = (BannerEvent) activity;
        initDataBanner();
    }

    /**
     * Converts dp to pixels using the display density and truncates the result; for example, 50 dp
     * at density 2.75 gives 137.5, which becomes 137.
     */
    private int dpsToPixel(float dps) {
        Resources r = activity.getResources();
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * The adaptive-size API takes dp, so the pixel width is divided by the density; for example,
     * 1080 px at density 2.625 gives 411 dp. This needs containerAdView, which createBanner sets
     * before loadBanner can run.
     */
    private AdSize getAdSize() {
        // Use the container width, or the screen width if the container is not laid out yet.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float containerWidth = containerAdView.getWidth();
        if (containerWidth == 0) {
            containerWidth = outMetrics.widthPixels;
        }
        float density = outMetrics.density;

        int adWidth = (int) (containerWidth / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Preferences are read once, at construction. The observer is registered even if no banner is
     * ever created, which is why the lifecycle handlers check mAdView for null.
     */
    private void initDataBanner() {
        adpress = preferenceHelper.getAdpress();
        probBanner = preferenceHelper.getBanner();
        idBanner = preferenceHelper.getIdBanner();
        isPremium = preferenceHelper.getUserData().isUserPremium();
        lifecycle.addObserver(this);
    }

    /**
     * Each call makes a new random draw in [0,1). With probBanner 0.3, about 30% of calls pass; a
     * value of 1 or more always passes the draw. adpress is added to a millisecond timestamp, so
     * it acts as a cooldown in milliseconds after the last click.
     */
    private boolean isShowAble() {
        Random random = new Random();
        long lastTimeClickAds = preferenceHelper.getLastTimeClickAds();
        return !isPremium && System.currentTimeMillis() >= lastTimeClickAds + adpress && probBanner >= random.nextFloat();
    }

    private void loadBanner(final AdView adView) {
        // A null ad unit id skips the load, and the container stays GONE. isLoaded is never reset,
        // so each instance requests at most one banner.
        if (idBanner != null && !isLoaded) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();

            adView.setAdSize(adSize);
            // The pixel height is stored so that onAdLoaded can size the container once an ad
            // arrives.
            heightContainer = dpsToPixel(adSize.getHeight());

            adView.loadAd(adRequest);
            isLoaded = true;
        }
    }

    public void createBanner(final LinearLayout containerView, boolean isMedium) {
        // When the checks fail, nothing is added and mAdView stays null.
        if (!isShowAble()) return;

        this.isMedium = isMedium;

        LinearLayout.LayoutParams adParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        containerAdView = containerView;

        mAdView = new AdView(activity);
        mAdView.setAdUnitId(idBanner);
        mAdView.setLayoutParams(adParams);
        containerView.addView(mAdView);
        // The container stays hidden until an ad loads, so a failed or pending load leaves no
        // empty space.
        containerView.setVisibility(View.GONE);

        ViewTreeObserver viewTreeObserver = containerView.getViewTreeObserver();
        containerView.requestLayout();
        // The listener removes itself after its first run, so the load happens once. While the
        // container is GONE its width may be 0, in which case getAdSize falls back to the screen
        // width.
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        containerView.requestLayout();
                        loadBanner(mAdView);
                        containerView
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                containerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                containerView.setVisibility(View.VISIBLE);
                containerView.setBackgroundColor(Color.WHITE);

                // Sets the container height in pixels to the adaptive ad height computed in
                // loadBanner.
                containerAdView.getLayoutParams().height = heightContainer;

                // Medium banners do not change the host's content layout.
                if (!isMedium) {
                    bannerEvent.updateContentViewWithBanner(heightContainer);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Storing the click time restarts the adpress cooldown. Both this banner and
                // AdsInterval read that value.
                preferenceHelper.setLastTimeClickAds(System.currentTimeMillis());

                EventBus.getDefault().post(new AdsHelper(AdsHelper.State.REMOVE_ADS));
                if (activity instanceof BaseActivity) ((BaseActivity) activity).trackerEvent("Click Ads", "banner", "");
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        // mAdView is null when createBanner was never called or was skipped by isShowAble.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
