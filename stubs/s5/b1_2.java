// Stand-in for Play Core's in-app update component (obfuscated s5.b1_2; not served here): l provides
// the one AppUpdateManager (r5.b_2) built on the module's context.
package s5;

public class b1_2 {

    public final Provider l;

    public b1_2(r5.i_2 module) {
        l = new Provider(module);
    }

    // The AppUpdateManager provider: zza_2() gives the same manager every time.
    public static class Provider {

        public final r5.i_2 module;
        public r5.b_2 manager;

        Provider(r5.i_2 module) {
            this.module = module;
        }

        public synchronized Object zza_2() {
            if (manager == null) {
                manager = new r5.b_2(module.context);
            }
            return manager;
        }
    }
}
