// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper (obfuscated v3.zz; not
// served here).
package v3;

public class zz {

    public final e3.b_2.c_2 a;

    public zz(e3.b_2.c_2 listener) {
        a = listener;
    }
}
