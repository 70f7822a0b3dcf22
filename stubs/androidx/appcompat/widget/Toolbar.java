// Stand-in for AndroidX appcompat's Toolbar (not served here): the framework Toolbar under the
// appcompat name. Layouts set it up with android: attributes (android:title, android:popupTheme, ...).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
