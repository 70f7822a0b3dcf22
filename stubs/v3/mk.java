// Stand-in for Google Mobile Ads' internal AdListener wrapper (obfuscated v3.mk; not served here). The
// stand-in loads never fail, so the listener's c (onAdFailedToLoad) is not called.
package v3;

public class mk {

    public final r2.b_2 a;

    public mk(r2.b_2 listener) {
        a = listener;
    }
}
