/*
 * Receives the result of a rewarded ad load for TrueFalseActivity and stores it in the activity's
 * rewardedAd field, set to null when loading fails. On success it attaches a
 * TrueFalseRewardedShowCallback built around this callback, through which that callback later
 * clears and reloads the activity's ad.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

public class TrueFalseRewardedLoadCallback extends RewardedAdLoadCallback {

    public final TrueFalseActivity activity;

    public TrueFalseRewardedLoadCallback(TrueFalseActivity trueFalseActivity) {
        this.activity = trueFalseActivity;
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
        activity.rewardedAd.setFullScreenContentCallback(new TrueFalseRewardedShowCallback(this));
    }
}
