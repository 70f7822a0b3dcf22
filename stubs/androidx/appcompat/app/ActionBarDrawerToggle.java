// Stand-in for AndroidX appcompat's ActionBarDrawerToggle (not served here): the toolbar's navigation
// button shows a DrawerArrowDrawable and opens or closes the start drawer; as a drawer listener it
// follows the drawer's state.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;


public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Sets the navigation button of the toolbar the toggle drives. */
    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Sets the up indicator and its content description. */
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        /** Whether the navigation button can show: always, on a toolbar. */
        public boolean isNavigationVisible() {
            return true;
        }
    }

    public final ToolbarDelegate activityImpl;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    /** Whether the warning about a hidden navigation icon was logged. */
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
               int closeDrawerContentDescRes) {
        activityImpl = new ToolbarDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(toolbar.getContext());
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        // The click ignores drawer lock modes, unlike AppCompat's toggle, and it always acts, with
        // no drawer-indicator switch.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer != null && drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawer(drawer);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Moves the indicator between the bars (0) and the arrow (1). */
    public void setPosition(float position) {
        slider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The indicator jumps between its end states only; AppCompat's toggle also follows the
        // slide through onDrawerSlide.
        setPosition(1.0F);
        activityImpl.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        activityImpl.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }
}
