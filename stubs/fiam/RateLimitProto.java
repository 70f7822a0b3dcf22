// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class RateLimitProto {
    public static RateLimitProto getDefaultInstance() {
        return null;
    }

    public static protolite.GeneratedMessage.Builder newBuilder(RateLimitProto prototype) {
        return null;
    }

    public static Object mutableLimits(RateLimitProto limits) {
        return null;
    }
}
