// Stand-in for Material Components' NavigationView (not served here): a scrolling drawer panel with one
// row per item of the menu named by app:menu (attrs_stubs.xml). getMenu() is a real framework Menu;
// changed titles show at the next draw. A tap on an item is reported to the
// OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltavo.brain_maths.R;

/**
 * Extends ScrollView, not the FrameLayout-based real NavigationView, and has no header, icons,
 * item groups or checked-item highlight.
 */
public class NavigationView extends ScrollView {

    /** Told when a menu item is tapped. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout list;
    private OnNavigationItemSelectedListener listener;

    private final ViewTreeObserver.OnPreDrawListener titleSync = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            boolean changed = false;
            for (int i = 0; i < menu.size(); i++) {
                TextView row = (TextView) list.getChildAt(i);
                String title = String.valueOf(menu.getItem(i).getTitle());
                if (!title.equals(row.getText().toString())) {
                    row.setText(title);
                    changed = true;
                }
            }
            // A changed row is drawn in the next pass, after it has been measured again.
            return !changed;
        }
    };

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setElevation(16 * density);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary,
                android.R.attr.selectableItemBackground});
        int textColor = theme.getColor(0, 0xDE000000);
        int rowBackground = theme.getResourceId(1, 0);
        theme.recycle();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        holder.getMenuInflater().inflate(menuRes, menu);

        int padding = Math.round(16 * density);
        // Only the titles are later kept in step with the menu, by titleSync; the real view also
        // shows items that are added, removed, hidden or checked.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextColor(textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            row.setPadding(padding, 0, padding, 0);
            row.setSingleLine(true);
            // After setSingleLine, which would reset the height to one line.
            row.setMinHeight(Math.round(48 * density));
            row.setBackgroundResource(rowBackground);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The returned boolean is ignored, while in the real view true marks the
                        // tapped item as selected.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(titleSync);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(titleSync);
        super.onDetachedFromWindow();
    }
}
