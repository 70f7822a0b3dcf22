// Stand-in for AndroidX core's ActivityCompat (not served here).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** Asks the user for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the API 23 method directly; ActivityCompat also supports older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
