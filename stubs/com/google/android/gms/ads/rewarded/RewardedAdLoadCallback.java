// Stand-in for Google Mobile Ads (AdMob): the result of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
