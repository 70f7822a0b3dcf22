// Stand-in for AndroidX core's ContextCompat under its obfuscated name e0.a_2 (not served here):
// b(Context, int) = getColor.
package e0;

import android.content.Context;

public class a_2 {
    /** The colour resource's value in the context's theme (getColor). */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
