package app.text;

/**
 * Appends each part to the builder and returns the whole text, e.g. "a" then "/", "b" give "a/b".
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /**
     * Changes the builder in place and keeps its earlier content. With no parts, returns the
     * current text.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
