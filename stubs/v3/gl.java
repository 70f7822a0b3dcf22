// Stand-in for Google Mobile Ads' internal "create ad loader builder" task (obfuscated v3.gl; not
// served here): d() makes the builder (v3.zl) of a native ad loader.
package v3;

import android.content.Context;

public class gl {

    public gl(hl clientFactory, Context context, String adUnitId, nx adapterCreator, int flags) {
    }

    /** Returns the ad loader builder (a v3.zl). */
    public Object d(Context context, boolean remote) {
        return new zl();
    }
}
