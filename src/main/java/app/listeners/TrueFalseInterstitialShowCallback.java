package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

import r2.a_2;
import r2.i_2;

/**
 * Show callback attached by TrueFalseInterstitialLoadCallback. It reaches the activity through
 * that loader.
 */
public class TrueFalseInterstitialShowCallback extends i_2 {

    public final TrueFalseInterstitialLoadCallback listener;

    public TrueFalseInterstitialShowCallback(TrueFalseInterstitialLoadCallback trueFalseInterstitialLoadCallback) {

        this.listener = trueFalseInterstitialLoadCallback;
    }

    @Override
    public void a() {
        // Requests the next interstitial first, then navigates to the activity's nextIntent.
        TrueFalseActivity.loadInterstitialAd(listener.activity);
        listener.activity.startActivity(listener.activity.launchIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
        listener.activity.startActivity(listener.activity.launchIntent);
    }

    @Override
    public void c() {
        // Clears the reference once the ad shows. Only a later successful load sets it again.
        listener.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
