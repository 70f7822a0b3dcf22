// Stand-in for Google Mobile Ads' internal NativeAdOptions parcel (obfuscated v3.dr; not served here).
// The stand-in ad has no image or video, so the options change nothing.
package v3;

public class dr {

    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final mo videoOptions;
    public final boolean customMuteThisAdRequested;
    public final int mediaAspectRatio;

    public dr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, mo videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAdRequested = customMuteThisAdRequested;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
