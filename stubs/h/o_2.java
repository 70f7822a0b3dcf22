// Stand-in for Google Mobile Ads' internal logger (obfuscated h.o_2; not served here).
package h;

import android.util.Log;

public class o_2 {

    /** Logs an error. */
    public static void s(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    /** Logs a warning. */
    public static void v(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
