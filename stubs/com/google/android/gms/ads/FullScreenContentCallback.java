// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): the callbacks of a shown
// full-screen ad. Like the real class, every method is a concrete no-op.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked and onAdImpression callbacks.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
