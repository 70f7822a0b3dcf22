// Stand-in for AndroidX DrawerLayout (not served here): a FrameLayout whose children with a horizontal
// layout_gravity (start/left/end/right) are drawers. Drawers start hidden; opening one shows it over the
// dimmed content, and a touch outside it closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    private static final int SCRIM_COLOR = 0x99000000;

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** The registered listeners; created when the first one is added. */
    public List<DrawerListener> listeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    /** The drawer child on the side that gravity names, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && drawerSide(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Whether the given drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer on the side that gravity names. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // A side with no drawer gives a NullPointerException here, where DrawerLayout throws an
        // IllegalArgumentException.
        if (drawer.getVisibility() == VISIBLE) {
            return;
        }
        // The drawer shows at once with no slide animation. DrawerLayout animates it in and
        // reports each slide step.
        drawer.setVisibility(VISIBLE);
        invalidate();
        if (listeners != null) {
            for (DrawerListener listener : listeners) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes the given drawer. */
    public void closeDrawer(View drawer) {
        // Any child is accepted here, where DrawerLayout throws an IllegalArgumentException for a
        // view that is not a drawer.
        if (drawer.getVisibility() != VISIBLE) {
            return;
        }
        drawer.setVisibility(INVISIBLE);
        invalidate();
        if (listeners != null) {
            for (DrawerListener listener : listeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private int drawerSide(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        // A child without a gravity (-1) is no drawer, whatever the layout direction.
        if (((LayoutParams) child.getLayoutParams()).gravity == -1) {
            return false;
        }
        int side = drawerSide(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findOpenDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && child.getVisibility() == VISIBLE) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawer(child) && findOpenDrawer() != null) {
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawColor(SCRIM_COLOR);
            canvas.restore();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = findOpenDrawer();
        if (drawer != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isInside(drawer, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = findOpenDrawer();
        if (drawer == null) {
            return super.onTouchEvent(ev);
        }
        // A tap on the dimmed content closes the drawer.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !isInside(drawer, ev)) {
            closeDrawer(drawer);
        }
        return true;
    }

    private static boolean isInside(View view, MotionEvent ev) {
        return ev.getX() >= view.getLeft() && ev.getX() < view.getRight()
                && ev.getY() >= view.getTop() && ev.getY() < view.getBottom();
    }
}
