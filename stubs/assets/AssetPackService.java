// Stand-in for a Play Asset Delivery internal type that TaskDispatcher reaches through ServiceHandle.getService() (not served here).
package assets;

public class AssetPackService {
    public void reportPackCompleted(int sessionId, String packName) {
    }

    public void reportSessionFailed(int sessionId) {
    }

    public void removePacks(java.util.List<String> packNames) {
    }
}
