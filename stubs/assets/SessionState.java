// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

public class SessionState {
    public PackState packState;

    public SessionState(int sessionId, int appVersionCode, PackState packState) {
    }
}
