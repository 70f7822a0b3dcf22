// Stand-in for AndroidX appcompat's AlertDialog and its Builder (not served here): a framework
// AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setView(view);
            return dialog;
        }
    }
}
