// Stand-in for Google Mobile Ads' internal VideoOptions parcel (obfuscated v3.mo; not served here).
package v3;

public class mo {

    /** startMuted. */
    public final boolean a;

    public mo(r2.s_2 videoOptions) {
        a = videoOptions.a;
    }
}
