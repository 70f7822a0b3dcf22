// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package com.google.android.gms.internal.ads;

public final class l2_2 {
    public static void j(Object value, String name) {
    }

    public static void q(String message) {
    }
}
