// Stand-in for AndroidX appcompat's DrawerArrowDrawable (not served here): three bars (progress 0)
// that turn into a back arrow (progress 1), in the theme's android:colorControlNormal.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(2 * density);
    }

    /** 0 shows the three bars, 1 the arrow; values between morph. */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Fixed sizes are used here. AppCompat takes the bar length, thickness, gap and head
        // length from the theme's drawerArrowStyle, and it also spins the bars as they turn.
        float half = 9 * density;
        float gap = 6 * density;
        float head = 7 * density;
        float p = progress;
        boolean rtl = getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
        float dir = rtl ? -1 : 1;
        path.rewind();
        // Middle bar: becomes the arrow's shaft.
        path.moveTo(cx - dir * half, cy);
        path.lineTo(cx + dir * (half - p * 2 * density), cy);
        // Outer bars: their far ends fold onto the shaft's near end, forming the head.
        float tipX = cx - dir * half;
        for (int sign = -1; sign <= 1; sign += 2) {
            float startX = lerp(cx - dir * half, tipX, p);
            float startY = lerp(cy + sign * gap, cy, p);
            float endX = lerp(cx + dir * half, tipX + dir * head, p);
            float endY = lerp(cy + sign * gap, cy + sign * head, p);
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
        }
        canvas.drawPath(path, paint);
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
