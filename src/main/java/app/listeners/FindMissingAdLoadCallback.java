package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.FindMissingActivity;

//  ->  Load callback for the interstitial ad in FindMissingActivity

public class FindMissingAdLoadCallback extends a3.b_2 {

    public final FindMissingActivity activity;

    public FindMissingAdLoadCallback(FindMissingActivity findMissingActivityb) {
        activity = findMissingActivityb;
    }


    // Called when the ad was loaded
    @Override
    public void b(Object interstitialAd) {
        // This throws ClassCastException if the loaded object is not an a3.a_2.
        activity.interstitialAd = (a3.a_2) interstitialAd;
        // This reads the field set just above and passes a content callback that reaches the
        // activity through this object.
        activity.interstitialAd.b(new FindMissingAdContentCallback(this));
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
