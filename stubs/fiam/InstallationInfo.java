// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class InstallationInfo {
    public String getInstallationId() {
        return null;
    }

    public InstallationTokenResult getTokenResult() {
        return null;
    }
}
