// Stand-in for Material Components' NavigationView (not served here): a scrolling drawer panel that
// shows the optional app:headerLayout and one row per item of the menu named by app:menu
// (attrs_stubs.xml); a sub-menu shows as a heading over its items. getMenu() is a real framework Menu;
// changed titles, icons, checks and visibility show at the next draw. A tap on an item is reported to
// the OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltavo.brain_maths.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ScrollView {

    /** Told when a menu item is tapped. */
    public interface OnNavigationItemSelectedListener {
        /** Returns whether the tap was handled; by default it is not. */
        default boolean onNavigationItemSelected(MenuItem item) {
            return false;
        }
    }

    private final Menu menu;
    private final LinearLayout list;
    private final int headerCount;
    /** The menu items shown, in order (sub-menu headings included), and their rows. */
    private final List<MenuItem> shownItems = new ArrayList<>();
    private final List<TextView> rows = new ArrayList<>();
    private final float density;
    private final int textColor;
    private final int headingColor;
    private final int checkedColor;
    private final int rowBackground;
    private OnNavigationItemSelectedListener listener;

    private final ViewTreeObserver.OnPreDrawListener menuSync = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // A changed row is drawn in the next pass, after it has been measured again.
            return !syncRows();
        }
    };

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground,
                android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.colorAccent,
                android.R.attr.selectableItemBackground});
        int background = theme.getColor(0, 0xFFFFFFFF);
        textColor = theme.getColor(1, 0xDE000000);
        headingColor = theme.getColor(2, 0x8A000000);
        checkedColor = theme.getColor(3, textColor);
        rowBackground = theme.getResourceId(4, 0);
        theme.recycle();
        if (getBackground() == null) {
            setBackgroundColor(background);
        }
        setElevation(16 * density);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int headerLayout = a.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        if (headerLayout != 0) {
            LayoutInflater.from(context).inflate(headerLayout, list, true);
        }
        headerCount = list.getChildCount();
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        if (menuRes != 0) {
            holder.getMenuInflater().inflate(menuRes, menu);
        }
        syncRows();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As wide as the parent allows, at most 280dp, unless the layout gives an exact width.
        int maxWidth = Math.round(280 * density);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.EXACTLY);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(menuSync);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(menuSync);
        super.onDetachedFromWindow();
    }

    /** Brings the rows in line with the menu; returns whether anything changed. */
    private boolean syncRows() {
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            items.add(item);
            if (item.hasSubMenu()) {
                SubMenu subMenu = item.getSubMenu();
                for (int j = 0; j < subMenu.size(); j++) {
                    items.add(subMenu.getItem(j));
                }
            }
        }
        boolean changed = false;
        if (!items.equals(shownItems)) {
            rebuildRows(items);
            changed = true;
        }
        for (int i = 0; i < rows.size(); i++) {
            changed |= updateRow(rows.get(i), shownItems.get(i));
        }
        return changed;
    }

    private void rebuildRows(List<MenuItem> items) {
        list.removeViews(headerCount, list.getChildCount() - headerCount);
        shownItems.clear();
        rows.clear();
        int padding = Math.round(16 * density);
        MenuItem previous = null;
        for (final MenuItem item : items) {
            boolean heading = item.hasSubMenu();
            // A line separates groups, and sets off every sub-menu.
            if (previous != null && (heading || item.getGroupId() != previous.getGroupId()) && !previous.hasSubMenu()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0x1F000000);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density)));
                params.topMargin = params.bottomMargin = Math.round(8 * density);
                list.addView(divider, params);
            }
            TextView row = new TextView(getContext());
            row.setId(item.getItemId());
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(Math.round(32 * density));
            row.setSingleLine(true);
            // After setSingleLine, which would reset the height to one line.
            row.setMinHeight(Math.round(48 * density));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (heading) {
                row.setTextColor(headingColor);
            } else {
                row.setCompoundDrawableTintList(ColorStateList.valueOf(headingColor));
                if (rowBackground != 0) {
                    row.setBackgroundResource(rowBackground);
                }
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNavigationItemSelected(item);
                        }
                    }
                });
            }
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            shownItems.add(item);
            rows.add(row);
            previous = item;
        }
    }

    private boolean updateRow(TextView row, MenuItem item) {
        boolean changed = false;
        CharSequence title = item.getTitle() == null ? "" : item.getTitle();
        if (!title.toString().equals(row.getText().toString())) {
            row.setText(title);
            changed = true;
        }
        int visibility = item.isVisible() ? VISIBLE : GONE;
        if (row.getVisibility() != visibility) {
            row.setVisibility(visibility);
            changed = true;
        }
        if (!item.hasSubMenu()) {
            Drawable icon = item.getIcon();
            // The row's tag holds the icon it shows.
            if (icon != row.getTag()) {
                row.setTag(icon);
                if (icon != null) {
                    int size = Math.round(24 * density);
                    icon.setBounds(0, 0, size, size);
                }
                row.setCompoundDrawablesRelative(icon, null, null, null);
                changed = true;
            }
            int color = item.isChecked() ? checkedColor : textColor;
            if (row.getCurrentTextColor() != color) {
                row.setTextColor(color);
                changed = true;
            }
        }
        return changed;
    }
}
