/*
 * Handles the full-screen life of an interstitial shown from InputActivity, reaching the activity
 * through the load callback it was built with. Whether the ad is dismissed or fails to show, the
 * activity's nextIntent is started, so the pending screen change goes ahead either way.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.ui.InputActivity;

public class InputInterstitialShowCallback extends FullScreenContentCallback {

    public final InputInterstitialLoadCallback loadCallback;

    public InputInterstitialShowCallback(InputInterstitialLoadCallback inputInterstitialLoadCallback) {

        this.loadCallback = inputInterstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A new interstitial is requested before leaving, so one may be loaded by the next time it
        // is needed.
        InputActivity.loadInterstitialAd(loadCallback.activity);
        loadCallback.activity.startActivity(loadCallback.activity.nextIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        loadCallback.activity.startActivity(loadCallback.activity.nextIntent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The spent ad is dropped as soon as it shows; the activity gets a new one only through
        // the reload on dismissal.
        loadCallback.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
