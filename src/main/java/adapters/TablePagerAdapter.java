/*
 * Builds the pages of a ViewPager showing arithmetic tables. Each page is an inflated
 * page_learn_table whose row container is filled with ten text rows "n sign i = result". The
 * operation is chosen by comparing the selected course's tableTitle with localized table names.
 * Which tables appear depends on firstTable, which the activity changes before rebuilding the
 * pager. Pages are created and removed on request, and the page view itself serves as the page
 * key.
 */
package adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.LearnTableActivity;

import models.LevelSettings;

import utils.AppUtils;

/**
 * The bottom pager of LearnTableActivity: one page per table of the range that starts at
 * {@link #firstTable} (tables firstTable … firstTable + 9). The page of table n lists n op 1 …
 * n op 10 with the results, op being the operation of the category chosen on the main screen
 * (MAIN_MODEL).
 */
public class TablePagerAdapter extends PagerAdapter {

    /** Tables per range, and rows per table. */
    public static final int TABLE_SIZE = 10;

    /**
     * Used as the inflater context and to read strings.
     */
    public final LearnTableActivity activity;
    /**
     * In pixels; it sets the row text size.
     */
    public final int screenWidth;
    /** The first table of the range: 1 or 11. */
    public int firstTable = 1;

    public TablePagerAdapter(LearnTableActivity activity, int screenWidth) {
        this.activity = activity;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        // Always ten pages, whatever firstTable is.
        return TABLE_SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, firstTable 11 and position 3 give the title "14".
        return String.valueOf(firstTable + position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View page = inflater.inflate(R.layout.page_learn_table, container, false);
        LinearLayout rows = page.findViewById(R.id.table_rows);
        // The selected course is read each time a page is built. A null course gives a null
        // tableKey and the addition sign, so the page falls back to addition.
        LevelSettings course = AppUtils.getSelectedCourse(activity);
        String tableKey = course == null ? null : course.tableTitle;
        String sign = course == null || course.operationSign == null
                ? activity.getString(R.string.addition_sign) : course.operationSign;
        // For example, firstTable 11 and position 2 give the table of 13.
        int n = firstTable + position;
        for (int i = 1; i <= TABLE_SIZE; i++) {
            // With a 1080-pixel-wide screen, each row gets 1080 / 16 = 67.5 px text.
            TextView row = (TextView) inflater.inflate(R.layout.item_table_row, rows, false);
            // The rows share the screen width, so wider screens get larger text.
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 16f);
            // For example, n 7, the multiplication sign and i 3 give "7 × 3 = 21".
            row.setText(n + " " + sign + " " + i + " = " + result(tableKey, n, i));
            rows.addView(row);
        }
        // The page must be added to the container and returned as the key; isViewFromObject
        // matches it by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * n op i for the category's table; categories other than the four with a learn table fall back
     * to addition.
     */
    public String result(String tableKey, int n, int i) {
        // Calling equals on the resource string means a null tableKey never matches and reaches
        // the addition fallback. Subtraction can go negative: table 1 gives 1 − 10 = −9.
        if (activity.getString(R.string.subtraction_table).equals(tableKey)) {
            return String.valueOf(n - i);
        } else if (activity.getString(R.string.multiplication_table).equals(tableKey)) {
            return String.valueOf(n * i);
        } else if (activity.getString(R.string.division_table).equals(tableKey)) {
            // Division is done in doubles before formatting. For example, 7 / 2 gives 3.5 instead
            // of the integer 3.
            return AppUtils.formatNumber((double) n / i);
        }
        return String.valueOf(n + i);
    }
}
