// Stand-in for Google Mobile Ads' internal ad loader builder state (obfuscated v3.bo; not served here):
// the listeners and options an ad loader (v3.ao) is built from. A fresh one has no listener, so a
// loader built from it delivers nothing.
package v3;

public class bo {

    public zz nativeAdLoadedListener;
    public mk adListener;
    public dr nativeAdOptions;
}
