// Stand-in for AndroidX RecyclerView's GridLayoutManager (not served here): the items of the
// RecyclerView in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(RecyclerView.VERTICAL, false, checkSpan(spanCount));
    }

    private static int checkSpan(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        return spanCount;
    }
}
