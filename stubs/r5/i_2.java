// Stand-in for Play Core's in-app update context module (obfuscated r5.i_2; not served here). There is
// no store to reach here, so the context is not kept.
package r5;

import android.content.Context;

public class i_2 {

    public i_2(Context context, int flags) {
    }
}
