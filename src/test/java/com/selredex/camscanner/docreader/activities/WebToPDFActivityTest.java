/*
 * Loads a local HTML file into WebToPDFActivity through its URL field and load button. It then
 * saves the page with the save button and checks the resulting PDF with the PDF library. The
 * activity's web view is swapped before any click, so both loading and printing go through
 * PrintingWebView.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selredex.camscanner.docreader.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web to PDF: a page on this machine (a file) is opened and saved as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class WebToPDFActivityTest {

    @Test
    public void savesTheOpenedPageAsPdf() throws Exception {
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        Files.write(page.toPath(), "<html><body><h1>Local page</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        WebToPDFActivity activity = Robolectric.buildActivity(WebToPDFActivity.class).setup().get();
        // Robolectric's WebView prints nothing: a web view that does takes its place.
        activity.webView = new PrintingWebView(activity);

        activity.urlInput.setText("file://" + page.getAbsolutePath());
        activity.findViewById(R.id.loadImg).performClick();
        // The load button must hand the typed URL, unchanged, to the swapped-in web view.
        assertEquals("file://" + page.getAbsolutePath(), activity.webView.getUrl());
        activity.findViewById(R.id.saveImg).performClick();
        // Saving finishes through callbacks posted to the main looper, and idling runs them before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertTrue(activity.outputFile.getName().endsWith(".pdf"));
        PdfReader reader = new PdfReader(activity.outputFile.getAbsolutePath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        // Whitespace is stripped first so that line breaks or spacing added by text extraction
        // cannot split the file name the page's printed text must contain.
        assertTrue(text, text.replaceAll("\\s", "").contains("page.html"));
    }
}
