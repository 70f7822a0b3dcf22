// Stand-in for Google Mobile Ads' LoadAdError (obfuscated r2.j_2; not served here): the error a load
// callback receives. The stand-in loads never fail, so none is made; b is its message.
package r2;

public class j_2 {

    /** The error message. */
    public String b;
}
