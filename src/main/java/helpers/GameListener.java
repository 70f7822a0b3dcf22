/*
 * A one-method callback interface, so an anonymous class or lambda can receive each panel's
 * result.
 */
package helpers;

/**
 * Told by a duel player's panel when that player answered: the player's score and whether
 * the answer was right.
 */
public interface GameListener {
    void onRoundComplete(int score, boolean correct);
}
