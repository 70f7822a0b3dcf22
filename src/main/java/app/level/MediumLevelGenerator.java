package app.level;

import models.LevelSettings;

/**
 * Medium difficulty: passes level 2 to the base constructor, other arguments unchanged.
 */
public class MediumLevelGenerator extends LevelGenerator {
    public MediumLevelGenerator(String str, String str2, LevelSettings config, String str3) {
        super(str, str2, config, 2, str3);
    }
}
