package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.QuizActivity;

//  ->  Load callback for the interstitial ad in QuizActivity

public class QuizAdLoadCallback extends a3.b_2 {

    public final QuizActivity activity;

    public QuizAdLoadCallback(QuizActivity quizActivity) {
        activity = quizActivity;
    }


    // Called when the ad was loaded
    @Override
    public void b(Object interstitialAd) {
        // This throws ClassCastException if the loaded object is not an a3.a_2.
        activity.interstitialAd = (a3.a_2) interstitialAd;

        // The ad is handed a QuizAdShownCallback that reaches the activity through this object.
        activity.interstitialAd.b(new QuizAdShownCallback(this));
        Log.i("admob", "onAdLoaded");
    }


    // Called when the ad failed to load
    @Override
    public void a(r2.j_2 loadAdError) {
        Log.i("admob", loadAdError.b);
        // After a failure the activity holds no interstitial until a later load succeeds.
        activity.interstitialAd = null;
    }
}
