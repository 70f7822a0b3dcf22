// Stand-in for Google Mobile Ads' VideoOptions (obfuscated r2.s_2; not served here). The stand-in ad
// has no video, so the options are not kept.
package r2;

public final class s_2 {

    public s_2(a_2 builder) {
    }

    // Stand-in for VideoOptions.Builder (obfuscated r2.s_2.a_2).
    public static final class a_2 {

        /** startMuted. */
        public boolean a;
    }
}
