package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.InputActivity;

import a3.a_2;
import a3.b_2;
import r2.j_2;

public class InputInterstitialLoadCallback extends b_2 {

    public final InputActivity activity;

    public InputInterstitialLoadCallback(InputActivity inputActivity) {

        this.activity = inputActivity;
    }

    @Override
    public void a(j_2 loadAdError) {
        Log.i("admob", loadAdError.b);
        // A failed load leaves interstitialAd null.
        activity.interstitialAd = null;
    }

    @Override
    public void b(a_2 interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The show callback is attached as soon as the ad arrives, before it can be shown.
        activity.interstitialAd.b(new InputInterstitialShowCallback(this));
        Log.i("admob", "onAdLoaded");
    }
}
