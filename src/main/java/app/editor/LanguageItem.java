package app.editor;

/** A key and value pair. */
public final class LanguageItem {

    public final String key;
    public final String value;

    /**
     * Key and value are stored as given, with no null check.
     */
    public LanguageItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
