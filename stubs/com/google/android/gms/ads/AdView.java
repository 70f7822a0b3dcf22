// Stand-in for Google Mobile Ads' AdView (not served here): a banner view that loads nothing and so
// stays empty (no network here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No banner is served here, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
        // Only sets the flag, whereas the SDK tears the banner down.
        destroyed = true;
    }
}
