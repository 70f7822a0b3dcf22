// Stand-in for Play Core's AppUpdateInfo (obfuscated r5.a_2; not served here): a is the update
// availability (1 none, 2 available); the immediate update type (the only one asked for) has the intent
// that starts its flow, or null.
package r5;

import android.app.PendingIntent;

public class a_2 {

    public final int a;
    private final PendingIntent immediateUpdateIntent;

    public a_2(int updateAvailability, PendingIntent immediateUpdateIntent) {
        a = updateAvailability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    /** The intent that starts the update flow the options ask for (1 immediate), or null. */
    public PendingIntent a(c_2 options) {
        return options.a == 1 ? immediateUpdateIntent : null;
    }
}
