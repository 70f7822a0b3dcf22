// Stand-in for a Play Asset Delivery internal type that TaskDispatcher reaches through SessionStateTracker.serviceHandle (not served here).
package assets;

public class ServiceHandle {
    public AssetPackService getService() {
        return null;
    }
}
