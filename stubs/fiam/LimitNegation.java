// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public enum LimitNegation {
    INSTANCE
}
