package listeners;

import android.util.Log;

import com.soltavo.brain_maths.Start_Activity;

/**
 * Load callback of the start screen's interstitial. Once the ad has been shown and dismissed, the
 * next ad is requested and the screen the start button asked for (pendingIntent) is opened.
 */
public class InterstitialLoadedListener extends a3.b_2 {

    public final Start_Activity activity;

    public InterstitialLoadedListener(Start_Activity activity) {
        this.activity = activity;
    }

    // Called when the ad was loaded
    @Override
    public void b(a3.a_2 interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.b(new r2.i_2() {
            // Called when fullscreen content is dismissed.
            @Override
            public void a() {
                Start_Activity.loadInterstitialAd(activity);
                activity.startActivity(activity.pendingIntent);
                Log.d("TAG", "The ad was dismissed.");
            }

            // Called when fullscreen content failed to show: go on without it.
            @Override
            public void b(r2.a_2 adError) {
                activity.interstitialAd = null;
                activity.startActivity(activity.pendingIntent);
                Log.d("TAG", "The ad failed to show.");
            }

            // Called when fullscreen content is shown.
            @Override
            public void c() {
                activity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
        Log.i("admob", "onAdLoaded");
    }

    // Called when the ad failed to load
    @Override
    public void a(r2.j_2 loadAdError) {
        Log.i("admob", loadAdError.b);
        activity.interstitialAd = null;
    }
}
