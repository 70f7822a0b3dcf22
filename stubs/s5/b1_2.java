// Stand-in for Play Core's in-app update component (obfuscated s5.b1_2; not served here): l provides
// the one AppUpdateManager (r5.b_2).
package s5;

public class b1_2 {

    public final Provider l = new Provider();

    public b1_2(r5.i_2 module) {
    }

    // The AppUpdateManager provider: zza_2() gives the same manager every time.
    public static class Provider {

        private r5.b_2 manager;

        public synchronized Object zza_2() {
            if (manager == null) {
                manager = new r5.b_2();
            }
            return manager;
        }
    }
}
