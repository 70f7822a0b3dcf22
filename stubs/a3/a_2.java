// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated a3.a_2; not served here): loading needs no
// network here, so a new ad is delivered at once (posted on the main thread, so the caller's code after
// the load runs first, as with the real SDK). Showing it reports shown, then dismissed.
package a3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a_2 extends InterstitialAd {

    public r2.i_2 fullScreenContentCallback;

    /** load(Context, String, AdRequest, InterstitialAdLoadCallback). */
    public static void a(Context context, String adUnitId, r2.e_2 adRequest, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    @Override
    public void b(r2.i_2 callback) {
        fullScreenContentCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        d(activity);
    }

    /** show (obfuscated name): the ad opens and is closed straight away, on the main thread. */
    public void d(Activity activity) {
        final r2.i_2 callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
