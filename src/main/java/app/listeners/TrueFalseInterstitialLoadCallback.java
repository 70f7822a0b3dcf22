package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

import a3.a_2;
import a3.b_2;
import r2.j_2;

public class TrueFalseInterstitialLoadCallback extends b_2 {

    public final TrueFalseActivity activity;

    public TrueFalseInterstitialLoadCallback(TrueFalseActivity trueFalseActivity) {

        this.activity = trueFalseActivity;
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
        activity.interstitialAd.b(new TrueFalseInterstitialShowCallback(this));
        Log.i("admob", "onAdLoaded");
    }
}
