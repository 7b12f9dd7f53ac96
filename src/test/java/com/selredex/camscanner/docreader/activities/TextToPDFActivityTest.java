/*
 * Drives the text-to-PDF screen in two stages. First, toolbar buttons format editor content that
 * starts from the intent's text, and the result is read back as HTML. Then the print listener is
 * called directly with a typed file name and a PrintingWebView, and the written file is opened
 * with the PDF library to count its pages. Saving depends on the static purchased flag, which the
 * test sets and the @After method clears.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.listeners.PrintPdfClickListener;

import com.lowagie.text.pdf.PdfReader;
import com.selredex.camscanner.docreader.R;
import com.zipoapps.premiumhelper.d_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text to PDF: text formatted with the toolbar becomes HTML, and saving writes Downloads/BelleNor/<name>.pdf. */
@RunWith(RobolectricTestRunner.class)
public class TextToPDFActivityTest {

    @After
    public void unpaid() {
        // The purchased flag is static, so it is reset after each test to keep later tests in the
        // same process unpaid.
        d_2.setPurchased(false);
    }

    @Test
    public void formatsTextAndSavesItAsPdf() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextToPDFActivity.class);
        intent.putExtra("text", "Hello from OCR");
        TextToPDFActivity activity = Robolectric.buildActivity(TextToPDFActivity.class, intent).setup().get();

        // The heading applies to the text already in the editor from the text extra, which gives
        // the h1 asserted below. The divider and the bullet list come after it.
        activity.findViewById(R.id.action_h1).performClick();
        activity.findViewById(R.id.action_divider).performClick();
        activity.findViewById(R.id.action_bullets).performClick();
        // The active edit text is now the bullet list, so setting two lines of text produces two
        // list items.
        activity.editor.getActiveEditText().setText("one\ntwo");
        String html = activity.editor.getContentAsHTML();
        assertTrue(html, html.contains("<h1>Hello from OCR</h1>"));
        assertTrue(html, html.contains("<hr/>"));
        assertTrue(html, html.contains("<ul><li>one</li><li>two</li></ul>"));

        // Saving is premium; the printer gets the web view's print output (see PrintingWebView).
        d_2.setPurchased(true);
        EditText name = new EditText(activity);
        name.setText("my notes");
        // The listener is called directly with a null view. It takes the file name from the name
        // field and writes the PDF from the web view's print output.
        new PrintPdfClickListener(activity, name, new PrintingWebView(activity), new Dialog(activity)).onClick(null);
        // Runs the callbacks posted back to the main thread; after this, the output file and the
        // progress view are in their final state.
        shadowOf(Looper.getMainLooper()).idle();

        // The typed name keeps its space and gets the .pdf extension appended.
        assertEquals("my notes.pdf", activity.outputFile.getName());
        assertEquals("BelleNor", activity.outputFile.getParentFile().getName());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(1, new PdfReader(activity.outputFile.getAbsolutePath()).getNumberOfPages());
    }
}
