/*
 * Two-field position, saved as JSON by AppUtils.saveTableModel and read back by getTableModel.
 */
package models;

/**
 * The learn-table position: the first table of the shown range (1 or 11) and the page (tab) in it.
 */
public class TableModel {
    public int table;
    public int page;
}
