// Stand-in for Google Mobile Ads' VideoOptions (obfuscated r2.s_2; not served here).
package r2;

public final class s_2 {

    /** startMuted. */
    public final boolean a;

    public s_2(a_2 builder) {
        a = builder.a;
    }

    // Stand-in for VideoOptions.Builder (obfuscated r2.s_2.a_2).
    public static final class a_2 {

        /** startMuted; true unless set otherwise, as in the real SDK. */
        public boolean a = true;
    }
}
