// Stand-in for AndroidX RecyclerView (not served here): a ScrollView that holds one item view per adapter
// item, stacked (LinearLayoutManager) or in rows of N equal columns (GridLayoutManager). setAdapter and
// the adapter's notifyDataSetChanged bind every item at once; there is no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private static final int NO_POSITION = -1;

    /** Decides how the items are arranged. */
    public abstract static class LayoutManager {
    }

    /** The adapter's change notifier. */
    static class AdapterDataObservable {
        RecyclerView recyclerView;

        /** Re-binds every item of the adapter's list. */
        void notifyChanged() {
            if (recyclerView != null) {
                // Binds every item at once and synchronously. RecyclerView instead rebinds on its
                // next layout pass, and then only the items in view.
                recyclerView.bindItems();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable observable = new AdapterDataObservable();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position in the adapter, or NO_POSITION when it is not bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private int pendingScrollPosition = NO_POSITION;
    private boolean pendingSmooth;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        bindItems();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.recyclerView = null;
        }
        this.adapter = adapter;
        holders.clear();
        // A null adapter gives a NullPointerException here, while RecyclerView accepts null and
        // shows nothing.
        adapter.observable.recyclerView = this;
        bindItems();
    }

    /** Scrolls so that the item at position is at the top  */
    public void scrollToPosition(int position) {
        scrollToItem(position, false);
    }

    /** Scrolls smoothly so that the item at position is at the top  */
    public void smoothScrollToPosition(int position) {
        scrollToItem(position, true);
    }

    /**
     * The item always goes to the top here. LinearLayoutManager only scrolls as far as needed to
     * bring the item fully into view.
     */
    private void scrollToItem(int position, boolean smooth) {
        // Applied at the next layout, when the item views have their places.
        pendingScrollPosition = position;
        pendingSmooth = smooth;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int position = pendingScrollPosition;
        if (position != NO_POSITION && position < holders.size()) {
            pendingScrollPosition = NO_POSITION;
            View itemView = holders.get(position).itemView;
            // In a grid the item sits in a row; scroll to the row.
            View line = itemView.getParent() == content ? itemView : (View) itemView.getParent();
            if (pendingSmooth) {
                smoothScrollTo(0, line.getTop());
            } else {
                scrollTo(0, line.getTop());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void bindItems() {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getTag() == this) { // a grid row made below, not an item view
                ((LinearLayout) child).removeAllViews();
            }
        }
        content.removeAllViews();
        if (adapter == null) {
            return;
        }
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        int count = items.getItemCount();
        List<ViewHolder> bound = new ArrayList<>(count);
        for (int position = 0; position < count; position++) {
            // Holders are kept by position and never recycled. Every holder is created with view
            // type 0, so items cannot have different view types here.
            ViewHolder holder = position < holders.size() ? holders.get(position) : items.onCreateViewHolder(this, 0);
            holder.position = position;
            items.onBindViewHolder(holder, position);
            bound.add(holder);
        }
        for (ViewHolder old : holders) {
            if (!bound.contains(old)) {
                old.position = NO_POSITION;
            }
        }
        holders.clear();
        holders.addAll(bound);

        // With no layout manager the items still show in one column, where RecyclerView lays out
        // nothing.
        int columns = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int i = 0; i < bound.size(); i++) {
            View itemView = bound.get(i).itemView;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            LinearLayout.LayoutParams itemParams = params instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) params)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (columns == 1) {
                content.addView(itemView, itemParams);
                continue;
            }
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setTag(this);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Each cell takes an equal share of the row's width.
            itemParams.width = 0;
            itemParams.weight = 1;
            row.addView(itemView, itemParams);
        }
        if (row != null) {
            for (int i = row.getChildCount(); i < columns; i++) {
                row.addView(new Space(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
    }
}
