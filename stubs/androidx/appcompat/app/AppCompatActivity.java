// Stand-in for AndroidX appcompat's AppCompatActivity (not served here): an Activity whose support
// action bar is the framework Toolbar set as the window's action bar (needs a NoActionBar theme).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** Makes the toolbar this activity's action bar (options menu, title, up button). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar wrapped in the appcompat type, or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        // Each call makes a new wrapper object, whereas AppCompat returns the same ActionBar
        // instance every time.
        android.app.ActionBar frameworkBar = getActionBar();
        return frameworkBar == null ? null : new ActionBar(frameworkBar);
    }
}
