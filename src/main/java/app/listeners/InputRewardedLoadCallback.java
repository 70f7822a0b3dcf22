package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.InputActivity;

import g3.a_2;
import g3.b_2;
import r2.j_2;

public class InputRewardedLoadCallback extends b_2 {

    public final InputActivity activity;

    public InputRewardedLoadCallback(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public void a(j_2 loadAdError) {

        Log.d("--->AdMob", loadAdError.b);
        // A failed load leaves rewardedAd null.
        activity.rewardedAd = null;
        Log.d("--->AdMob", "onAdFailedToLoad");

    }

    @Override
    public void b(a_2 rewardedAd) {
        activity.rewardedAd = rewardedAd;
        Log.d("--->AdMob", "Ad is Loaded");
        // The show callback is attached as soon as the ad arrives.
        activity.rewardedAd.b(new InputRewardedShowCallback(this));
    }
}
