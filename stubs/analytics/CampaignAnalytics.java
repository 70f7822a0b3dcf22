// Stand-in for a Firebase In-App Messaging analytics proto type named by TaskDispatcher (not served here).
package analytics;

public class CampaignAnalytics {
    public static void setEventType(CampaignAnalytics analytics, com.google.firebase.inappmessaging.c_2 eventType) {
    }

    public byte[] toByteArray() {
        return null;
    }
}
