// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated a3.b_2; not served here).
// Like the real class, its methods are concrete no-ops. Callers override either b(Object) (the
// generic AdLoadCallback.onAdLoaded) or b(a_2); the stand-in load calls b(a_2), which passes on to b(Object).
package a3;

public abstract class b_2 {

    /** The ad failed to load (onAdFailedToLoad). */
    public void a(r2.j_2 loadAdError) {
    }

    /** The ad was loaded (onAdLoaded, erased signature). */
    public void b(Object interstitialAd) {
    }

    /** The ad was loaded (onAdLoaded). */
    public void b(a_2 interstitialAd) {
        b((Object) interstitialAd);
    }
}
