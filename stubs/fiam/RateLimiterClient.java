// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class RateLimiterClient {
    public static RateLimitProto EMPTY_RATE_LIMITS;

    public reactive.OptionalStream getRateLimits() {
        return null;
    }
}
