/*
 * Eleven action constants; ordinal() follows this declaration order, so reordering changes
 * ordinals.
 */
package app.editor;

/** Actions. */
public enum ActionType {
    EDIT,
    SIGN,
    OPENPDF,
    NAME,
    CROP,
    ROTATE_RIGHT,
    ROTATE_LEFT,
    NOTE,
    ImageToText,
    SHARE,
    DELETE
}
