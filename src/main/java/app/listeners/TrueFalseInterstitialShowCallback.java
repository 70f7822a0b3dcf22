/*
 * Handles the full-screen life of an interstitial shown from TrueFalseActivity, reaching the
 * activity through its load callback. Whether the ad is dismissed or fails to show, the activity's
 * launchIntent is started, so the screen change happens either way.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

public class TrueFalseInterstitialShowCallback extends FullScreenContentCallback {

    public final TrueFalseInterstitialLoadCallback loadCallback;

    public TrueFalseInterstitialShowCallback(TrueFalseInterstitialLoadCallback trueFalseInterstitialLoadCallback) {

        this.loadCallback = trueFalseInterstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The next interstitial is requested before leaving, so one may be loaded for the next
        // time it is needed.
        TrueFalseActivity.loadInterstitialAd(loadCallback.activity);
        loadCallback.activity.startActivity(loadCallback.activity.launchIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        loadCallback.activity.startActivity(loadCallback.activity.launchIntent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The spent ad is dropped once it shows; a new one comes only from the reload on
        // dismissal.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
