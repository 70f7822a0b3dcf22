// Stand-in for Google Mobile Ads' NativeAd (not served here). The stand-in native ad (v3.xz) has no
// text, image or video.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

/**
 * Far fewer abstract methods than the real NativeAd.
 */
public abstract class NativeAd {

    public abstract MediaContent getMediaContent();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
