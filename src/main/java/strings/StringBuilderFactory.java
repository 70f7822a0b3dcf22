package strings;

public final class StringBuilderFactory {
    /**
     * A new builder starting with text.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
