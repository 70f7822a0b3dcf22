package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.InputActivity;

import r2.a_2;
import r2.i_2;

/**
 * Show callback attached by InputInterstitialLoadCallback. It reaches the activity through that
 * loader.
 */
public class InputInterstitialShowCallback extends i_2 {

    public final InputInterstitialLoadCallback listener;

    public InputInterstitialShowCallback(InputInterstitialLoadCallback inputInterstitialLoadCallback) {

        this.listener = inputInterstitialLoadCallback;
    }

    @Override
    public void a() {
        // Requests the next interstitial first, then navigates to the activity's nextIntent.
        InputActivity.loadInterstitialAd(listener.activity);
        listener.activity.startActivity(listener.activity.nextIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
        listener.activity.startActivity(listener.activity.nextIntent);
    }

    @Override
    public void c() {
        // Clears the reference once the ad shows. Only a later successful load sets it again.
        listener.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
