package app.editor;

/** Items in the tools bar. */
public enum EditTool {
    /**
     * Declaration order sets ordinal() and values(), so inserting or reordering constants changes
     * both.
     */
    COLORFILTER,

    /** The adjust item. */
    ADJUST,
    /** The HighLight item. */
    HIGHLIGHT,
    /** The add picture tool. */
    PICTURE,
    /** The signature item. */
    SIGNATURE,
    /** The watermark item. */
    WATERMARK,
    /** The add text tool. */
    TEXT,
    /** The overlay item. */
    OVERLAY,
    /** The color effect item. */
    COLOREFFECT
}
