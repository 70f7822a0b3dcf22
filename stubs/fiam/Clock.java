// Stand-in for a Firebase In-App Messaging internal type that TaskDispatcher reaches through ApiClient.clock (not served here).
package fiam;

public class Clock {
    public long now() {
        return 0;
    }
}
