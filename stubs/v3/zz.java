// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (obfuscated v3.zz; not
// served here).
package v3;

import com.google.android.gms.ads.nativead.NativeAd;

public class zz {

    public final NativeAd.OnNativeAdLoadedListener a;

    public zz(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
