// Stand-in for a Firebase In-App Messaging internal type that TaskDispatcher reaches through MetricsLoggerClient.installationIds (not served here).
package fiam;

public class InstallationIdSource {
    public async.PendingTask getId() {
        return null;
    }
}
