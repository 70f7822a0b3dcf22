// Stand-in for a Firebase core type named by TaskDispatcher (not served here).
package firebase;

public class AppInstance {
    public AppOptions options;

    public void checkNotDeleted() {
    }
}
