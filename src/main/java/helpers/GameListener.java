package helpers;

/**
 * Told by a duel player's panel when that player answered: the player's round count and whether
 * the answer was right.
 */
public interface GameListener {
    void onRoundComplete(int round, boolean win);
}
