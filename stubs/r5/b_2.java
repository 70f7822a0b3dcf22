// Stand-in for Play Core's AppUpdateManager (obfuscated r5.b_2; not served here): there is no store
// here, so the update info always says that no update is available and no update flow starts.
package r5;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class b_2 {

    /** getAppUpdateInfo: a task that has completed with "no update available" (1). */
    public a6.i_2 a() {
        return new a6.i_2(new a_2(1, null));
    }

    /**
     * startUpdateFlowForResult: starts the update flow of the given type when the info allows it and
     * says whether it did.
     */
    public boolean b(a_2 info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent updateIntent = info.a(c_2.c(appUpdateType));
        if (updateIntent == null) {
            return false;
        }
        activity.startIntentSenderForResult(updateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
