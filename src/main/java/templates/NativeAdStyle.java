/*
 * Plain colour settings with no behaviour: drawables for the backgrounds and packed int colours
 * for the text, each unset until assigned.
 */
package templates;

import android.graphics.drawable.ColorDrawable;

/**
 * Colours a TemplateView applies to the native ad it shows. A field left null or 0 keeps the
 * colour of the template's layout, so the default instance changes nothing.
 */
public class NativeAdStyle {
    public ColorDrawable mainBackgroundColor;
    public int primaryTextTypefaceColor;
    public int secondaryTextTypefaceColor;
    public int callToActionTypefaceColor;
    public ColorDrawable callToActionBackgroundColor;
}
