/*
 * Supplies two pages of table numbers. Page 0 lists 1–10 and page 1 lists 11–20, each in a
 * page_top_table layout. Every number gets a click listener that passes its value to the callback.
 * Page views are created on request, removed in destroyItem, and matched by identity in
 * isViewFromObject.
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

/**
 * The top pager of LearnTableActivity: page 0 holds the table numbers 1–10, page 1 holds 11–20.
 * Tapping a number tells the callback, which shows that table in the bottom pager. Swiping pages
 * is handled by LearnTablePageListener.
 */
public class TopPagerAdapter extends PagerAdapter {

    /**
     * Two pages of TablePagerAdapter.TABLE_SIZE numbers each cover 1–20.
     */
    public static final int PAGE_COUNT = 2;

    public final LearnTableActivity activity;
    /** 6, 7 or 8 by screen width: the larger it is, the smaller the numbers. */
    public final int textSizeDivisor;
    public final TopPagerCallback callback;

    public TopPagerAdapter(LearnTableActivity activity, int textSizeDivisor, TopPagerCallback callback) {
        this.activity = activity;
        this.textSizeDivisor = textSizeDivisor;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View page = inflater.inflate(R.layout.page_top_table, container, false);
        LinearLayout numbers = page.findViewById(R.id.top_numbers);
        // Page 0 starts at 1 and page 1 starts at 11.
        int first = position * TablePagerAdapter.TABLE_SIZE + 1;
        for (int n = first; n < first + TablePagerAdapter.TABLE_SIZE; n++) {
            TextView number = (TextView) inflater.inflate(R.layout.item_top_number, numbers, false);
            // The size is 96 sp divided by the divisor: 6 gives 16 sp, 7 about 13.7 sp, and 8
            // gives 12 sp.
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96f / textSizeDivisor);
            number.setText(String.valueOf(n));
            // A final copy of the loop variable, so the anonymous listener can capture this
            // number's value.
            final int table = n;
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onTableSelected(table);
                }
            });
            numbers.addView(number);
        }
        // The page is added to the container and returned as its own key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
