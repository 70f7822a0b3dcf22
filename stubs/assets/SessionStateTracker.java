// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

import java.util.Map;

public class SessionStateTracker {
    public static AssetLogger logger;
    public Map<Integer, SessionState> sessions;
    public Map<String, Object> packCache;
    public ServiceHandle serviceHandle;

    public static String readPackName(android.os.Bundle bundle) {
        return null;
    }

    public SessionState getSession(int sessionId) {
        return null;
    }

    public void post(SessionRemoval removal) {
    }
}
