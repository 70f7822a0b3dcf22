// Stand-in for AndroidX core's ActivityCompat under its obfuscated name d0.a_2 (not served here):
// d(Activity, String[], int) = requestPermissions.
package d0;

import android.app.Activity;

public class a_2 {
    /** A static field that callers read only so that this class is initialised (its value is unused). */
    public static int b_4;

    /** Asks the user for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
