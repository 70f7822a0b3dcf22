package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Load callback for the rewarded ad in QuizActivity

public class QuizRewardedLoadCallback extends RewardedAdLoadCallback {

    public final QuizActivity activity;

    public QuizRewardedLoadCallback(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    // Called when the ad was loaded
    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        Log.d("--->AdMob", "Ad is Loaded");
        // This line reads the field set just above, so the assignment must come first.
        activity.rewardedAd.setFullScreenContentCallback( new QuizRewardedContentCallback(this));
    }

    // Called when the ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("--->AdMob", adError.getMessage());

        // After a failure the activity holds no rewarded ad until a later load succeeds.
        activity.rewardedAd = null;
        Log.d("--->AdMob", "onAdFailedToLoad");

    }
}
