/*
 * Follows the full-screen life of a rewarded ad on InputActivity. Once the ad shows, the
 * activity's rewardedAd is cleared, and a new one is requested through
 * InputActivity.loadRewardedAd only on dismissal.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.InputActivity;

public class InputRewardedShowCallback extends FullScreenContentCallback {

    public final InputRewardedLoadCallback loadCallback;

    public InputRewardedShowCallback(InputRewardedLoadCallback inputRewardedLoadCallback) {

        this.loadCallback = inputRewardedLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("--->AdMob", "Ad was dismissed.");
        InputActivity.loadRewardedAd(loadCallback.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("--->AdMob", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("--->AdMob", "Ad was shown.");
        // The ad is cleared when it shows, not when it is dismissed, so the activity no longer
        // holds it while it is still on screen.
        loadCallback.activity.rewardedAd = null;
    }
}
