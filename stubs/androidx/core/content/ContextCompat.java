// Stand-in for AndroidX core's ContextCompat (not served here).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    /** The colour resource's value in the context's theme. */
    public static int getColor(Context context, int id) {
        // Needs API 23, unlike ContextCompat.
        return context.getColor(id);
    }
}
