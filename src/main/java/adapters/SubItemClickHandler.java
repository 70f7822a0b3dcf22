/*
 * Holds three values fixed at construction, set by CategoryAdapter when it binds an expanded row.
 * One instance goes with each nested SubItemAdapter.
 */
package adapters;

import models.LevelSettings;

/**
 * Listener of one category's sub-item list: it carries the category adapter, the category's
 * index (saved as EXPANDPOSITION) and the category itself (saved as MAIN_MODEL) to
 * ActionClickListener.
 */
public final class SubItemClickHandler implements SubItemAdapter.OnSubItemClickListener {
    public final CategoryAdapter adapter;
    /**
     * The category's index in CategoryAdapter.items at the time its row was bound.
     */
    public final int position;
    public final LevelSettings mainModel;

    public SubItemClickHandler(CategoryAdapter adapter, int position, LevelSettings mainModel) {
        this.adapter = adapter;
        this.position = position;
        this.mainModel = mainModel;
    }
}
