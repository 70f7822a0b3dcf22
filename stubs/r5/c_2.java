// Stand-in for Play Core's AppUpdateOptions (obfuscated r5.c_2; not served here): a is the update
// type (0 flexible, 1 immediate).
package r5;

public class c_2 {

    public final int a;

    public c_2(int appUpdateType) {
        a = appUpdateType;
    }

    /** defaultOptions(appUpdateType). */
    public static c_2 c(int appUpdateType) {
        return new c_2(appUpdateType);
    }
}
