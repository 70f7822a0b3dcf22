// Stand-in for Play Core's AppUpdateInfo (obfuscated r5.a_2; not served here): a is the update
// availability (1 none, 2 available); each update type has the intent that starts its flow, or null.
package r5;

import android.app.PendingIntent;

public class a_2 {

    public final int a;
    public final PendingIntent immediateUpdateIntent;
    public final PendingIntent flexibleUpdateIntent;

    public a_2(int updateAvailability, PendingIntent immediateUpdateIntent, PendingIntent flexibleUpdateIntent) {
        a = updateAvailability;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
    }

    /** The intent that starts the update flow the options ask for (0 flexible, 1 immediate), or null. */
    public PendingIntent a(c_2 options) {
        return options.a == 1 ? immediateUpdateIntent : flexibleUpdateIntent;
    }
}
