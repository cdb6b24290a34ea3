/*
 * Loads one rewarded ad into a static slot shared by all instances and shows it on request. A
 * successful load stores the ad and attaches a full-screen callback. The slot is cleared when a
 * load fails and when an ad makes an impression, and a failed show starts a new load.
 * showRewardAds does nothing for premium users; when a reward is earned it stores a limit count
 * and runs the optional callback.
 */
package mobi.belmevex.easygerman.google.admob;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;

public class AdsReward {

    private String idRewardAds;

    private final Activity activity;
    /**
     * A null value means no ad is ready. The constructor loads only when the slot is empty, so
     * after an impression clears it, the next construction or a direct createRewardAds call loads
     * another.
     */
    private static RewardedAd adReward;
    private final PreferenceHelper preferenceHelper;

    public AdsReward(Activity activity) {
        this.activity = activity;
        preferenceHelper = new PreferenceHelper(activity, "eup.mobi.germannews");

        initDataReward();
        if (adReward == null) createRewardAds();
    }

    private void initDataReward() {
        idRewardAds = preferenceHelper.getIdReward();
    }

    public void createRewardAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, idRewardAds, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adReward = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                adReward = rewardedAd;
                adReward.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // adReward keeps the ad that failed to show until the new load succeeds or
                        // fails.
                        createRewardAds();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Clearing the slot at impression stops the same ad from being shown
                        // again.
                        adReward = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        });
    }

    public void showRewardAds() {
        showRewardAds(null);
    }

    /** Shows the loaded ad; onEarned runs only once its reward is earned. */
    public void showRewardAds(Runnable onEarned) {
        // With no ad ready or for a premium user nothing happens, and onEarned is not run.
        if (adReward != null && !preferenceHelper.getUserData().isUserPremium()) {
            Toast.makeText(activity, activity.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

            adReward.show(activity, rewardItem -> {
                preferenceHelper.setLimitCount(9);
                if (onEarned != null) onEarned.run();
            });
        }
    }
}
