/*
 * Reports whether the device has a connected active network, by asking the system's
 * ConnectivityManager through the context it was built with.
 */
package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a rewarded video can be had: an ad only loads and plays with a connected network.
 * DialogClickListener mode 1 shows the no_internet toast when it cannot.
 */
public class AdHelper {
    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline, and so does having no active network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
