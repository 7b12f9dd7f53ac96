/*
 * Opens a rich-text note editor for one document. onCreate reads the group name, document name and
 * note HTML from the launching intent, loads the HTML into binding.richEditor and gives it focus.
 * Each toolbar button then gets its own listener object, built with this activity. The fields are
 * public, so those listener objects can reach the editor, the database helper and the names. The
 * back button's listener is NoteToolbarActionClickListener, and the PDF button's is
 * PdfClickListener.
 */
package com.selredex.camscanner.docreader.activities;

import app.listeners.UnderlineClickListener;
import app.listeners.HeadingOneClickListener;
import app.listeners.HeadingTwoClickListener;
import app.listeners.HeadingThreeClickListener;
import app.listeners.HeadingFourClickListener;
import app.listeners.HeadingFiveClickListener;
import app.listeners.HeadingSixClickListener;
import app.listeners.TextColorToggleClickListener;
import app.listeners.IndentScriptClickListener;
import app.listeners.OutdentScriptClickListener;
import app.listeners.NoteToolbarActionClickListener;
import app.listeners.JustifyLeftClickListener;
import app.listeners.JustifyCenterClickListener;
import app.listeners.JustifyRightClickListener;
import app.listeners.BulletsClickListener;
import app.listeners.NumbersClickListener;
import app.listeners.InsertTodoClickListener;
import listeners.PdfClickListener;
import app.listeners.UndoClickListener;
import app.listeners.RedoClickListener;
import app.listeners.BoldClickListener;
import app.listeners.NoteItalicClickListener;
import app.listeners.NoteSubscriptClickListener;
import app.listeners.NoteSuperscriptClickListener;
import app.listeners.NoteStrikeThroughClickListener;

import app.docs.DocsDatabaseHelper;

import ui.binding.RichEditorBinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

public class NoteActivity extends ActivityBase {

    /**
     * A new helper is made in each onCreate, so it lives as long as this activity instance.
     */
    public DocsDatabaseHelper noteHelper;
    public RichEditorBinding binding;
    /**
     * Both come from intent extras and are null when the caller did not set them.
     */
    public String currentDocName, groupName;
    /**
     * The note body as HTML, handed unchanged to the editor's setHtml.
     */
    public String note;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before any richEditor call below, since the editor is reached
        // through it.
        binding = (RichEditorBinding) DataBindingUtil.setContentView(this, R.layout.activity_note_editor);
        noteHelper = new DocsDatabaseHelper(this);
        groupName = getIntent().getStringExtra("group_name");
        currentDocName = getIntent().getStringExtra("current_doc_name");
        note = getIntent().getStringExtra("note");

        // The font size and padding are set before setHtml, so the note is shown with them from
        // the start.
        binding.richEditor.setEditorFontSize(18);
        binding.richEditor.setPadding(10, 10, 10, 10);
        binding.richEditor.setHtml(note);
        // Focus goes to the editor so the user can type into the loaded note right away.
        binding.richEditor.requestFocus();


        // Toolbar buttons are found with findViewById rather than through the binding; they belong
        // to the layout set above.
        findViewById(R.id.backImg).setOnClickListener(new NoteToolbarActionClickListener(this));
        findViewById(R.id.pdfImg).setOnClickListener(new PdfClickListener(this));

        // The listeners below each get their own button: undo and redo, then inline styles (bold,
        // italic, subscript, superscript, strikethrough, underline).
        findViewById(R.id.action_undo).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.action_redo).setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.action_bold).setOnClickListener(new BoldClickListener(this));
        findViewById(R.id.action_italic).setOnClickListener(new NoteItalicClickListener(this));
        findViewById(R.id.action_subscript).setOnClickListener(new NoteSubscriptClickListener(this));
        findViewById(R.id.action_superscript).setOnClickListener(new NoteSuperscriptClickListener(this));
        findViewById(R.id.action_strikethrough).setOnClickListener(new NoteStrikeThroughClickListener(this));
        findViewById(R.id.action_underline).setOnClickListener(new UnderlineClickListener(this));
        // One listener per heading level, one through six.
        findViewById(R.id.action_heading1).setOnClickListener(new HeadingOneClickListener(this));
        findViewById(R.id.action_heading2).setOnClickListener(new HeadingTwoClickListener(this));
        findViewById(R.id.action_heading3).setOnClickListener(new HeadingThreeClickListener(this));
        findViewById(R.id.action_heading4).setOnClickListener(new HeadingFourClickListener(this));
        findViewById(R.id.action_heading5).setOnClickListener(new HeadingFiveClickListener(this));
        findViewById(R.id.action_heading6).setOnClickListener(new HeadingSixClickListener(this));
        // Colour, indent and outdent buttons, each with its own listener.
        findViewById(R.id.action_decolor).setOnClickListener(new TextColorToggleClickListener(this));
        findViewById(R.id.action_indent).setOnClickListener(new IndentScriptClickListener(this));
        findViewById(R.id.action_outdent).setOnClickListener(new OutdentScriptClickListener(this));
        // Left, center and right alignment, each with its own listener.
        findViewById(R.id.action_align_left).setOnClickListener(new JustifyLeftClickListener(this));
        findViewById(R.id.action_align_center).setOnClickListener(new JustifyCenterClickListener(this));
        findViewById(R.id.action_align_right).setOnClickListener(new JustifyRightClickListener(this));
        // List and checkbox inserts; each listener is given this activity, like every one above.
        findViewById(R.id.action_insert_bullets).setOnClickListener(new BulletsClickListener(this));
        findViewById(R.id.action_insert_numbers).setOnClickListener(new NumbersClickListener(this));
        findViewById(R.id.action_insert_checkbox).setOnClickListener(new InsertTodoClickListener(this));

    }

    /** The toolbar's back button: leaves the note as the back key does. */
    public final void performToolbarAction() {
        onBackPressed();
    }

}
