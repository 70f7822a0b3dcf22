// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class MetricsLoggerClient {
    public EngagementLogger engagementLogger;
    public InstallationIdSource installationIds;
    public DeveloperListenerManager developerListenerManager;

    public protolite.GeneratedMessage.Builder createEventBuilder(model.InAppMessageModel message, String installationId) {
        return null;
    }

    public void logEventIfAble(model.InAppMessageModel message, String event, boolean isInteraction) {
    }

    public interface EngagementLogger {
    }
}
