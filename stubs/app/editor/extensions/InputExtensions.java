// Stand-in for the block text editor library's InputExtensions (irshuLx Android-WYSIWYG-Editor, not served):
// paragraphs of text and links in them.
package app.editor.extensions;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import app.image.RichTextEditor;

public class InputExtensions {
    /** The editor the blocks go into. */
    public final View hostView;
    private final RichTextEditor editor;

    public InputExtensions(RichTextEditor editor) {
        this.hostView = editor;
        this.editor = editor;
    }

    /** Adds a paragraph at index (-1: after the block being edited) holding text, and focuses it. */
    public EditText insertEditText(int index, CharSequence text) {
        EditText paragraph = editor.newParagraph(RichTextEditor.BLOCK_PARAGRAPH);
        if (text != null) {
            paragraph.setText(text);
        }
        editor.addBlock(paragraph, index);
        paragraph.requestFocus();
        return paragraph;
    }

    /** Inserts url as a link at the cursor of the paragraph being edited (a new one if there is none). */
    public void insertLink(String url) {
        EditText target = editor.getActiveEditText();
        if (target == null) {
            target = insertEditText(-1, null);
        }
        Editable text = target.getText();
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        if (start > end) {
            int swap = start;
            start = end;
            end = swap;
        }
        if (start == end) {
            text.insert(start, url);
            end = start + url.length();
        }
        text.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
