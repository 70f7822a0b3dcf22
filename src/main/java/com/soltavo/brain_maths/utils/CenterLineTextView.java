/*
 * Draws a strike-through line after the normal TextView drawing. It reads the bounds of every
 * laid-out line, so the stroke spans from the leftmost to the rightmost text edge. setColor
 * changes the paint and invalidates the view so the line is redrawn. A fully transparent colour
 * skips drawing.
 */
package com.soltavo.brain_maths.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can strike its text through with a horizontal line at mid-height, used to cross
 * out a wrong answer. The line is drawn in the colour given to setColor; TRANSPARENT (the
 * default) hides it.
 */
public class CenterLineTextView extends TextView {

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Transparent at first, so a new view shows no line until setColor gets a visible colour.
     */
    private void init() {
        linePaint.setColor(Color.TRANSPARENT);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // Nothing is drawn before layout, for empty text, or when the colour's alpha is 0.
        if (Color.alpha(linePaint.getColor()) == 0 || layout == null || getText().length() == 0) {
            return;
        }
        // The line spans the laid-out text, wherever the gravity puts it.
        float left = Float.MAX_VALUE;
        float right = 0f;
        for (int i = 0; i < layout.getLineCount(); i++) {
            left = Math.min(left, layout.getLineLeft(i));
            right = Math.max(right, layout.getLineRight(i));
        }
        // Layout coordinates start inside the left padding and compound drawable, so adding the
        // compound padding moves them into view coordinates.
        float offset = getCompoundPaddingLeft();
        // Mid-height of the whole view, not of the text lines.
        float y = getHeight() / 2f;
        // The stroke grows with text size, with 2 px as the minimum. For example, 36 px text gives
        // a 3 px line and 18 px text gives 2 px.
        linePaint.setStrokeWidth(Math.max(2f, getTextSize() / 12f));
        canvas.drawLine(offset + left, y, offset + right, y, linePaint);
    }
}
