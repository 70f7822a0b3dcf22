// Stand-in for Google Mobile Ads' internal AdListener wrapper (obfuscated v3.mk; not served here). The
// stand-in loads never fail, so the listener (whose c is onAdFailedToLoad) is not kept.
package v3;

public class mk {

    public mk(r2.b_2 listener) {
    }
}
