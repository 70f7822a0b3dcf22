package text;

public final class TextUtil {
    /**
     * Appends first and then second to builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
