// Stand-in for AndroidX RecyclerView's GridLayoutManager (not served here): the items of the
// RecyclerView in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
