// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package adsutil;

public class AdUtils {
    public static void logEvent(android.content.Context context, String adUnit, String event) {
    }
}
