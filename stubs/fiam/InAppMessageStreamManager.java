// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class InAppMessageStreamManager {
    public RateLimiterClient rateLimiterClient;
    public model.RateLimit appForegroundRateLimit;
    public ApiClient apiClient;
}
