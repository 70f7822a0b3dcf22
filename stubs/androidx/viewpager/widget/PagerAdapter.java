// Stand-in for AndroidX ViewPager's PagerAdapter (not served here): supplies the pages a ViewPager
// shows; notifyDataSetChanged makes the ViewPager rebuild its current page.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The ViewPager this adapter is set on, told about data changes. */
    ViewPager viewPager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Creates the page for position, adds its view to container, and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page for position; by default the key object is the page view itself. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view here, whereas AndroidX's default destroyItem throws
        // UnsupportedOperationException, so real adapters must override it.
        container.removeView((View) object);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (viewPager != null) {
            viewPager.dataSetChanged();
        }
    }
}
