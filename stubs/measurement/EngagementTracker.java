// Stand-in for a Google Play services measurement internal type named by TaskDispatcher (not served here).
package measurement;

public class EngagementTracker {
    public android.os.Handler handler;

    public void checkOnWorkerThread() {
    }

    public MeasurementConfig getConfig() {
        return null;
    }

    public MeasurementPreferences getPreferences() {
        return null;
    }
}
