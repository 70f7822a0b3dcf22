// Stand-in for a Firebase In-App Messaging type named by TaskDispatcher (not served here).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(model.InAppMessageModel message, e_2 callbacks);
}
