/*
 * Reviews the pages of a just-saved scan held in shared public fields: the group name, the page
 * list and the shown index, which the pager adapter and SavedEditPageChangeListener also work on.
 * Clicks go through onClick to a rename dialog, to an export dialog that leads to a plain PDF or
 * to the password dialog, or to openGroup. Export runs SavedEditExportTask, which writes the PDF
 * in the background and then shares the file at its path under Downloads. Back and done both end
 * in openGroup, which always finishes the screen.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

import app.docs.DocsDatabaseHelper;
import app.docs.ui.PagePreviewAdapter;
import app.editor.DocumentPage;
import app.listeners.CancelDialogClickListener;
import app.listeners.GroupNameConfirmClickListener;
import app.listeners.SavedEditPageChangeListener;
import app.norralix.AppSettings;
import helpers.ActivityHelper;
import ui.binding.PhotoPagerBinding;

/**
 * Reviews the pages of a scan that was just saved (handed over in BelleNorActivity.pendingDocs):
 * pages one by one, rename of the document, export of the shown page as a PDF or a protected
 * PDF, and done, which opens the document.
 */
public final class SavedEditDocumentActivity extends ActivityBase implements View.OnClickListener {
    public PhotoPagerBinding binding;
    public DocsDatabaseHelper dbHelper;
    /**
     * Document name used in the rename dialog, as the exported file name and as the group to open;
     * openGroup opens nothing when it is null.
     */
    public String groupName;
    /**
     * The same list object as BelleNorActivity.pendingDocs, not a copy, so a change made through
     * either field shows in both.
     */
    public ArrayList<DocumentPage> pages;
    public int currentPosition;
    public String currentPageName;
    public String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PhotoPagerBinding) DataBindingUtil.setContentView(this, R.layout.activity_saved_edit_document);
        dbHelper = new DocsDatabaseHelper(this);
        Intent intent = getIntent();
        groupName = intent.getStringExtra("edit_doc_group_name");
        currentPageName = intent.getStringExtra("current_doc_name");
        currentPosition = intent.getIntExtra("position", 0);
        from = intent.getStringExtra("from");
        pages = BelleNorActivity.pendingDocs;
        // An out-of-range position extra falls back to the first page: position 4 with 3 pages
        // shows 1 / 3.
        if (currentPosition < 0 || currentPosition >= pages.size()) {
            currentPosition = 0;
        }

        binding.pager.setAdapter(new PagePreviewAdapter(this, pages));
        binding.pager.addOnPageChangeListener(new SavedEditPageChangeListener(this));
        binding.pager.setCurrentItem(currentPosition);
        if (!pages.isEmpty()) {
            // AppSettings.currentBitmap is set to the shown page's bitmap, and only when there is
            // a page to take it from.
            AppSettings.currentBitmap = pages.get(currentPosition).bitmap;
        }
        binding.pageIndicator.setText((currentPosition + 1) + " / " + pages.size());

        findViewById(R.id.saved_edit_back).setOnClickListener(this);
        findViewById(R.id.saved_edit_rename).setOnClickListener(this);
        findViewById(R.id.saved_edit_export).setOnClickListener(this);
        findViewById(R.id.saved_edit_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.saved_edit_rename) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_saved_edit_rename);
            EditText nameInput = dialog.findViewById(R.id.rename_input);
            nameInput.setText(groupName);
            dialog.findViewById(R.id.rename_ok).setOnClickListener(new GroupNameConfirmClickListener(this, nameInput, groupName, dialog));
            dialog.findViewById(R.id.rename_cancel).setOnClickListener(new CancelDialogClickListener(dialog));
            dialog.show();
        } else if (id == R.id.saved_edit_export) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_saved_edit_export);
            dialog.findViewById(R.id.export_pdf).setOnClickListener(new SavedEditPdfClickListener(this, dialog));
            dialog.findViewById(R.id.export_protected_pdf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice dialog closes first so only the password dialog is left on
                    // screen.
                    dialog.dismiss();
                    showPasswordDialog();
                }
            });
            dialog.show();
        } else if (id == R.id.saved_edit_back || id == R.id.saved_edit_done) {
            openGroup();
        }
    }

    public final void showPasswordDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_saved_edit_password);
        EditText first = dialog.findViewById(R.id.password_input);
        EditText second = dialog.findViewById(R.id.password_confirm_input);
        dialog.findViewById(R.id.password_ok).setOnClickListener(new SavedEditPasswordClickListener(this, first, second, dialog));
        dialog.show();
    }

    /** Opens the saved document and closes the review. */
    public final void openGroup() {
        if (groupName != null) {
            // The static name is set before the launch, alongside the current_group extra carrying
            // the same value.
            GroupDocumentActivity.currentGroupName = groupName;
            Intent group = new Intent(this, GroupDocumentActivity.class);
            group.putExtra("current_group", groupName);
            ActivityHelper.applyTransition(this);
            startActivity(group);
        }
        // Finishes even when no group is opened, so the review screen always closes.
        finish();
    }

    @Override
    public void handleBackPressed() {
        // The base class routes the back key here, so Back opens the document just as done does.
        openGroup();
    }

    /**
     * Writes the given pages as a PDF named after the document ("PDF") or as a PDF protected by
     * the password (any other format), then shares it.
     */
    public final class SavedEditExportTask extends AsyncTask<String, String, String> {
        public final ArrayList<Bitmap> bitmaps;
        public final String format;
        public final String password;
        public ProgressDialog progressDialog;

        public SavedEditExportTask(ArrayList<Bitmap> bitmaps, String format, String password) {
            this.bitmaps = bitmaps;
            this.format = format;
            this.password = password;
        }

        @Override
        public final void onPreExecute() {
            progressDialog = new ProgressDialog(SavedEditDocumentActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(2131886332));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... params) {
            // Exact, case-sensitive match: any other value, even "pdf", takes the
            // password-protected path.
            if (format.equals("PDF")) {
                saveBitmapsAsPdf(groupName, bitmaps);
            } else {
                saveProtectedPdf(groupName, password, bitmaps);
            }
            // The result is not used; onPostExecute only dismisses the dialog and shares.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            // Checked first because the dialog may already be gone.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The shared file is located by path alone: Downloads, then a folder named by a string
            // resource, then groupName plus .pdf, so a document named Scan 1 is shared as Scan
            // 1.pdf from that folder.
            Uri pdfUri = ActivityBase.getFileUri(SavedEditDocumentActivity.this,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                            + getString(2131886293) + "/" + groupName + ".pdf");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
            // The read grant lets the app picked in the chooser open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ActivityHelper.onActivityLaunch();
            startActivity(Intent.createChooser(share, null));
        }
    }
}
