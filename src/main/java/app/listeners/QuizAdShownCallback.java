package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.QuizActivity;

//  -> Full screen content callback for the interstitial ad in QuizActivity

public class QuizAdShownCallback extends FullScreenContentCallback {

    /**
     * All access to the activity goes through the load callback's activity field.
     */
    public final QuizAdLoadCallback loadCallback;

    public QuizAdShownCallback(QuizAdLoadCallback callback) {
        loadCallback = callback;
    }

    // Called when fullscreen content is dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        // The static show call runs before launchIntent is started.
        QuizActivity.loadInterstitialAd(loadCallback.activity);
        loadCallback.activity.startActivity(loadCallback.activity.launchIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        loadCallback.activity.startActivity(loadCallback.activity.launchIntent);
    }

    // Called when fullscreen content is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared on show so the ad just shown is not reused. A new one has to arrive
        // through the load callback.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
