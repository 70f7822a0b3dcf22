// Stand-in for a Google Play services Gservices type named by TaskDispatcher (not served here).
package app.tasks;

public class GservicesObserver extends android.database.ContentObserver {
    public GservicesObserver() {
        super(null);
    }
}
