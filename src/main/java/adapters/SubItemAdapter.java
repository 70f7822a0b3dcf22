/*
 * Shows the levels of one category as icon-and-title rows in item_sub_item. CategoryAdapter
 * creates a fresh instance for each expanded category and sets listener to a SubItemClickHandler.
 * Each bind attaches an ActionClickListener built from the holder, and the holder reaches this
 * adapter, and so that handler, through outer.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;

import com.soltavo.brain_maths.R;

import models.GameResult;

import java.util.List;

/**
 * The game modes of one expanded category (learn table, multiple choice, input, true/false, find
 * the missing, duel). A tap goes through ActionClickListener (action 6), which reads the parent
 * category from the SubItemClickHandler set as listener.
 */
public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.ViewHolder> {

    /**
     * Marker for the tap receiver; ActionClickListener casts it to SubItemClickHandler.
     */
    public interface OnSubItemClickListener {
    }

    public List<GameResult> items;
    public OnSubItemClickListener listener;

    /**
     * The context argument is not kept; only the list is stored.
     */
    public SubItemAdapter(Context context, List<GameResult> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameResult item = items.get(position);
        // The icon field is used as a drawable resource id.
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // The whole row takes the tap, not just the icon or title.
        holder.itemView.setOnClickListener(new ActionClickListener(holder));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty nested list.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final SubItemAdapter outer;
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = SubItemAdapter.this;
            this.icon = itemView.findViewById(R.id.sub_item_icon);
            this.title = itemView.findViewById(R.id.sub_item_title);
        }
    }
}
