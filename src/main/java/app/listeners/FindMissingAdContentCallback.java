package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.FindMissingActivity;

//  -> Full screen content callback for the interstitial ad in FindMissingActivity

public class FindMissingAdContentCallback extends FullScreenContentCallback {

    /**
     * All access to the activity goes through the load callback's activity field.
     */
    public final FindMissingAdLoadCallback callback;

    public FindMissingAdContentCallback(FindMissingAdLoadCallback findMissingAdLoadCallback) {
        callback = findMissingAdLoadCallback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        // The static show call runs before launchIntent is started.
        FindMissingActivity.loadInterstitialAd(callback.activity);
        callback.activity.startActivity(callback.activity.launchIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // interstitialAd keeps its value; the score screen opens without the ad.
        Log.d("TAG", "The ad failed to show.");
        callback.activity.startActivity(callback.activity.launchIntent);
    }

    // Called when fullscreen content is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared once the ad is shown, so that ad is not used again.
        callback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
