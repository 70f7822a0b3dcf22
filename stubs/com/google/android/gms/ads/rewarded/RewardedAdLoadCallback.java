// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served here). Like the real class, its
// methods are concrete no-ops.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
