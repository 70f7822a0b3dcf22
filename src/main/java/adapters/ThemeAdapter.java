/*
 * Shows one colour swatch per entry of colors in item_theme rows and ticks the row whose position
 * equals the stored THEME_POSITION preference. Each bind attaches an ActionClickListener built
 * from the holder, and the holder reaches this adapter's colors, context and listener through
 * outer.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;

import com.soltavo.brain_maths.R;

import java.util.List;

/**
 * The colour picker of the settings screen: one swatch per theme colour (AppUtils.getColors(),
 * in THEME_POSITION order), the current theme ticked. A tap goes through ActionClickListener
 * (action 1), which stores the position as THEME_POSITION.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    /**
     * Marker for the tap receiver; ActionClickListener casts it to ActivityDialogPair.
     */
    public interface OnThemeSelectedListener {
    }

    public final Context context;
    /** Colour resource ids, one per theme. */
    public final List<Integer> colors;
    public OnThemeSelectedListener listener;

    public ThemeAdapter(Context context, List<Integer> colors, OnThemeSelectedListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry is a colour resource id, so it is resolved with getColor before it is
        // painted.
        holder.swatch.setBackgroundColor(context.getColor(colors.get(position)));
        // The stored position is read from the "MyPref" preferences on every bind. When nothing is
        // stored, the default 0 ticks the first swatch. After the stored value changes, rebinding
        // moves the tick.
        int current = context.getSharedPreferences("MyPref", 0).getInt("THEME_POSITION", 0);
        // INVISIBLE instead of GONE keeps the tick's space, so ticked and unticked rows stay the
        // same size.
        holder.check.setVisibility(position == current ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new ActionClickListener(holder));
    }

    @Override
    public int getItemCount() {
        // A null list shows no swatches.
        return colors == null ? 0 : colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ThemeAdapter outer;
        public final View swatch;
        public final TextView check;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = ThemeAdapter.this;
            this.swatch = itemView.findViewById(R.id.theme_swatch);
            this.check = itemView.findViewById(R.id.theme_check);
        }
    }
}
