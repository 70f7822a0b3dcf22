// Stand-in for a Google Play services measurement internal type that TaskDispatcher reaches through EngagementTracker.getConfig() (not served here).
package measurement;

public class MeasurementConfig {
    public boolean isFlagEnabled(MeasurementFlags flag) {
        return false;
    }
}
