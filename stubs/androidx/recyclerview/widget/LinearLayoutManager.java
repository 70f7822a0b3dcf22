// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not served here): the items of the
// RecyclerView one below the other (vertical lists only).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout, 1);
    }

    LinearLayoutManager(int orientation, boolean reverseLayout, int spanCount) {
        if (orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("This RecyclerView stand-in lays out vertical lists only");
        }
        this.reverseLayout = reverseLayout;
        this.spanCount = spanCount;
    }
}
