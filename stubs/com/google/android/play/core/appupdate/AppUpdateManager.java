// Stand-in for Play Core's AppUpdateManager (not served here): there is no store here, so the update
// info always says that no update is available and no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

/**
 * A concrete class here, while the real AppUpdateManager is an interface got from
 * AppUpdateManagerFactory.
 */
public class AppUpdateManager {
    /** A task that has completed with "no update available" (1). */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(1, null));
    }

    /** Starts the update flow of the given type when the info allows it and says whether it did. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent updateIntent = info.updateIntent(AppUpdateOptions.defaultOptions(appUpdateType));
        if (updateIntent == null) {
            return false;
        }
        activity.startIntentSenderForResult(updateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
