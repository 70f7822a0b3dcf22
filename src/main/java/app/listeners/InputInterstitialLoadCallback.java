/*
 * Receives the result of an interstitial ad load for InputActivity and keeps it in the activity's
 * interstitialAd field. On failure the field is set to null. On success an
 * InputInterstitialShowCallback built around this callback is attached, so the show callback can
 * reach the same activity through the activity field.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.soltavo.brain_maths.ui.InputActivity;

public class InputInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InputActivity activity;

    public InputInterstitialLoadCallback(InputActivity inputActivity) {

        this.activity = inputActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("admob", loadAdError.getMessage());
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The show callback is attached as soon as the field is set, so it is in place before the
        // activity can show this ad.
        activity.interstitialAd.setFullScreenContentCallback(new InputInterstitialShowCallback(this));
        Log.i("admob", "onAdLoaded");
    }
}
