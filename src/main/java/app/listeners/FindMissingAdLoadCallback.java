package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.soltavo.brain_maths.ui.FindMissingActivity;

//  ->  Load callback for the interstitial ad in FindMissingActivity

public class FindMissingAdLoadCallback extends InterstitialAdLoadCallback {

    public final FindMissingActivity activity;

    public FindMissingAdLoadCallback(FindMissingActivity findMissingActivity) {
        activity = findMissingActivity;
    }

    // Called when the ad was loaded
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // This reads the field set just above and passes a content callback that reaches the
        // activity through this object.
        activity.interstitialAd.setFullScreenContentCallback(new FindMissingAdContentCallback(this));
        Log.i("admob", "onAdLoaded");
    }

    // Called when the ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("admob", loadAdError.getMessage());
        // After a failure the activity holds no interstitial until a later load succeeds.
        activity.interstitialAd = null;
    }
}
