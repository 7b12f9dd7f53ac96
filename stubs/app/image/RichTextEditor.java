// Stand-in for the block text editor library (irshuLx Android-WYSIWYG-Editor's Editor, not served), under the
// name the app's copy gives it: a vertical list of blocks (paragraphs, headings, lists, rules, pictures) that
// the text-to-PDF screen edits and turns into HTML.
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.editor.extensions.DividerExtensions;
import app.editor.extensions.ImageExtensions;
import app.editor.extensions.InputExtensions;
import app.editor.model.RenderType;
import app.editor.model.TextStyle;

import java.io.ByteArrayOutputStream;

public class RichTextEditor extends LinearLayout {
    public static final String BLOCK_PARAGRAPH = "p";
    public static final String BLOCK_DIVIDER = "hr";
    static final String BLOCK_ORDERED_LIST = "ol";
    static final String BLOCK_UNORDERED_LIST = "ul";

    /** Indent step of OUTDENT, in dp. */
    private static final int INDENT_DP = 24;

    /** The editor's parts: its blocks lie in contentLayout. */
    public static final class EditorCore {
        public final LinearLayout contentLayout;

        EditorCore(LinearLayout contentLayout) {
            this.contentLayout = contentLayout;
        }
    }

    /** What a text block is, kept as its tag. */
    static final class Block {
        String kind;
        int indent;

        Block(String kind) {
            this.kind = kind;
        }
    }

    public final EditorCore editorCore;
    private final InputExtensions inputExtensions;
    private final ImageExtensions imageExtensions;
    private final DividerExtensions dividerExtensions;
    private final String placeHolder = "Start writing here…";
    private EditText activeEditText;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editorCore = new EditorCore(this);
        inputExtensions = new InputExtensions(this);
        imageExtensions = new ImageExtensions(this);
        dividerExtensions = new DividerExtensions(this);
    }

    public RenderType getRenderType() {
        // This value is fixed, whereas the library returns the render type that was set on the
        // editor.
        return RenderType.Editor;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public InputExtensions getInputExtensions() {
        return inputExtensions;
    }

    public ImageExtensions getImageExtensions() {
        return imageExtensions;
    }

    public DividerExtensions getDividerExtensions() {
        return dividerExtensions;
    }

    /** The text block last focused, if it is still in the editor. */
    public EditText getActiveEditText() {
        if (activeEditText != null && activeEditText.getParent() == editorCore.contentLayout) {
            return activeEditText;
        }
        return null;
    }

    /** A new text block of the given kind (not yet added). */
    public EditText newParagraph(String kind) {
        EditText text = new EditText(getContext());
        text.setTag(new Block(kind));
        text.setBackgroundColor(Color.TRANSPARENT);
        text.setHint(placeHolder);
        text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        text.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                activeEditText = (EditText) view;
            }
        });
        applyStyle(text);
        return text;
    }

    /** Adds a block at index, or after the active block when index is -1 (at the end without one); returns its index. */
    public int addBlock(View block, int index) {
        LinearLayout content = editorCore.contentLayout;
        if (index < 0 || index > content.getChildCount()) {
            EditText active = getActiveEditText();
            index = active != null ? content.indexOfChild(active) + 1 : content.getChildCount();
        }
        content.addView(block, index);
        if (block instanceof EditText && getActiveEditText() == null) {
            activeEditText = (EditText) block;
        }
        return index;
    }

    /** Applies a style to the active text block: H1-H3 switch that heading on or off, OUTDENT takes one indent step away. */
    public void updateTextStyle(TextStyle style) {
        EditText text = getActiveEditText();
        if (text == null) {
            return;
        }
        Block block = (Block) text.getTag();
        if (style == TextStyle.OUTDENT) {
            block.indent = Math.max(0, block.indent - 1);
        } else if (!isList(block)) {
            String heading = style.name().toLowerCase();
            block.kind = heading.equals(block.kind) ? BLOCK_PARAGRAPH : heading;
        }
        applyStyle(text);
    }

    /** Adds a list block after the active one: numbered when ordered, bulleted otherwise; each line is an item. */
    public void insertList(boolean ordered) {
        EditText list = newParagraph(ordered ? BLOCK_ORDERED_LIST : BLOCK_UNORDERED_LIST);
        addBlock(list, -1);
        list.requestFocus();
        activeEditText = list;
    }

    private static boolean isList(Block block) {
        return BLOCK_ORDERED_LIST.equals(block.kind) || BLOCK_UNORDERED_LIST.equals(block.kind);
    }

    private void applyStyle(EditText text) {
        Block block = (Block) text.getTag();
        float size;
        switch (block.kind) {
            case "h1":
                size = 28;
                break;
            case "h2":
                size = 24;
                break;
            case "h3":
                size = 20;
                break;
            default:
                size = 16;
        }
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        text.setTypeface(null, block.kind.startsWith("h") ? Typeface.BOLD : Typeface.NORMAL);
        if (isList(block)) {
            text.setHint(BLOCK_ORDERED_LIST.equals(block.kind) ? "1. List item" : "• List item");
        }
        float density = getResources().getDisplayMetrics().density;
        int indent = Math.round((block.indent * INDENT_DP + (isList(block) ? INDENT_DP : 0)) * density);
        int base = Math.round(8 * density);
        text.setPadding(base + indent, base / 2, base, base / 2);
    }

    /** The document as HTML, block by block. */
    public String getContentAsHTML() {
        StringBuilder html = new StringBuilder();
        LinearLayout content = editorCore.contentLayout;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof EditText && child.getTag() instanceof Block) {
                appendText(html, (EditText) child, (Block) child.getTag());
            } else if (BLOCK_DIVIDER.equals(child.getTag())) {
                html.append("<hr/>\n");
            } else if (child instanceof ImageView && child.getTag() instanceof Bitmap) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ((Bitmap) child.getTag()).compress(Bitmap.CompressFormat.PNG, 100, png);
                html.append("<img style=\"max-width:100%\" src=\"data:image/png;base64,")
                        .append(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
                        .append("\"/>\n");
            }
        }
        return html.toString();
    }

    private static void appendText(StringBuilder html, EditText text, Block block) {
        String style = block.indent > 0 ? " style=\"margin-left:" + block.indent * INDENT_DP + "px\"" : "";
        if (isList(block)) {
            html.append('<').append(block.kind).append(style).append('>');
            for (String line : text.getText().toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    html.append("<li>").append(TextUtils.htmlEncode(line)).append("</li>");
                }
            }
            html.append("</").append(block.kind).append(">\n");
        } else if (BLOCK_PARAGRAPH.equals(block.kind)) {
            // Html.toHtml keeps the links and line breaks of the paragraph.
            html.append("<div").append(style).append('>').append(Html.toHtml(text.getText())).append("</div>\n");
        } else {
            html.append('<').append(block.kind).append(style).append('>')
                    .append(TextUtils.htmlEncode(text.getText().toString()))
                    .append("</").append(block.kind).append(">\n");
        }
    }
}
