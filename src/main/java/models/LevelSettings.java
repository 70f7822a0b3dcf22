/*
 * Mutable data object for one arithmetic category. It is built in code and then saved whole as
 * JSON, so every public field travels with it, including the nested list of game modes.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * One arithmetic category (the "main model" of the category list): its name, icon, sign, the
 * table key the question generators branch on, and its game modes. It is stored as JSON under
 * MyPref "MAIN_MODEL".
 */
public class LevelSettings {
    /**
     * Stable id of the category, the same in every language. It is the course id of the level rows.
     */
    public String id;
    /**
     * Display name of the category, e.g. "Addition".
     */
    public String title;
    public int icon;
    public boolean expanded;
    /**
     * True for the categories that offer the learn table (addition, subtraction, multiplication,
     * division).
     */
    public boolean hasTable;
    /**
     * The category's game modes, built by GameModes.list.
     */
    public List<GameResult> levels = new ArrayList<>();
    /**
     * The R.string.*_table text of the category, which the question generators compare.
     */
    public String tableTitle;
    /**
     * The operation sign shown in questions, e.g. "+" or the root sign.
     */
    public String operationSign;
    /**
     * The learn table to open first; 0 opens the first table.
     */
    public int table;

    /**
     * The id is made from the icon and the table flag, which tell the 13 categories apart without
     * depending on the language of the name.
     */
    public LevelSettings(String title, int icon, boolean expanded, boolean hasTable) {
        this.title = title;
        this.icon = icon;
        this.expanded = expanded;
        this.hasTable = hasTable;
        // E.g. an icon resource value of 7 gives "c7t" with the table and "c7" without it. Two
        // categories that share an icon therefore differ only through the t suffix.
        this.id = "c" + icon + (hasTable ? "t" : "");
    }
}
