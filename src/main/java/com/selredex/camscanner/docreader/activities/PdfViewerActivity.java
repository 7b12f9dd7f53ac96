/*
 * Opens a local PDF file with PDFBox and shows one rendered page at a time. onCreate loads the
 * document and counts its pages, then each tap on the image calls showPage with the next index,
 * wrapping to 0. showPage renders on the calling thread and updates the image, the counter and
 * currentPage only when rendering succeeds. The document stays open for the activity's whole life
 * and is closed in onDestroy.
 */
package com.selredex.camscanner.docreader.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.camscanner.docreader.databinding.ActivityPdfViewerBinding;
import com.selredex.camscanner.docreader.models.FileModel;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

/**
 * Shows the pages of the PDF named by the "file_model" extra (a FileModel) one at a time, with a
 * page counter; a tap on the page goes to the next one, after the last back to the first.
 */
public class PdfViewerActivity extends AppCompatActivity {
    /**
     * Scale over the page size in PDF points: a 612 x 792 point page renders as 918 x 1188 pixels.
     */
    private static final float PAGE_SCALE = 1.5f;

    public ActivityPdfViewerBinding binding;
    public FileModel fileModel;
    public int pageCount;
    public int currentPage;
    private PDDocument document;
    private PDFRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fileModel = (FileModel) getIntent().getSerializableExtra("file_model");
        // Without a path nothing can be opened, so the user is told and the screen ends before any
        // page state is set.
        if (fileModel == null || fileModel.getFilePath() == null) {
            Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setTitle(fileModel.getFileName());
        try {
            // getSupportActionBar returns null when the theme has no action bar; the catch lets
            // the screen open without the up arrow then.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        try {
            // The Android port of PDFBox needs its resources initialised from a Context before a
            // document is loaded.
            PDFBoxResourceLoader.init(getApplicationContext());
            document = PDDocument.load(new File(fileModel.getFilePath()));
            renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
        } catch (Exception e) {
            Toast.makeText(this, "Can't open this PDF!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // With 3 pages and index 2 shown, (2 + 1) % 3 = 0 goes back to the first page; with 0
        // pages it passes 0, which showPage rejects.
        binding.imageView.setOnClickListener(v -> showPage(pageCount == 0 ? 0 : (currentPage + 1) % pageCount));
        showPage(0);
    }

    public void showPage(int index) {
        // Covers an empty document: index 0 with pageCount 0 lands here and the counter reads 0/0.
        if (index < 0 || index >= pageCount) {
            binding.tvCounter.setText("0/0");
            return;
        }
        try {
            Bitmap page = renderer.renderImage(index, PAGE_SCALE, ImageType.RGB);
            binding.imageView.setImageBitmap(page);
            // Set only after a successful render, so a failing page leaves the counter and the
            // next tap based on the last shown page.
            currentPage = index;
            binding.tvCounter.setText((index + 1) + "/" + pageCount);
        } catch (Exception e) {
            Toast.makeText(this, "Can't show this page!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // document is still null when onCreate ended early, so it is closed only if it was
            // loaded.
            if (document != null) document.close();
        } catch (Exception e) {
        }
    }
}
