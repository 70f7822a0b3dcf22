// Stand-in for Google Mobile Ads' internal VideoOptions parcel (obfuscated v3.mo; not served here). The
// stand-in ad has no video, so the options are not kept.
package v3;

public class mo {

    public mo(r2.s_2 videoOptions) {
    }
}
