// Stand-in for Google Mobile Ads' AdView (not served here): a banner view that loads nothing and so
// stays empty (no network here). It keeps the last request until it is destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public r2.e_2 request;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd (obfuscated name): no banner is served here, so the view stays empty. */
    public void a(r2.e_2 adRequest) {
        if (destroyed) {
            Log.w("Ads", "The AdView has been destroyed; the request is ignored.");
            return;
        }
        request = adRequest;
    }

    public void loadAd(AdRequest adRequest) {
        a(adRequest);
    }

    /** destroy (obfuscated name): drops the request; later loads are ignored. */
    public void b() {
        destroyed = true;
        request = null;
        removeAllViews();
    }
}
