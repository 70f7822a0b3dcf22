package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Load callback for the rewarded ad in QuizActivity

public class QuizRewardedLoadCallback extends g3.b_2 {

    public final QuizActivity activity;

    public QuizRewardedLoadCallback(QuizActivity quizActivity) {
        activity = quizActivity;
    }


    // Called when the ad was loaded
    @Override
    public void b(Object nrewardedAd) {
        // This throws ClassCastException if the loaded object is not a g3.a_2.
        activity.rewardedAd = (g3.a_2) nrewardedAd;
        Log.d("--->AdMob", "Ad is Loaded");
        // This line reads the field set just above, so the assignment must come first.
        activity.rewardedAd.b( new QuizAdContentCallback(QuizRewardedLoadCallback.this));
    }


    // Called when the ad failed to load
    @Override
    public void a(r2.j_2 adError) {
        Log.d("--->AdMob", adError.b);

        // After a failure the activity holds no rewarded ad until a later load succeeds.
        activity.rewardedAd = null;
        Log.d("--->AdMob", "onAdFailedToLoad");

    }
}
