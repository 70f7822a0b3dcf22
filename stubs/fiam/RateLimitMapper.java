// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class RateLimitMapper {
    public RateLimitMapper(RateLimiterClient client, model.RateLimit rateLimit, int variant) {
    }
}
