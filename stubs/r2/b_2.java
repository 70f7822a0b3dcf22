// Stand-in for Google Mobile Ads' AdListener (obfuscated r2.b_2; not served here). Like the real
// class, its method is a concrete no-op; the stand-in native loader never fails, so c is not called.
package r2;

public abstract class b_2 {

    /** The ad failed to load (onAdFailedToLoad). */
    public void c(j_2 loadAdError) {
    }
}
