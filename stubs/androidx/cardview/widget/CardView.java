// Stand-in for AndroidX CardView (not served here): a FrameLayout on a rounded, raised background in
// the card colour (app:cardBackgroundColor, app:cardCornerRadius, app:cardElevation in
// attrs_stubs.xml; setCardBackgroundColor changes the colour).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.soltavo.brain_maths.R;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Without a colour of its own the card is white on a light theme and dark grey on a dark one.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        float[] hsv = new float[3];
        Color.colorToHSV(theme.getColor(0, Color.WHITE), hsv);
        theme.recycle();
        int defaultColor = hsv[2] > 0.5f ? 0xFFFFFFFF : 0xFF424242;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        card.setColor(a.getColor(R.styleable.CardView_cardBackgroundColor, defaultColor));
        card.setCornerRadius(a.getDimension(R.styleable.CardView_cardCornerRadius, 2 * density));
        setElevation(a.getDimension(R.styleable.CardView_cardElevation, 2 * density));
        a.recycle();
        setBackground(card);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
