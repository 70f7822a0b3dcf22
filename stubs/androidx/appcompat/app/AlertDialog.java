// Stand-in for AndroidX appcompat's AlertDialog and its Builder (not served here). The Builder keeps
// the obfuscated names the code uses: field a (the dialog parameters, a.i = the custom view) and
// a() = create().
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends b_2 {
    protected AlertDialog(Context context) {
        super(context);
    }

    /** The parameters collected by the Builder. */
    public static class AlertParams {
        public final Context context;
        /** The custom content view (setView). */
        public View i;

        AlertParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final AlertParams a;

        public Builder(Context context) {
            a = new AlertParams(context);
        }

        /** Creates the dialog from the parameters (create()). */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.context);
            dialog.setView(a.i);
            return dialog;
        }
    }
}
