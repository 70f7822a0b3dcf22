/*
 * Keeps the table screen's starting table in step with the selected pager page, and rebuilds the
 * pager on each change; scroll callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.soltavo.brain_maths.ui.LearnTableActivity;

import adapters.TablePagerAdapter;

public class LearnTablePageListener implements ViewPager.OnPageChangeListener {

    /**
     * Instantiates a new Learn table page listener.
     *
     * @param learnTableActivity the learn table activity
     */
    public LearnTablePageListener(LearnTableActivity learnTableActivity) {
        this.activity = learnTableActivity;
    }

    public final LearnTableActivity activity;
    @Override
    public void onPageSelected(int position) {
        // Page 0 starts at table 1 and every other page starts one past TABLE_SIZE, so with a
        // TABLE_SIZE of N the second page starts at N + 1.
        if (position == 0) {
            activity.firstTable = 1;
        } else {
            activity.firstTable = TablePagerAdapter.TABLE_SIZE + 1;
        }

        activity.setupPager();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
