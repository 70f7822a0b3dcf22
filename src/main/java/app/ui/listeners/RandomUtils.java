/*
 * Yields offset to offset + bound - 1; bound must be positive.
 */
package app.ui.listeners;

import java.util.Random;

public final class RandomUtils {
    public static int randomInRange(int bound, int offset) {
        return new Random().nextInt(bound) + offset;
    }
}
