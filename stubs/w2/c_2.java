// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated w2.c_2; not served here).
package w2;

public interface c_2 {

    /** The SDK finished initialising. */
    void a(b_2 status);
}
