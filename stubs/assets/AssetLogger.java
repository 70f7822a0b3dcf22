// Stand-in for a Play Asset Delivery internal type that TaskDispatcher reaches through SessionStateTracker.logger (not served here).
package assets;

public class AssetLogger {
    public void info(String format, Object... args) {
    }
}
