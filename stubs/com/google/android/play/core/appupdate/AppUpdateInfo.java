// Stand-in for Play Core's AppUpdateInfo (not served here): the update availability (1 none,
// 2 available); the immediate update type (the only one asked for) has the intent that starts its flow,
// or none.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final PendingIntent immediateUpdateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent immediateUpdateIntent) {
        this.updateAvailability = updateAvailability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateIntent(options) != null;
    }

    /** The intent that starts the update flow the options ask for (1 immediate), or null. */
    PendingIntent updateIntent(AppUpdateOptions options) {
        // Flexible (0) always gives null here, so flexible updates are never allowed, unlike in
        // the real class.
        return options.appUpdateType == 1 ? immediateUpdateIntent : null;
    }
}
