/*
 * Builds one A4 page from the captured ID sides and saves it. onCreate gathers the non-null
 * captures, falling back to AppSettings.currentBitmap when there are none, and composePage stacks
 * them top to bottom on white. The save button runs SaveIdCardTask. The task writes a JPEG, adds
 * the page either to a new group recorded in AllDocs or to GroupDocumentActivity.currentGroupName,
 * then clears the captures and opens that group. Back returns to BelleNorActivity.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.docs.DocsDatabaseHelper;
import app.listeners.NameGenerator;
import app.norralix.AppSettings;
import app.rules.ValueValidator;
import helpers.ActivityHelper;

/**
 * Lays the scanned ID sides (BelleNorActivity.captures: front, then back for a double-sided card;
 * one page for a passport) out on a white A4 page, shows it, and saves it as one page of a new
 * document or of the current one.
 */
public final class IDCardPreviewActivity extends ActivityBase implements View.OnClickListener {
    /** A4 at 150 dpi. */
    public static final int PAGE_WIDTH = 1240;
    public static final int PAGE_HEIGHT = 1754;

    /**
     * Composed once in onCreate; the save task writes this same bitmap.
     */
    public Bitmap pageBitmap;
    public DocsDatabaseHelper dbHelper;
    /**
     * Set in doInBackground and read in onPostExecute as the group to open.
     */
    public String groupName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_preview);
        dbHelper = new DocsDatabaseHelper(this);
        ArrayList<Bitmap> sides = new ArrayList<>();
        // Null entries in the capture list are skipped.
        for (Bitmap side : BelleNorActivity.captures) {
            if (side != null) {
                sides.add(side);
            }
        }
        if (sides.isEmpty() && AppSettings.currentBitmap != null) {
            sides.add(AppSettings.currentBitmap);
        }
        // The passport layout is chosen only by an exact, case-sensitive match on "Passport".
        pageBitmap = composePage(sides, "Passport".equals(AppSettings.documentType));
        ((ImageView) findViewById(R.id.id_card_page)).setImageBitmap(pageBitmap);
        findViewById(2131362506).setOnClickListener(this);
        findViewById(2131362543).setOnClickListener(this);
    }

    /**
     * Each side keeps its aspect ratio, is centred and gets an equal share of the page height; a
     * card takes at most 60 % of the page width, a passport 85 %.
     */
    public static Bitmap composePage(ArrayList<Bitmap> sides, boolean passport) {
        Bitmap page = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        // With nothing to place, a blank white page is returned.
        if (sides.isEmpty()) {
            return page;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Integer division: two sides get 877 pixels each; three get 584, leaving 2 pixels unused
        // at the bottom.
        int slotHeight = PAGE_HEIGHT / sides.size();
        // A card may take up to 744 pixels of width, a passport up to 1054.
        int maxWidth = (int) (PAGE_WIDTH * (passport ? 0.85f : 0.6f));
        for (int i = 0; i < sides.size(); i++) {
            Bitmap side = sides.get(i);
            // The 0.8 leaves at least a fifth of each slot as margin. Two sides of 1000 by 630 as
            // a card: min(0.744, 701.6 / 630 = 1.11) = 0.744, giving 744 by 469 at left 248; the
            // second side's top is 877 + 204 = 1081.
            float scale = Math.min(maxWidth / (float) side.getWidth(), slotHeight * 0.8f / side.getHeight());
            int w = Math.round(side.getWidth() * scale);
            int h = Math.round(side.getHeight() * scale);
            int left = (PAGE_WIDTH - w) / 2;
            int top = i * slotHeight + (slotHeight - h) / 2;
            // A null source rectangle scales the whole side into the target, and the filter flag
            // smooths the scaling.
            canvas.drawBitmap(side, null, new Rect(left, top, left + w, top + h), paint);
        }
        return page;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131362506) {
            handleBackPressed();
        } else if (view.getId() == 2131362543) {
            new SaveIdCardTask().execute(pageBitmap);
        }
    }

    @Override
    public void handleBackPressed() {
        // Back opens the capture screen again before this one finishes.
        startActivity(new Intent(this, BelleNorActivity.class));
        ActivityHelper.applyTransition(this);
        finish();
    }

    /** Writes the page as a JPEG, records it and opens the document. */
    public final class SaveIdCardTask extends AsyncTask<Bitmap, Void, Boolean> {
        public ProgressDialog progressDialog;

        @Override
        public final void onPreExecute() {
            progressDialog = new ProgressDialog(IDCardPreviewActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(2131887055));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Boolean doInBackground(Bitmap... params) {
            // The file goes in the app's external documents folder, named from a timestamp.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
            try (FileOutputStream fos = new FileOutputStream(file)) {
                params[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                Log.d("IDCardPreviewActivity", "File not written: " + e.getMessage());
                // On failure the task returns false, so after the dialog closes the preview stays
                // open.
                return false;
            }
            String imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
            // Only the "Group" scan source starts a new document; any other value adds the page to
            // the group opened last.
            if ("Group".equals(AppSettings.scanSource)) {
                groupName = getString(2131886293) + AppSettings.formatDate("_ddMMHHmmss");
                // The group's table is created before its AllDocs row, which records this file as
                // the first image.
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
            // The page row goes into the group's table under the generated name in both cases.
            dbHelper.insertImage(groupName, file.getPath(), imageName, getString(2131886747));
            return true;
        }

        @Override
        public final void onPostExecute(Boolean ok) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (ok) {
                // Captures are cleared only after a successful save, so the next scan starts
                // empty.
                BelleNorActivity.captures.clear();
                Intent group = new Intent(IDCardPreviewActivity.this, GroupDocumentActivity.class);
                group.putExtra("current_group", groupName);
                ActivityHelper.applyTransition(IDCardPreviewActivity.this);
                startActivity(group);
                finish();
            }
        }
    }
}
