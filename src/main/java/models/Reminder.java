/*
 * Mutable row object for one reminder; days starts as an empty list, so a reminder with no days
 * has an empty list rather than null.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of tbl_reminder: the time (AppUtils.timeFormat text), the days it repeats on ("Mon" to
 * "Sun") and whether it is on.
 */
public class Reminder {
    public int id;
    public String time;
    public List<String> days = new ArrayList<>();
    public boolean on;
}
