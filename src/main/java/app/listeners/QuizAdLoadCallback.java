package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Load callback for the interstitial ad in QuizActivity

public class QuizAdLoadCallback extends InterstitialAdLoadCallback {

    public final QuizActivity activity;

    public QuizAdLoadCallback(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    // Called when the ad was loaded
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;

        // The ad is handed a QuizAdShownCallback that reaches the activity through this object.
        activity.interstitialAd.setFullScreenContentCallback(new QuizAdShownCallback(this));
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
