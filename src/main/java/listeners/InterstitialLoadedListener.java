/*
 * Connects the ad library's load and full-screen callbacks to the start screen. A loaded ad is
 * stored in the activity's interstitialAd field and given a content callback. Whatever happens to
 * the ad afterwards ends with the field cleared, and once the ad closes or cannot show, the
 * activity's pendingIntent is started. The activity must therefore set pendingIntent before it
 * shows the stored ad.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.soltavo.brain_maths.Start_Activity;

/**
 * Load callback of the start screen's interstitial. Once the ad has been shown and dismissed, the
 * next ad is requested and the screen the start button asked for (pendingIntent) is opened.
 */
public class InterstitialLoadedListener extends InterstitialAdLoadCallback {

    /**
     * The start screen whose interstitialAd and pendingIntent fields every callback here reads or
     * writes.
     */
    public final Start_Activity activity;

    public InterstitialLoadedListener(Start_Activity activity) {
        this.activity = activity;
    }

    // Called when the ad was loaded
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The content callback is attached to the stored ad, so showing activity.interstitialAd
        // routes its events to the handlers below.
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            // Called when fullscreen content is dismissed.
            @Override
            public void onAdDismissedFullScreenContent() {
                // A fresh ad is requested first, because the field was cleared when this one
                // showed; then the screen the user chose opens.
                Start_Activity.loadInterstitialAd(activity);
                activity.startActivity(activity.pendingIntent);
                Log.d("TAG", "The ad was dismissed.");
            }

            // Called when fullscreen content failed to show: go on without it.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The ad that could not show is dropped, and the chosen screen still opens, so the
                // start button always leads somewhere.
                activity.interstitialAd = null;
                activity.startActivity(activity.pendingIntent);
                Log.d("TAG", "The ad failed to show.");
            }

            // Called when fullscreen content is shown.
            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad is on screen, so the field no longer holds an ad that
                // was already shown.
                activity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
        Log.i("admob", "onAdLoaded");
    }

    // Called when the ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("admob", loadAdError.getMessage());
        // A failed load leaves the field null rather than holding an ad from an earlier load.
        activity.interstitialAd = null;
    }
}
