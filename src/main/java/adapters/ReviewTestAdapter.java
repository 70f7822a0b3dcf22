/*
 * Lists saved TestSession objects in item_review_test rows. Each bind writes a 1-based row number,
 * a "category - mode" title and a localized level label, and attaches an ActionClickListener built
 * from the holder. The holder reaches the adapter's tests, context and listener through outer. The
 * constructor does not set listener; the owning screen assigns it.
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

import models.TestSession;

import java.util.List;

/**
 * The saved tests listed by AllReviewTestActivity, one row per test, numbered from 1, with the
 * category, the mode and the level played. A tap goes through ActionClickListener (action 5),
 * which opens ReviewTestActivity with the row's position.
 */
public class ReviewTestAdapter extends RecyclerView.Adapter<ReviewTestAdapter.ViewHolder> {

    /**
     * Marker for the tap receiver; ActionClickListener casts it to AllReviewTestActivity.
     */
    public interface OnReviewClickListener {
    }

    public final Context context;
    /** The saved tests, in saved order (AppUtils.getSessions). */
    public List<TestSession> tests;
    public OnReviewClickListener listener;

    public ReviewTestAdapter(Context context, List<TestSession> tests) {
        this.context = context;
        this.tests = tests;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TestSession test = tests.get(position);
        // The number shown is for display only. For example, the first session (position 0) shows
        // "1".
        holder.number.setText(String.valueOf(position + 1));
        // The title joins the two fields with " - ". For example, category "Addition" and mode
        // "Input" give "Addition - Input".
        holder.title.setText(test.category + " - " + test.mode);
        // The label comes from the level string resource, then ": " and the stored level, for
        // example "Level: 7" in English.
        holder.level.setText(context.getString(R.string.level) + ": " + test.level);
        holder.itemView.setOnClickListener(new ActionClickListener(holder));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return tests == null ? 0 : tests.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ReviewTestAdapter outer;
        public final TextView number;
        public final TextView title;
        public final TextView level;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = ReviewTestAdapter.this;
            this.number = itemView.findViewById(R.id.review_test_number);
            this.title = itemView.findViewById(R.id.review_test_title);
            this.level = itemView.findViewById(R.id.review_test_level);
        }
    }
}
