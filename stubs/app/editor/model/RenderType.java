// Stand-in for the block text editor library's RenderType (irshuLx Android-WYSIWYG-Editor, not served): the
// editor is always editable here.
package app.editor.model;

public enum RenderType {
    Editor
}
