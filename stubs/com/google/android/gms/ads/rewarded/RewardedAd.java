// Stand-in for Google Mobile Ads' RewardedAd (not served here): the real-named type of the rewarded ad;
// g3.a_2 is the ad that the stand-in load delivers.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class RewardedAd {

    /**
     * Loading needs no network here, so a new ad is delivered at once (posted on the main thread, so
     * the caller's code after the load runs first, as with the real SDK).
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final g3.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new g3.a_2());
            }
        });
    }

    /** setFullScreenContentCallback (obfuscated name). */
    public abstract void b(r2.i_2 callback);

    public abstract void show(Activity activity, r2.n_2 rewardListener);
}
