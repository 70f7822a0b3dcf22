// Stand-in for Google Mobile Ads' internal AdRequest (obfuscated v3.sn; not served here).
package v3;

import java.util.ArrayList;

public class sn {

    /** The test device ids. */
    public final ArrayList<String> testDevices;

    public sn(rn builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}
