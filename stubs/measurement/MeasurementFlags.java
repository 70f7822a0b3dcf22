// Stand-in for a Google Play services measurement internal type named by TaskDispatcher (not served here).
package measurement;

public final class MeasurementFlags {
    public static MeasurementFlags SESSION_TIMER;
}
