/*
 * Inflates a fixed layout into this frame and fills three text views from a NativeAd. setStyles
 * stores a style object and recolours the background, texts and button straight away; setNativeAd
 * only sets text, so styles work whether they come before or after the ad. Only non-zero colours
 * and non-null drawables replace the layout's defaults.
 */
package com.soltavo.brain_maths.M_nativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.soltavo.brain_maths.R;

import templates.NativeAdStyle;

/**
 * Shows a native ad: its headline, body text and call to action, in the colours of a
 * NativeAdStyle. Parts the ad does not have are hidden.
 */
public class TemplateView extends FrameLayout {

    public NativeAdStyle styles;
    public View background;
    public TextView primaryView;
    public TextView bodyView;
    public TextView callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot set to true makes this view the parent, so the findViewById
        // lookups below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.native_ad_template, this, true);
        background = findViewById(R.id.native_ad_background);
        primaryView = findViewById(R.id.native_ad_headline);
        bodyView = findViewById(R.id.native_ad_body);
        callToActionView = findViewById(R.id.native_ad_cta);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    public void setNativeAd(NativeAd nativeAd) {
        show(primaryView, nativeAd.getHeadline());
        show(bodyView, nativeAd.getBody());
        show(callToActionView, nativeAd.getCallToAction());
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so a missing part takes up no space; null text is set and
        // also hidden.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void applyStyles() {
        if (styles.mainBackgroundColor != null) {
            background.setBackground(styles.mainBackgroundColor);
        }
        // Zero counts as unset, so a fully transparent colour (0x00000000) can never be applied as
        // a text colour.
        if (styles.primaryTextTypefaceColor != 0) {
            primaryView.setTextColor(styles.primaryTextTypefaceColor);
        }
        if (styles.secondaryTextTypefaceColor != 0) {
            bodyView.setTextColor(styles.secondaryTextTypefaceColor);
        }
        if (styles.callToActionTypefaceColor != 0) {
            callToActionView.setTextColor(styles.callToActionTypefaceColor);
        }
        if (styles.callToActionBackgroundColor != null) {
            callToActionView.setBackground(styles.callToActionBackgroundColor);
        }
        // Redraws and re-measures so that new backgrounds and colours appear even if the view has
        // already been laid out.
        invalidate();
        requestLayout();
    }
}
