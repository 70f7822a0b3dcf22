/*
 * Binds a list of LevelSettings to item_category rows. Binding copies the title and icon, attaches
 * an ActionClickListener built from the holder to the header, and builds a nested vertical list of
 * the item's levels only when its expanded flag is set. Each holder keeps a reference back to this
 * adapter in outer, so a handler given only the holder can still reach items, context and
 * listener. The constructor does not set listener; the owning screen assigns it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;

import com.soltavo.brain_maths.R;

import models.LevelSettings;

import java.util.List;

/**
 * The category list of MainActivity. Each row shows a category's name and icon; an expanded
 * category also shows its game modes (LevelSettings.levels) in a nested SubItemAdapter list.
 * A tap on the header toggles the category through ActionClickListener (action 4).
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Marker for the object that receives the taps; ActionClickListener casts it to MainActivity.
     */
    public interface OnCategoryClickListener {
    }

    public final Context context;
    /**
     * May be null; getItemCount then reports 0 rows, so onBindViewHolder is never asked for a
     * position.
     */
    public List<LevelSettings> items;
    public OnCategoryClickListener listener;

    public CategoryAdapter(Context context, List<LevelSettings> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LevelSettings item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource(item.icon);
        // A new listener is attached on every bind and receives only the holder, so anything it
        // needs about the row must be reached through that holder.
        holder.header.setOnClickListener(new ActionClickListener(holder));
        if (item.expanded) {
            // The nested list gets a fresh adapter whose taps know this category and its index.
            SubItemAdapter subItemAdapter = new SubItemAdapter(context, item.levels);
            // The position is captured at bind time. If the list changes without a rebind, the
            // handler still carries the old index.
            subItemAdapter.listener = new SubItemClickHandler(this, position, item);
            holder.subItemList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            holder.subItemList.setAdapter(subItemAdapter);
            holder.subItemList.setVisibility(View.VISIBLE);
        } else {
            // Collapsed rows only hide the nested list. An adapter set by an earlier expanded bind
            // stays attached but is not visible.
            holder.subItemList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryAdapter outer;
        public final View header;
        public final ImageView icon;
        public final TextView title;
        public final RecyclerView subItemList;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = CategoryAdapter.this;
            this.header = itemView.findViewById(R.id.category_header);
            this.icon = itemView.findViewById(R.id.category_icon);
            this.title = itemView.findViewById(R.id.category_title);
            this.subItemList = itemView.findViewById(R.id.sub_item_list);
        }
    }
}
