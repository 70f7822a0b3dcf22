// Stand-in for Google Mobile Ads' internal AdRequest builder state (obfuscated v3.rn; not served here):
// d holds the test device ids.
package v3;

import java.util.HashSet;

public class rn {

    public final HashSet<String> d = new HashSet<>();
}
