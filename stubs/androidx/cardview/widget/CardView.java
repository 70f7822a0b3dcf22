// Stand-in for AndroidX CardView (not served here): a FrameLayout on a rounded, raised background in
// the card colour (app:cardBackgroundColor, app:cardCornerRadius in attrs_stubs.xml;
// setCardBackgroundColor changes the colour).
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

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        card.setColor(a.getColor(R.styleable.CardView_cardBackgroundColor, Color.WHITE));
        card.setCornerRadius(a.getDimension(R.styleable.CardView_cardCornerRadius, 2 * density));
        a.recycle();
        // Fixed at 2dp; app:cardElevation is not read here, unlike AndroidX CardView.
        setElevation(2 * density);
        setBackground(card);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
