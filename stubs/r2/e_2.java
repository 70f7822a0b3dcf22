// Stand-in for Google Mobile Ads' AdRequest (obfuscated r2.e_2; not served here): the extras bundles
// that the builder collected, keyed by adapter class. Nothing is sent anywhere.
package r2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {

    public final Map<Class<?>, Bundle> networkExtras;

    public e_2(a_2 builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    // Stand-in for AdRequest.Builder (obfuscated r2.e_2.a_2).
    public static class a_2 {

        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** addNetworkExtrasBundle(Class, Bundle): extras for the given mediation adapter. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }
    }
}
