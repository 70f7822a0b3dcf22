package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.FindMissingActivity;

//  ->   Full screen content callback for the rewarded ad in FindMissingActivity
/* This callback is passed to the ad */

public class FindMissingRewardedContentCallback extends FullScreenContentCallback {

    /**
     * The activity is reached through the load callback. Only its rewardedAd field is changed
     * here.
     */
    public final FindMissingRewardedLoadCallback callback;

    public FindMissingRewardedContentCallback(FindMissingRewardedLoadCallback r) {
        callback = r;
    }

    // Called when ad is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("--->AdMob", "Ad was shown.");

        // Don't use an ad that's already been used.
        callback.activity.rewardedAd = null;
    }

    // Called when ad is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {

        Log.d("--->AdMob", "Ad was dismissed.");
        // The static show call receives the activity whose rewardedAd was cleared when the ad was
        // shown.
        FindMissingActivity.loadRewardedAd(callback.activity);
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This only logs and leaves rewardedAd as it was.
        Log.d("--->AdMob", "Ad failed to show.");
    }
}
