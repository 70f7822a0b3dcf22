// Stand-in for a Google Play services Gservices type named by TaskDispatcher (not served here).
package app.tasks;

public final class GservicesContract {
    public static final android.net.Uri CONTENT_URI =
            android.net.Uri.parse("content://com.google.android.gsf.gservices");
}
