/*
 * Builds a two-page PDF with OpenPDF in the app's cache folder, opens the viewer on it through the
 * "title" and "pdf_path" extras, and checks that one child view per page appears and that the
 * title is shown. The pages arrive asynchronously, so the test polls the main looper until two
 * children exist.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The viewer shows one image per page of the PDF named by "pdf_path", under the "title". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewerActivityTest {
    @Test
    public void opensATwoPagePdf() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.pdf");
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("one"));
        // newPage makes the second paragraph start a new page, so the file has exactly two pages.
        doc.newPage();
        doc.add(new Paragraph("two"));
        doc.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class);
        intent.putExtra("title", "two.pdf");
        // The path goes in as a file URI string, not as a plain file path.
        intent.putExtra("pdf_path", Uri.fromFile(pdf).toString());
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        // Runs up to 200 rounds of idling the main looper and sleeping 20 ms, and stops as soon as
        // two children exist; if they never appear, the assert below fails.
        for (int i = 0; i < 200 && viewer.pagesLayout.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, viewer.pagesLayout.getChildCount());
        assertEquals("two.pdf", viewer.titleView.getText().toString());
    }
}
