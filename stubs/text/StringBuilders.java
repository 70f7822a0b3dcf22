// Stand-in for a library string-building helper named by TaskDispatcher (not served here).
package text;

public final class StringBuilders {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
