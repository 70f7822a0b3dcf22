// Stand-in for Play Core's in-app update component (obfuscated s5.b1_2; not served here): l provides
// the one AppUpdateManager.
package s5;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class b1_2 {

    public final Provider l = new Provider();

    public b1_2(r5.i_2 module) {
    }

    // The AppUpdateManager provider: get() gives the same manager every time.
    public static class Provider {

        private AppUpdateManager manager;

        public synchronized Object get() {
            if (manager == null) {
                manager = new AppUpdateManager();
            }
            return manager;
        }
    }
}
