/*
 * Mutable record of a chosen game mode that also carries the running state of its round (level,
 * right and wrong counts, score). The whole object is serialised to JSON, so every public field is
 * persisted with it.
 */
package models;

/**
 * One game mode of a category (the "sub model" of a category list entry) together with the
 * progress of its current round. It is stored as JSON by AppUtils.saveGameResult.
 */
public class GameResult {
    /**
     * Stable id of the mode, the same in every language. It is the unit id of the level rows.
     */
    public String id;
    /**
     * Display name of the mode, e.g. "Multiple choice".
     */
    public String title;
    public int icon;
    /**
     * 1 learn table, 2 multiple choice, 3 input, 4 true/false, 5 find the missing, 6 duel.
     */
    public int type;
    /**
     * Duel difficulty: 1 easy, 2 medium, 3 hard.
     */
    public int difficulty;
    /**
     * The level number being played, 1 to 60.
     */
    public int level;
    /**
     * Counts and score of the current round, saved together with the mode by saveGameResult.
     */
    public int rightCount;
    public int wrongCount;
    public int score;

    public GameResult(int type, String title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        // The id is the type as text, e.g. type 2 gives "2", so it does not change with the
        // translated title.
        this.id = String.valueOf(type);
    }
}
