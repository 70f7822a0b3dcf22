// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated r2.i_2; not served here):
// the callbacks of a shown full-screen ad. Like the real class, every method is a concrete no-op.
package r2;

public abstract class i_2 {

    /** The ad was dismissed (onAdDismissedFullScreenContent). */
    public void a() {
    }

    /** The ad failed to show (onAdFailedToShowFullScreenContent). */
    public void b(a_2 adError) {
    }

    /** The ad was shown (onAdShowedFullScreenContent). */
    public void c() {
    }
}
