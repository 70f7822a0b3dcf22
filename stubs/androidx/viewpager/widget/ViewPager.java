// Stand-in for AndroidX ViewPager (not served here): a FrameLayout that shows the adapter's current page
// (only that page exists), switches pages on setCurrentItem or a horizontal fling, and tells its
// listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /**
     * The stub never calls onPageScrolled or onPageScrollStateChanged. AndroidX calls them to
     * report scroll progress and the dragging and settling states.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;
    private OnPageChangeListener pageChangeListener;
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final GestureDetector flingDetector;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A fling towards the start edge shows the next page (mirrored right to left).
                boolean towardsStart = velocityX < 0 == (getLayoutDirection() == LAYOUT_DIRECTION_LTR);
                int target = currentItem + (towardsStart ? 1 : -1);
                if (target >= 0 && target < adapter.getCount()) {
                    setCurrentItem(target);
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            removePage();
            this.adapter.viewPager = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        // A null adapter fails here, whereas AndroidX accepts setAdapter(null) and removes the
        // pages.
        adapter.viewPager = this;
        showPage();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Jumps straight to the page and builds only that page. AndroidX keeps the neighbouring
        // pages and can animate a smooth scroll.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && currentPage != null) {
            return;
        }
        removePage();
        currentItem = item;
        showPage();
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageSelected(item);
        }
    }

    /** Replaces the listener set by an earlier call. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<>(pageChangeListeners);
        if (pageChangeListener != null) {
            all.add(pageChangeListener);
        }
        return all;
    }

    void dataSetChanged() {
        removePage();
        // Always destroys and rebuilds the current page, whereas AndroidX asks getItemPosition
        // whether each page stays.
        currentItem = Math.min(currentItem, adapter.getCount() - 1);
        showPage();
    }

    private void showPage() {
        currentPage = adapter.instantiateItem(this, currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, currentPage) ? VISIBLE : GONE);
        }
    }

    private void removePage() {
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
            currentPage = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watches for flings without taking the touches from the page's views.
        boolean flung = flingDetector.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        // Keeps receiving the gesture even when no page view takes the first touch.
        return handled || flung || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && currentPage != null);
    }
}
