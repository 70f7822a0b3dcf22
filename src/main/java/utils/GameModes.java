/*
 * Builds the game mode list of a category in a fixed order. Each entry is a new GameResult whose
 * id is its type number.
 */
package utils;

import android.content.Context;

import com.soltavo.brain_maths.R;

import java.util.ArrayList;
import java.util.List;

import models.GameResult;

/**
 * The game modes that the category list offers.
 */
public final class GameModes {
    /**
     * The game modes of a category, in the order of GameResult.type: learn table (only when
     * withLearnTable), multiple choice, input, true/false, find the missing, duel.
     */
    public static List<GameResult> list(Context context, boolean withLearnTable) {
        // A fresh list on every call, so each category owns its own mode objects. With the learn
        // table it holds 6 entries, without it 5, as the Square category shows in the tests.
        List<GameResult> modes = new ArrayList<>();
        if (withLearnTable) {
            // Every mode uses the same icon resource; only the title and the type tell the modes
            // apart.
            modes.add(new GameResult(1, context.getString(R.string.learn_table), R.drawable.ic_homepage));
        }
        modes.add(new GameResult(2, context.getString(R.string.option), R.drawable.ic_homepage));
        modes.add(new GameResult(3, context.getString(R.string.input), R.drawable.ic_homepage));
        modes.add(new GameResult(4, context.getString(R.string.true_false), R.drawable.ic_homepage));
        modes.add(new GameResult(5, context.getString(R.string.find_missing), R.drawable.ic_homepage));
        modes.add(new GameResult(6, context.getString(R.string.duel), R.drawable.ic_homepage));
        return modes;
    }
}
