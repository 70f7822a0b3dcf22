package tools;

/**
 * What the game-over and exit dialogs of AdFlow ask a game screen to do.
 */
public interface QuizActions {
    /**
     * Exit dialog, yes: leave the round for the level list.
     */
    void goToLevels();

    /**
     * Exit dialog, no: continue the paused timer.
     */
    void onResumeTimer();

    /**
     * Game-over dialog, finish: end the round and show the score.
     */
    void onFinishRequested();

    /**
     * The rewarded video was watched: give lives back and go on.
     */
    void onSecondChance();
}
