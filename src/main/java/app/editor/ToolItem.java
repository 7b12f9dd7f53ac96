package app.editor;

/**
 * Holds a tool bar icon, its tool and its label, all fixed once built.
 */
public final class ToolItem {
    /** The icon drawable resource. */
    public final int icon;

    /** The action type. */
    public final EditTool tool;

    /** The label. */
    public final String label;

    public ToolItem(int icon, EditTool tool, String label) {
        this.icon = icon;
        this.tool = tool;
        this.label = label;
    }
}
