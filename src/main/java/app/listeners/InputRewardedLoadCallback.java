/*
 * Receives the result of a rewarded ad load for InputActivity and keeps it in the activity's
 * rewardedAd field, set to null on failure. On success an InputRewardedShowCallback built around
 * this callback is attached; it later reaches the same activity through this object to clear and
 * reload the ad.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.soltavo.brain_maths.ui.InputActivity;

public class InputRewardedLoadCallback extends RewardedAdLoadCallback {

    public final InputActivity activity;

    public InputRewardedLoadCallback(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        Log.d("--->AdMob", loadAdError.getMessage());
        activity.rewardedAd = null;
        Log.d("--->AdMob", "onAdFailedToLoad");

    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        Log.d("--->AdMob", "Ad is Loaded");
        activity.rewardedAd.setFullScreenContentCallback(new InputRewardedShowCallback(this));
    }
}
