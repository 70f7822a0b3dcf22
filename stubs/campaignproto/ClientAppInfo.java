// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public class ClientAppInfo {
    public static protolite.GeneratedMessage.Builder newBuilder() {
        return null;
    }

    public static void setGmpAppId(ClientAppInfo appInfo, String value) {
    }

    public static void setAppInstanceId(ClientAppInfo appInfo, String value) {
    }

    public static void setAppInstanceIdToken(ClientAppInfo appInfo, String value) {
    }
}
