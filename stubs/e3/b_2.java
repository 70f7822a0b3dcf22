// Stand-in for Google Mobile Ads' NativeAd (obfuscated e3.b_2; not served here). The stand-in
// native ad (v3.xz) has no text, image or video.
package e3;

public abstract class b_2 {

    /** getMediaContent. */
    public abstract v3.yn a();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    // Stand-in for NativeAd.OnNativeAdLoadedListener (obfuscated e3.b_2.c_2).
    public interface c_2 {

        /** A native ad was loaded (onNativeAdLoaded). */
        void a(b_2 nativeAd);
    }
}
