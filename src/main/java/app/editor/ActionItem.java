package app.editor;

/** Action item. */
public final class ActionItem {
    /** The item index */
    public final int index;

    /** The action type. */
    public final ActionType action;

    /** The label. */
    public final String label;

    /**
     * Fields are fixed once set, and index and label are not range or null checked.
     */
    public ActionItem(int index, ActionType action, String label) {
        this.index = index;
        this.action = action;
        this.label = label;
    }
}
