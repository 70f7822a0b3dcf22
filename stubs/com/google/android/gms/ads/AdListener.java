// Stand-in for Google Mobile Ads' AdListener (not served here). Like the real class, its method is a
// concrete no-op; the stand-in native loader never fails, so onAdFailedToLoad is not called.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdClosed, onAdClicked and other callbacks that are
 * missing here.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
