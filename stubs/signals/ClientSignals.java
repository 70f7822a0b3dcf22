// Stand-in for a Firebase In-App Messaging client-signals proto type named by TaskDispatcher (not served here).
package signals;

public class ClientSignals {
    /**
     * Returns null here; generated protobuf classes return a new builder.
     */
    public static protolite.GeneratedMessage.Builder newBuilder() {
        return null;
    }

    public static void setPlatformVersion(ClientSignals signals, String value) {
    }

    public static void setLanguageCode(ClientSignals signals, String value) {
    }

    public static void setTimeZone(ClientSignals signals, String value) {
    }

    public static void setAppVersion(ClientSignals signals, String value) {
    }
}
