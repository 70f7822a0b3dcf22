// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

public final class PlatformUtils {
    public static int checkPermission(android.content.Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public static void logDebug(String message) {
    }
}
