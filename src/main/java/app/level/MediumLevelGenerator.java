/*
 * Defines a LevelGenerator variant that always passes 2 along with the caller's course, unit,
 * settings and title.
 */
package app.level;

import models.LevelSettings;

public class MediumLevelGenerator extends LevelGenerator {
    public MediumLevelGenerator(String courseId, String unitId, LevelSettings settings, String title) {
        super(courseId, unitId, settings, 2, title);
    }
}
