/*
 * Lets the user compose formatted text in a RichTextEditor and save it as a PDF. onCreate seeds
 * the editor with the "text" extra and wires each toolbar button to a listener built with this
 * activity. Pictures arrive in two ways: the camera preview screen's static picture is taken up in
 * onResume, and a gallery pick returns under PICK_IMAGE and is decoded in onActivityResult.
 * showSaveDialog renders the editor's HTML into a new WebView and hands it, with the name field
 * and the dialog, to PrintPdfClickListener. The outcome comes back through onPdfPrinted, the
 * PdfPrinter.Host callback.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import app.image.RichTextEditor;
import app.listeners.ClearEditorClickListener;
import app.listeners.DividerResetClickListener;
import app.listeners.HeadingOneFormatClickListener;
import app.listeners.HeadingThreeFormatClickListener;
import app.listeners.HeadingTwoFormatClickListener;
import app.listeners.ImagePickClickListener;
import app.listeners.InsertLinkClickListener;
import app.listeners.ListToggleOffClickListener;
import app.listeners.ListToggleOnClickListener;
import app.listeners.OutdentToolbarClickListener;
import app.listeners.PrintPdfClickListener;
import app.print.PdfPrinter;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.io.File;
import java.io.InputStream;

/**
 * Text to PDF: formatted text (headings, lists, rules, links, pictures) written in the block
 * editor, optionally starting from the "text" extra, and saved as a PDF: the editor's HTML is
 * shown in a web view that PrintPdfClickListener prints through PdfPrinter to
 * Downloads/BelleNor/&lt;fileName&gt;.pdf.
 */
public class TextToPDFActivity extends ActivityBase implements PdfPrinter.Host {

    /** Request code of the image picker (ImagePickClickListener). */
    public static final int PICK_IMAGE = 1;

    /**
     * Assigned in onCreate; onResume, showGallery, onActivityResult and showSaveDialog all read
     * it, so none of them may run before onCreate.
     */
    public RichTextEditor editor;
    /**
     * Never assigned in this class; when it is not null, showSaveDialog pre-fills the name field
     * with it.
     */
    public String fileName;
    /**
     * Set by onPdfPrinted only on success, so it holds the last PDF written from this screen and
     * stays null if no save has succeeded.
     */
    public File outputFile;
    public PdfPrinter pdfPrinter;
    /**
     * Hidden by onPdfPrinted whatever the outcome; this class never makes it visible.
     */
    public View progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_pdf);
        editor = findViewById(R.id.editor);
        progressView = findViewById(R.id.progressView);

        // The text handed over by image-to-text, if any, is the first paragraph.
        editor.getInputExtensions().insertEditText(0, getIntent().getStringExtra("text"));

        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        findViewById(R.id.saveImg).setOnClickListener(v -> showSaveDialog());
        findViewById(R.id.action_h1).setOnClickListener(new HeadingOneFormatClickListener(this));
        findViewById(R.id.action_h2).setOnClickListener(new HeadingTwoFormatClickListener(this));
        findViewById(R.id.action_h3).setOnClickListener(new HeadingThreeFormatClickListener(this));
        findViewById(R.id.action_outdent_block).setOnClickListener(new OutdentToolbarClickListener(this));
        findViewById(R.id.action_numbers).setOnClickListener(new ListToggleOnClickListener(this));
        findViewById(R.id.action_bullets).setOnClickListener(new ListToggleOffClickListener(this));
        findViewById(R.id.action_divider).setOnClickListener(new DividerResetClickListener(this));
        findViewById(R.id.action_link).setOnClickListener(new InsertLinkClickListener(this));
        findViewById(R.id.action_image).setOnClickListener(new TextToPdfClickListener(this));
        findViewById(R.id.action_clear).setOnClickListener(new ClearEditorClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A photo taken in CameraPicturePreviewActivity is added once, on the way back.
        Bitmap picture = CameraPicturePreviewActivity.picture;
        if (picture != null) {
            // The field is static and outlives this activity, so it is cleared before the insert;
            // otherwise each later onResume, such as the return from the gallery, would insert the
            // same bitmap again.
            CameraPicturePreviewActivity.picture = null;
            editor.getImageExtensions().insertImage(picture);
        }
    }

    /** The gallery source of the picture picker. */
    public final void showGallery() {
        // Runs the picker listener directly with the editor as the clicked view, as if the image
        // button had been pressed; the picked result returns to onActivityResult.
        new ImagePickClickListener(this).onClick(editor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick, or a result without a URI is ignored without a
        // message.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream even when decoding throws; if the resolver
            // returns a null stream, decodeStream returns null and the check below skips the
            // insert.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    editor.getImageExtensions().insertImage(bitmap);
                }
            } catch (Exception e) {
                // A failure such as a missing file or a denied permission shows the exception text
                // in a toast and leaves the editor unchanged.
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for the file name. The editor's HTML loads into a web view meanwhile; Save prints that
     * view (PrintPdfClickListener), Cancel closes the dialog (handleDialogClick).
     */
    public final void showSaveDialog() {
        WebView webView = new WebView(this);
        // The page wraps the editor HTML in UTF-8 with 32px margins and caps images at the page
        // width, so a wide picture is scaled down in the PDF instead of being cut off; with a null
        // base URL, relative references resolve against about:blank.
        webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"><style>body{font-family:sans-serif;"
                + "margin:32px;}img{max-width:100%;}</style></head><body>" + editor.getContentAsHTML() + "</body></html>",
                "text/html", "utf-8", null);
        // Loading has started before the dialog opens, so the page is rendering while the user
        // types the name.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_to_pdf_save);
        EditText nameInput = dialog.findViewById(R.id.fileNameInput);
        if (fileName != null) {
            nameInput.setText(fileName);
        }
        // Save receives the name field itself rather than its text, so the name typed at the
        // moment of the click is the one available to it.
        dialog.findViewById(R.id.saveButton).setOnClickListener(new PrintPdfClickListener(this, nameInput, webView, dialog));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> handleDialogClick(this, dialog));
        dialog.show();
    }

    /** The save dialog's cancel: closes it without saving. */
    public static void handleDialogClick(TextToPDFActivity activity, Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPdfPrinted(File file, boolean success) {
        // The progress view is hidden on success and on failure alike, before the toast.
        progressView.setVisibility(View.GONE);
        if (success) {
            outputFile = file;
            // The toast puts the absolute path of the written file into the string's placeholder.
            Toast.makeText(this, getString(R.string.text_to_pdf_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.text_to_pdf_failed, Toast.LENGTH_LONG).show();
        }
    }
}
