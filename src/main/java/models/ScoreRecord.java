/*
 * Plain data holder mirroring one stored level row; its int fields carry no range checks of their
 * own.
 */
package models;

/**
 * One row of the level table: a level of a category (courseId) and mode (unitId).
 */
public class ScoreRecord {
    public int score;
    public String courseId;
    public String unitId;
    public int levelNo;
    public int stars;
    public int time;
    /**
     * 1 when the level can be played, 0 while it is locked.
     */
    public int unlocked;
}
