package text;

public final class TextStyler {
    /** The name with the extension appended, e.g. "IMG_1_" and ".jpg" give "IMG_1_.jpg". */
    public static String withExtension(String name, String extension) {
        // No separator is added, so the extension must carry its own dot. A null name gives
        // "null.jpg".
        return name + extension;
    }

    /** A text builder started from a string; callers append to it and read it with toString(). */
    public static StringBuilder builderOf(String start) {
        // A null start throws NullPointerException.
        return new StringBuilder(start);
    }
}
