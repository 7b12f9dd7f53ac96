package app.editor;

/** A language: its code and its display name. */
public final class LanguageItem {

    public final String code;
    public final String name;

    /**
     * Code and name are stored as given, with no null check.
     */
    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
