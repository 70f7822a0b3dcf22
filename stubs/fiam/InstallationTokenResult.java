// Stand-in for a Firebase In-App Messaging internal type that TaskDispatcher reaches through InstallationInfo.getTokenResult() (not served here).
package fiam;

public class InstallationTokenResult {
    public String getToken() {
        return null;
    }
}
