/*
 * Defines a LevelGenerator variant that always passes 3 along with the caller's course, unit,
 * settings and title.
 */
package app.level;

import models.LevelSettings;

public class HardLevelGenerator extends LevelGenerator {
    public HardLevelGenerator(String courseId, String unitId, LevelSettings settings, String title) {
        super(courseId, unitId, settings, 3, title);
    }
}
