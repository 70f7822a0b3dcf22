// Stand-in for Google Mobile Ads' internal ad loader builder state (obfuscated v3.bo; not served here):
// the native ad listener an ad loader (v3.ao) delivers to. A fresh one has no listener, so a loader
// built from it delivers nothing.
package v3;

public class bo {

    public zz nativeAdLoadedListener;
}
