// Stand-in for a Firebase core type that TaskDispatcher reaches through AppInstance.options (not served here).
package firebase;

public class AppOptions {
    public String senderId;
    public String applicationId;
}
