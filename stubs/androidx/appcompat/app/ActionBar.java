// Stand-in for AndroidX appcompat's ActionBar (not served here): forwards to the framework ActionBar
// that AppCompatActivity.getSupportActionBar() wraps.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        frameworkBar.setTitle(title);
    }
}
