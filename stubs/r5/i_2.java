// Stand-in for Play Core's in-app update context module (obfuscated r5.i_2; not served here): the
// context the update component is built with.
package r5;

import android.content.Context;

public class i_2 {

    public final Context context;

    public i_2(Context context, int flags) {
        this.context = context;
    }
}
