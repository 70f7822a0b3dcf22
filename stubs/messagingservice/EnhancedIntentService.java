// Stand-in for a Firebase messaging service type named by TaskDispatcher (not served here).
package messagingservice;

public class EnhancedIntentService {
    public void finishTask(android.content.Intent intent) {
    }
}
