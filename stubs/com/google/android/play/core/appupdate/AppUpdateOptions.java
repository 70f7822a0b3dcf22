// Stand-in for Play Core's AppUpdateOptions (not served here): the update type (0 flexible,
// 1 immediate).
package com.google.android.play.core.appupdate;

/**
 * Holds only the type, while the real class also has a builder.
 */
public class AppUpdateOptions {
    final int appUpdateType;

    AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
