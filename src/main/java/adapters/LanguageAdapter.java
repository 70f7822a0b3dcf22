/*
 * Shows a fixed two-entry list of language names in item_language rows. Each bind puts one name in
 * the row and attaches an ActionClickListener built from the holder. The holder reaches the
 * adapter's languages and listener through outer. The list is built once in the constructor and
 * never changes, so the row count is always 2.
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

import java.util.Arrays;
import java.util.List;

/**
 * The languages offered by the start screen's language dialog: English and Arabic, each shown
 * under its own name. A tap goes through ActionClickListener (action 2), which turns the name
 * into a code with AppUtils.getLanguageCode and restarts the start screen.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Marker for the tap receiver; ActionClickListener casts it to ActivityDialogPair.
     */
    public interface OnLanguageSelectedListener {
    }

    public final List<String> languages;
    public OnLanguageSelectedListener listener;

    public LanguageAdapter(Context context, OnLanguageSelectedListener listener) {
        // The names are read from string resources when the adapter is created, so they appear in
        // the locale active at that moment. Arrays.asList gives a fixed-size list; the position of
        // a row is also its index here.
        this.languages = Arrays.asList(context.getString(R.string.language_english),
                context.getString(R.string.language_arabic));
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(languages.get(position));
        // The listener is set on the whole row, not on the text, so a tap anywhere in the row
        // counts.
        holder.itemView.setOnClickListener(new ActionClickListener(holder));
    }

    @Override
    public int getItemCount() {
        // Always 2, matching the two strings added in the constructor.
        return languages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LanguageAdapter outer;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = LanguageAdapter.this;
            this.name = itemView.findViewById(R.id.language_name);
        }
    }
}
