// Stand-in for Google Mobile Ads' internal VideoOptions parcel (obfuscated v3.mo; not served here). The
// stand-in ad has no video, so the options are not kept.
package v3;

import com.google.android.gms.ads.VideoOptions;

public class mo {

    public mo(VideoOptions videoOptions) {
    }
}
