/*
 * Turns a table number from the top pager into the bottom pager's state. It writes the activity's
 * firstTable and currentPage and then asks the activity to rebuild the pager. Both fields must be
 * set before setupPager runs.
 */
package adapters;

import com.soltavo.brain_maths.ui.LearnTableActivity;

/**
 * Receives the taps on TopPagerAdapter's table numbers and shows the tapped table in the bottom
 * pager of LearnTableActivity.
 */
public final class TopPagerCallback {
    public final LearnTableActivity activity;

    public TopPagerCallback(LearnTableActivity activity) {
        this.activity = activity;
    }

    /**
     * Selects the range the table belongs to (1–10 or 11–20) and the table's page within it;
     * setupPager rebuilds the bottom pager and moves to that page.
     */
    public void onTableSelected(int table) {
        // For example, table 14 gives first 11 and page 3, and table 10 gives first 1 and page 9.
        int first = table <= TablePagerAdapter.TABLE_SIZE ? 1 : TablePagerAdapter.TABLE_SIZE + 1;
        activity.firstTable = first;
        activity.currentPage = table - first;
        activity.setupPager();
    }
}
