// Stand-in for Google Mobile Ads' internal NativeAdOptions parcel (obfuscated v3.dr; not served here).
// The stand-in ad has no image or video, so the options change nothing and are not kept.
package v3;

public class dr {

    public dr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, mo videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}
