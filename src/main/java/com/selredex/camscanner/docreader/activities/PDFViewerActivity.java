/*
 * Renders every page of one PDF into a vertical column of image views. onCreate reads the title
 * and path extras, shows the spinner and hands the parsed URI to PdfLoader, whose callback passes
 * the bitmaps to showPages; a missing path goes straight to showPages with null, which shows the
 * empty text. showPages clears both the layout and the pages list before filling them, so a
 * repeated callback replaces the shown pages rather than adding to them.
 */
package com.selredex.camscanner.docreader.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

import app.norralix.PdfLoader;

/**
 * Shows the pages of one PDF, one under the other. Started with the extras "title" (shown in the
 * bar) and "pdf_path" (a content or file URI as a string). The pages are rendered through
 * PdfLoader, which also asks for the password of a protected PDF.
 */
public class PDFViewerActivity extends AppCompatActivity {
    public TextView titleView;
    public LinearLayout pagesLayout;
    public ProgressBar progressBar;
    public TextView emptyView;
    /**
     * Holds the same bitmaps that pagesLayout shows, in page order; showPages empties and refills
     * it on each call.
     */
    public final ArrayList<Bitmap> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_pages);
        this.titleView = findViewById(R.id.pdf_title);
        this.pagesLayout = findViewById(R.id.pdf_pages);
        this.progressBar = findViewById(R.id.pdf_progress);
        this.emptyView = findViewById(R.id.pdf_empty);
        findViewById(R.id.pdf_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        this.titleView.setText(title == null ? "" : title);
        String path = getIntent().getStringExtra("pdf_path");
        // With no path there is nothing to load, so the spinner is never shown and only the empty
        // text appears.
        if (path == null) {
            showPages(null);
            return;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        new PdfLoader(Uri.parse(path), this, new PdfLoader.ResultCallback() {
            @Override
            public void onBitmapsLoaded(ArrayList<Bitmap> bitmaps) {
                showPages(bitmaps);
            }
        }).load();
    }

    /** Adds one image per rendered page; with none, the empty text is shown instead. */
    public final void showPages(ArrayList<Bitmap> bitmaps) {
        // The loader's callback can arrive after the user has already left, so a finishing
        // activity's views are not filled.
        if (isFinishing()) {
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.pagesLayout.removeAllViews();
        this.pages.clear();
        if (bitmaps == null || bitmaps.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        // Turns the 8dp gap into pixels for this screen: at density 2.0 it is 16 px, at 2.75 it is
        // 22 px.
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        for (Bitmap bitmap : bitmaps) {
            this.pages.add(bitmap);
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only left, top and right margins, so adjacent pages are separated by a single gap.
            params.setMargins(margin, margin, margin, 0);
            this.pagesLayout.addView(page, params);
        }
    }
}
