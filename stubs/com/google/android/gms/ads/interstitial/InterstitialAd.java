// Stand-in for Google Mobile Ads' InterstitialAd (not served here): the real-named type of the
// interstitial ad; a3.a_2 is the ad that the stand-in load delivers.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    /** Loads an ad at once; the callback gets it on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, a3.b_2 loadCallback) {
        a3.a_2.a(context, adUnitId, adRequest, loadCallback);
    }

    /** setFullScreenContentCallback (obfuscated name). */
    public abstract void b(r2.i_2 callback);

    public abstract void show(Activity activity);
}
