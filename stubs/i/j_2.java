// Stand-in for AndroidX appcompat's AppCompatActivity under its obfuscated name i.j_2 (not served here):
// H(Toolbar) is setSupportActionBar.
package i;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {
    public void H(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
