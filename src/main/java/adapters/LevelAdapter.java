/*
 * Draws one item_level cell per ScoreRecord: its levelNo, a three-character star string, and
 * either a normal or a locked look. The unlocked flag decides both the appearance and whether a
 * click listener is attached. Holders are recycled between locked and unlocked records, so every
 * bind sets alpha, lock, star visibility and click state explicitly. The holder reaches the
 * adapter's levels and listener through outer.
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

import models.ScoreRecord;

import java.util.List;

/**
 * The level grid of LevelActivity. An unlocked level shows its number and stars and opens the
 * game through ActionClickListener (action 3); a locked level is dimmed, shows a lock and takes no
 * taps.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    /**
     * Marker for the tap receiver; ActionClickListener casts it to LevelActivity.
     */
    public interface OnLevelClickListener {
    }

    /** Stars a level can earn. */
    public static final int MAX_STARS = 3;

    public List<ScoreRecord> levels;
    public OnLevelClickListener listener;

    /**
     * The context argument is not kept; only the list is stored.
     */
    public LevelAdapter(Context context, List<ScoreRecord> levels) {
        this.levels = levels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScoreRecord level = levels.get(position);
        holder.number.setText(String.valueOf(level.levelNo));
        StringBuilder stars = new StringBuilder();
        // Builds the stars from filled and empty characters. For example, stars = 2 gives "★★☆". A
        // value of 3 or more fills all three, and 0 or less leaves all three empty.
        for (int i = 0; i < MAX_STARS; i++) {
            stars.append(i < level.stars ? '\u2605' : '\u2606');
        }
        holder.stars.setText(stars.toString());
        // Only the value 1 opens a level; 0 or any other value draws it as locked.
        if (level.unlocked == 1) {
            holder.itemView.setAlpha(1f);
            holder.lock.setVisibility(View.GONE);
            holder.stars.setVisibility(View.VISIBLE);
            // Setting a click listener also makes the view clickable again, which undoes
            // setClickable(false) left over from a locked record bound earlier to this holder.
            holder.itemView.setOnClickListener(new ActionClickListener(holder));
        } else {
            // Half opacity dims the locked cell.
            holder.itemView.setAlpha(0.5f);
            holder.lock.setVisibility(View.VISIBLE);
            holder.stars.setVisibility(View.GONE);
            // The listener is removed first, and the view is then made non-clickable, so a
            // recycled cell drops its earlier listener and does not react to taps.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid.
        return levels == null ? 0 : levels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LevelAdapter outer;
        public final TextView number;
        public final TextView stars;
        public final ImageView lock;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = LevelAdapter.this;
            this.number = itemView.findViewById(R.id.level_number);
            this.stars = itemView.findViewById(R.id.level_stars);
            this.lock = itemView.findViewById(R.id.level_lock);
        }
    }
}
