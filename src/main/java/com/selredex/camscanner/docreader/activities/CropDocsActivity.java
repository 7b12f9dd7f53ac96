/*
 * onCreate picks the page to crop and closes with RESULT_CANCELED when there is none, then shows
 * it in the crop view. onClick routes every button: rotate rebuilds sourceBitmap, the four filter
 * buttons show a filtered copy of sourceBitmap while keeping the corners, and confirm crops. The
 * crop is stored in AppSettings; in multi mode the caller takes it from there, and in single mode
 * SavePageTask writes it to a file and the database in the background, then opens
 * SavedEditDocumentActivity and closes this screen.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.scanlibrary.ScanActivity;
import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.docs.DocsDatabaseHelper;
import app.editor.DocumentPage;
import app.listeners.CropProgressRunnable;
import app.listeners.NameGenerator;
import app.norralix.AppSettings;
import app.rules.ValueValidator;
import helpers.ActivityHelper;
import ui.binding.CropScreenBinding;

/**
 * Crops one page. The page comes in through AppSettings (capturedBitmap from the scanner,
 * currentBitmap read from the page the preview shows) and the crop goes back the same way with RESULT_OK. In
 * single mode ("isMultiMode" false) the scanner has already closed, so this screen saves the page
 * itself and opens the review screen.
 */
public final class CropDocsActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Data binding of the crop layout, set in onCreate.
     */
    public CropScreenBinding binding;
    /**
     * Dismissed in onPostExecute if it is showing.
     */
    public ProgressDialog progressDialog;
    public boolean isMultiMode;
    /** True when the page preview opened this screen; it hands pages over in currentBitmap. */
    public boolean fromPreview;
    /** The page as it came in, turned by the rotate button; filters start from it. */
    public Bitmap sourceBitmap;
    /**
     * What the crop view shows: sourceBitmap itself or a filtered copy of it.
     */
    public Bitmap shownBitmap;
    /**
     * Used by SavePageTask for the group table and the page rows.
     */
    public DocsDatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_docs);
        dbHelper = new DocsDatabaseHelper(this);
        // Defaults to false, so a caller that passes nothing gets single mode.
        isMultiMode = getIntent().getBooleanExtra("isMultiMode", false);
        ComponentName caller = getCallingActivity();
        // getCallingActivity is non-null only when this screen was started for a result, so only a
        // preview that started it that way counts.
        fromPreview = caller != null && caller.getClassName().equals(SavedDocumentPreviewActivity.class.getName());
        if (fromPreview) {
            // The preview hands no page over: the page it shows is read here, as Edit reads it.
            AppSettings.currentBitmap = BitmapFactory.decodeFile(SavedDocumentPreviewActivity.savedDocuments.get(SavedDocumentPreviewActivity.currentInstance.position).path);
        }
        // The previewed page's file or the scanner's captured page.
        sourceBitmap = fromPreview ? AppSettings.currentBitmap : AppSettings.capturedBitmap;
        // Nothing to crop, e.g. an unreadable file: the caller gets RESULT_CANCELED.
        if (sourceBitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        shownBitmap = sourceBitmap;
        binding.cropView.setImageToCrop(sourceBitmap);

        // onClick routes these three views to back, confirm crop and full-image crop.
        findViewById(2131362506).setOnClickListener(this);
        findViewById(2131362543).setOnClickListener(this);
        findViewById(2131362558).setOnClickListener(this);
        binding.rotateLayout.setOnClickListener(this);
        binding.unitText.setOnClickListener(this);
        binding.label.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        // The screen opens with the unfiltered button selected.
        selectFilter(binding.unitText);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131362506) {
            handleBackPressed();
        } else if (id == 2131362558) {
            binding.cropView.setFullImgCrop();
        } else if (id == binding.rotateLayout.getId()) {
            // Turns the page 90 degrees, so a 3000x4000 page becomes 4000x3000; unlike
            // showFiltered, the old corners are not put back, and the filter returns to
            // unfiltered.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            shownBitmap = sourceBitmap;
            binding.cropView.setImageToCrop(sourceBitmap);
            selectFilter(binding.unitText);
        } else if (view == binding.unitText) {
            // Every filter starts from sourceBitmap, so filters never stack: gray then
            // black-and-white gives black-and-white of the unfiltered page.
            showFiltered(sourceBitmap, binding.unitText);
        } else if (view == binding.label) {
            showFiltered(ScanActivity.getMagicColorBitmap(sourceBitmap), binding.label);
        } else if (view == binding.resetButton) {
            showFiltered(ScanActivity.getGrayBitmap(sourceBitmap), binding.resetButton);
        } else if (view == binding.valueText) {
            showFiltered(ScanActivity.getBWBitmap(sourceBitmap), binding.valueText);
        } else if (id == 2131362543 && binding.cropView.canRightCrop()) {
            // Like the scanner's crop step, a crossed quad is refused: the screen stays.
            Bitmap cropped = binding.cropView.crop();
            // Both fields get the crop, so a caller reading either one sees it.
            AppSettings.capturedBitmap = cropped;
            AppSettings.currentBitmap = cropped;
            // Multi mode: the caller reads the crop from AppSettings and saves it itself.
            if (isMultiMode) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Single mode: the page is saved here, away from the UI thread.
                new SavePageTask().execute(cropped);
            }
        }
    }

    /** Shows the filtered page and keeps the chosen corners. */
    public final void showFiltered(Bitmap filtered, TextView button) {
        // The corners are read before setImageToCrop replaces the image, then restored if there
        // were any.
        Point[] points = binding.cropView.getCropPoints();
        shownBitmap = filtered;
        binding.cropView.setImageToCrop(filtered);
        if (points != null) {
            binding.cropView.setCropPoints(points);
        }
        selectFilter(button);
    }

    public final void selectFilter(TextView selected) {
        // Exactly one of the four filter buttons ends up selected, with the selected background;
        // the others get the plain one.
        for (TextView button : new TextView[]{binding.unitText, binding.label, binding.resetButton, binding.valueText}) {
            button.setSelected(button == selected);
            button.setBackgroundResource(button == selected ? 2131231076 : 2131231075);
        }
    }

    @Override
    public void handleBackPressed() {
        // Back always leaves with RESULT_CANCELED, so the caller keeps no crop.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Single mode: writes the page as a JPEG and records it, in a new group ("Group") or in the
     * current group, then opens the review screen on it.
     */
    public final class SavePageTask extends AsyncTask<Bitmap, Void, Boolean> {
        /**
         * Set in doInBackground and read in onPostExecute for the editor's extras.
         */
        public String groupName;
        public String imageName;
        /**
         * Holds the one saved page, handed to the editor through BelleNorActivity.pendingDocs.
         */
        public final ArrayList<DocumentPage> saved = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            // onPreExecute already runs on the UI thread, so the runnable runs at once, before the
            // background work.
            runOnUiThread(new CropProgressRunnable(CropDocsActivity.this));
        }

        @Override
        public final Boolean doInBackground(Bitmap... params) {
            Bitmap page = params[0];
            // Written to the app's own documents folder under a timestamp name ending in ".jpg".
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A failed compress or a thrown exception both return false, so onPostExecute
                // shows the error toast.
                if (!page.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    Log.d("CropDocsActivity", "File not written: " + file.getPath());
                    return false;
                }
            } catch (Exception e) {
                Log.d("CropDocsActivity", "File not written: " + e.getMessage());
                return false;
            }
            imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
            // scanSource "Group" starts a new group: its table is created and a row in AllDocs
            // names the group with this file as its first image; otherwise the page joins the
            // group that is currently open.
            if ("Group".equals(AppSettings.scanSource)) {
                groupName = getString(2131886293) + AppSettings.formatDate("_ddMMHHmmss");
                dbHelper.createTable(groupName);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", groupName);
                values.put("date", AppSettings.formatDate("yyyy-MM-dd  hh:mm a"));
                values.put("tag", AppSettings.tag);
                values.put("first_image", file.getPath());
                db.insert("AllDocs", null, values);
                db.close();
            } else {
                groupName = GroupDocumentActivity.currentGroupName;
            }
            // The page row is added to whichever group was chosen above.
            dbHelper.insertImage(groupName, file.getPath(), imageName, getString(2131886747));
            saved.add(new DocumentPage(page, imageName, 0));
            return true;
        }

        @Override
        public final void onPostExecute(Boolean ok) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (ok) {
                // The editor receives the page through this static list, not through the intent.
                BelleNorActivity.pendingDocs = saved;
                Intent edit = new Intent(CropDocsActivity.this, SavedEditDocumentActivity.class);
                edit.putExtra("edit_doc_group_name", groupName);
                edit.putExtra("current_doc_name", imageName);
                edit.putExtra("position", 0);
                edit.putExtra("from", "BelleNorActivity");
                // The transition is applied before the editor starts.
                ActivityHelper.applyTransition(CropDocsActivity.this);
                startActivity(edit);
            } else {
                Toast.makeText(CropDocsActivity.this, "Page could not be saved", Toast.LENGTH_LONG).show();
                // On failure neither a result is set nor the screen closed, so the user stays on
                // the crop and can try again.
                return;
            }
            // Reached only after the editor has started.
            setResult(RESULT_OK);
            finish();
        }
    }
}
