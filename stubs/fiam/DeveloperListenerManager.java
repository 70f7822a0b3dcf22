// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class DeveloperListenerManager {
    public static java.util.concurrent.ThreadPoolExecutor CALLBACK_EXECUTOR;
    public java.util.Map<Object, ClickListenerExecutor> clickListeners;

    public static class ClickListenerExecutor {
    }
}
