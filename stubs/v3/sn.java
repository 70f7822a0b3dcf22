// Stand-in for Google Mobile Ads' internal AdRequest (obfuscated v3.sn; not served here). No ad is
// fetched here, so the request carries nothing.
package v3;

public class sn {

    public sn(rn builder) {
    }
}
