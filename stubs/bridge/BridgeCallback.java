// Stand-in for a synthetic library lambda class named by TaskDispatcher (not served here).
package bridge;

public class BridgeCallback {
    public BridgeCallback(campaigns.CampaignContent content) {
    }

    public void logBytes(byte[] bytes) {
    }
}
