package app.editor;

/**
 * Holds a tool bar position, its tool and its label, all fixed once built.
 */
public final class ToolItem {
    /** The item index */
    public final int index;

    /** The action type. */
    public final EditTool type;

    /** The label. */
    public final String label;

    public ToolItem(int index, EditTool type, String label) {
        this.index = index;
        this.type = type;
        this.label = label;
    }
}
