// Stand-in for the styles of the block text editor library (irshuLx Android-WYSIWYG-Editor's EditorTextStyle,
// not served), under the name the app's copy gives it: the styles the app applies.
package app.editor.model;

public enum TextStyle {
    H1,
    H2,
    H3,
    OUTDENT
}
