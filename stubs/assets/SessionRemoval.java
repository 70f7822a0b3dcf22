// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

public class SessionRemoval {
    public SessionRemoval(SessionStateTracker tracker, int sessionId, int variant) {
    }
}
