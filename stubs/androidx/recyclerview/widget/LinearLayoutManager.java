// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not served here): the items of the
// RecyclerView one below the other (vertical lists only).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Orientation and reverseLayout are ignored here; RecyclerView's LinearLayoutManager
        // honours both.
        this(1);
    }

    LinearLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
