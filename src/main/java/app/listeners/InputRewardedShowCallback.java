package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.InputActivity;

import r2.a_2;
import r2.i_2;

/**
 * Show callback attached by InputRewardedLoadCallback. It reaches the activity through that
 * loader.
 */
public class InputRewardedShowCallback extends i_2 {

    public final InputRewardedLoadCallback listener;

    public InputRewardedShowCallback(InputRewardedLoadCallback inputRewardedLoadCallback) {

        this.listener = inputRewardedLoadCallback;
    }

    @Override
    public void a() {
        Log.d("--->AdMob", "Ad was dismissed.");
        // Requests a replacement rewarded ad from here.
        InputActivity.loadRewardedAd(listener.activity);
    }

    @Override
    public void b(a_2 adError) {
        Log.d("--->AdMob", "Ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("--->AdMob", "Ad was shown.");
        // Clears the reference once shown. Only a later successful load sets it again.
        listener.activity.rewardedAd = null;
    }
}
