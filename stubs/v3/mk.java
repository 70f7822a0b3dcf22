// Stand-in for Google Mobile Ads' internal AdListener wrapper (obfuscated v3.mk; not served here). The
// stand-in loads never fail, so the listener is not kept.
package v3;

import com.google.android.gms.ads.AdListener;

public class mk {

    public mk(AdListener listener) {
    }
}
