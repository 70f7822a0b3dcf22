// Stand-in for a Google Play services measurement internal type that TaskDispatcher reaches through EngagementTracker.getPreferences() (not served here).
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementPreferences {
    public final AtomicBoolean timerRunning = new AtomicBoolean();
}
