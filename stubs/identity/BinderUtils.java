// Stand-in for a Google Play services binder utility named by TaskDispatcher (not served here).
package identity;

public final class BinderUtils {
    public static Object callWithoutIdentity(Object call) {
        return null;
    }
}
