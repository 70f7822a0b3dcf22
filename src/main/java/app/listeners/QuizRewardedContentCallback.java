/*
 * Reacts to the full-screen events of QuizActivity's rewarded ad. A shown ad clears the activity's
 * stored ad, a dismissed ad triggers loading the next one, and a failure to show is only logged.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Full screen content callback for the rewarded ad in QuizActivity
/* This callback is passed to the ad */

public class QuizRewardedContentCallback extends FullScreenContentCallback {

    /**
     * The activity is reached through the load callback. Its rewardedAd field is the only state
     * changed here.
     */
    public final QuizRewardedLoadCallback callback;

    /**
     * Keeps the load callback, whose activity field is the screen these events act on.
     */
    public QuizRewardedContentCallback(QuizRewardedLoadCallback r) {
        callback= r;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("--->AdMob", "Ad was shown.");

        // Don't use an ad that's already been used.
        callback.activity.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("--->AdMob", "Ad was dismissed.");
        // The static show call receives the activity whose rewardedAd was cleared when the ad was
        // shown.
        QuizActivity.loadRewardedAd(callback.activity);
    }

    /**
     * This only logs and leaves rewardedAd as it was.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("--->AdMob", "Ad failed to show.");
    }
}
