// Stand-in for Google Mobile Ads' AdRequest (obfuscated r2.e_2; not served here). No ad is fetched
// here, so the request carries nothing.
package r2;

import android.os.Bundle;

public class e_2 {

    public e_2(a_2 builder) {
    }

    // Stand-in for AdRequest.Builder (obfuscated r2.e_2.a_2).
    public static class a_2 {

        /** addNetworkExtrasBundle(Class, Bundle): extras for the given mediation adapter. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            return this;
        }
    }
}
