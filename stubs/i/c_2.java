// Stand-in for AndroidX appcompat's ActionBarDrawerToggle under its obfuscated name i.c_2 (not served
// here): the toolbar's navigation button shows a k.f_2 (DrawerArrowDrawable) and opens or closes the
// start drawer; as a drawer listener it follows the drawer's state. Fields as the code reads them:
// a = toolbar delegate, b = drawer, c = arrow drawable, d/e = "open"/"close" description strings,
// f = "warned about a hidden navigation icon"; e(float) = setPosition.
package i;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import k.f_2;

public class c_2 implements DrawerLayout.DrawerListener {

    /** Sets the navigation button of the toolbar the toggle drives. */
    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Sets the up indicator and its content description (setActionBarUpIndicator). */
        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        /** Whether the navigation button can show (isNavigationVisible): always, on a toolbar. */
        public boolean b() {
            return true;
        }
    }

    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final f_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
               int closeDrawerContentDescRes) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new f_2(toolbar.getContext());
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = b.e(Gravity.START);
                if (drawer != null && b.n(drawer)) {
                    b.closeDrawer(drawer);
                } else {
                    b.r(Gravity.START);
                }
            }
        });
    }

    /** Moves the indicator between the bars (0) and the arrow (1) (setPosition). */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0F);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0.0F);
        a.a(c, d);
    }
}
