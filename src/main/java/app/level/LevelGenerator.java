/*
 * Stores the course and unit ids, a LevelSettings, a level number and a title, all fixed at
 * construction. Subclasses read them through the public final fields.
 */
package app.level;

import models.LevelSettings;

/**
 * Base of the level generators: it keeps the arguments its subclasses pass (level 2 medium,
 * 3 hard).
 */
public class LevelGenerator {
    public final String courseId;
    public final String unitId;
    public final LevelSettings settings;
    public final int level;
    public final String title;

    public LevelGenerator(String courseId, String unitId, LevelSettings settings, int level, String title) {
        this.courseId = courseId;
        this.unitId = unitId;
        this.settings = settings;
        this.level = level;
        this.title = title;
    }
}
