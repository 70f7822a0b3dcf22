/*
 * Follows the full-screen life of a rewarded ad on TrueFalseActivity. Showing the ad clears the
 * activity's rewardedAd, and only dismissal requests a replacement through
 * TrueFalseActivity.loadRewardedAd.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

public class TrueFalseRewardedShowCallback extends FullScreenContentCallback {

    public final TrueFalseRewardedLoadCallback loadCallback;

    public TrueFalseRewardedShowCallback(TrueFalseRewardedLoadCallback trueFalseRewardedLoadCallback) {

        this.loadCallback = trueFalseRewardedLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("--->AdMob", "Ad was dismissed.");
        TrueFalseActivity.loadRewardedAd(loadCallback.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("--->AdMob", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("--->AdMob", "Ad was shown.");
        // The ad is cleared when it shows rather than when it is dismissed, so the activity stops
        // holding it while it is still on screen.
        loadCallback.activity.rewardedAd = null;
    }
}
