package strings;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /**
     * A new builder starting with text.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
