package app.input;

/**
 * An owner of a search field other than the main screen; it is told when its text changed.
 */
public interface TextChangeOwner {
    void onTextChanged();

    static void handleTextChanged(TextChangeOwner owner) {
        owner.onTextChanged();
    }
}
