package app.level;

import models.LevelSettings;

/**
 * Hard difficulty: passes level 3 to the base constructor, other arguments unchanged.
 */
public class HardLevelGenerator extends LevelGenerator {
    public HardLevelGenerator(String str, String str2, LevelSettings config, String str3) {
        super(str, str2, config, 3, str3);
    }
}
