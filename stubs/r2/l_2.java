// Stand-in for Google Mobile Ads' MobileAds (obfuscated r2.l_2; not served here): initialisation
// needs no network here, so it completes at once and the listener is called before a() returns.
package r2;

import android.content.Context;

public class l_2 {

    /** initialize(Context, OnInitializationCompleteListener). */
    public static void a(Context context, w2.c_2 listener) {
        listener.a(new w2.b_2());
    }
}
