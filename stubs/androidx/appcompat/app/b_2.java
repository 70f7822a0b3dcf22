// Stand-in for AndroidX appcompat's AlertDialog under its obfuscated name androidx.appcompat.app.b_2
// (not served here): a framework AlertDialog; the real-named AlertDialog extends it.
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {
    protected b_2(Context context) {
        super(context);
    }
}
