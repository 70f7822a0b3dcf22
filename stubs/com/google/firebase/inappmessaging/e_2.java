// Stand-in for a Firebase In-App Messaging type named by TaskDispatcher (not served here).
package com.google.firebase.inappmessaging;

public interface e_2 {
}
