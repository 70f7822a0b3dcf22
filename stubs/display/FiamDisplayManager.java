// Stand-in for a Firebase In-App Messaging display type named by TaskDispatcher (not served here).
package display;

public class FiamDisplayManager {
    public model.InAppMessageModel activeMessage;
    public Object displayConfig;
    public com.google.firebase.inappmessaging.e_2 callbacks;

    public void showActiveFiam(android.app.Activity activity) {
    }
}
