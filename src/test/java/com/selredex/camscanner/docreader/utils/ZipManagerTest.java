/*
 * Builds a zip in the app cache and drives the app from unzipping, through preview, to saving a
 * PDF. The zip holds a PNG, a JPEG and a text file under a folder path. ZipManager runs against
 * MainActivity, and the test polls until it has asked for the preview screen. The captured intent
 * is replayed into PreviewSelectedImagesActivity, and that screen's Next intent is replayed into
 * ScannedImagesActivity. Pages pass between the screens through the static lists
 * Utils.getINSTANCE().bitmaps and ScannerConstants.selectedImageBitmap, which are checked at each
 * step. The run ends by loading the one saved PDF with PDFBox and counting its pages.
 */
package com.selredex.camscanner.docreader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Spinner;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.PreviewSelectedImagesActivity;
import com.selredex.camscanner.docreader.activities.ScannedImagesActivity;
import com.selredex.docscanner.ScanTestSupport;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A zip of two images: unzipped, previewed, and saved from the pages workspace as a two-page PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZipManagerTest {

    @Test
    public void turnsAZipOfTwoImagesIntoTwoPages() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(cache, "scans.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Files in a folder that has no entry of its own, as some zip tools write them.
            out.putNextEntry(new ZipEntry("scans/one.png"));
            // The PNG bytes go straight into the open entry, so no temporary file is needed.
            ScanTestSupport.page(200, 280, Color.RED).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.closeEntry();
            out.putNextEntry(new ZipEntry("scans/two.jpg"));
            out.write(ScanTestSupport.jpeg(ScanTestSupport.page(200, 280, Color.BLUE)));
            out.closeEntry();
            // This entry is not a picture, so the count of two checked below shows that only the
            // image entries become pages.
            out.putNextEntry(new ZipEntry("scans/notes.txt"));
            out.write("not a picture".getBytes());
            out.closeEntry();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checks below poll with waitFor instead of reading results right after execute.
        new ZipManager(main, zip.getPath(), new File(cache, "unzipped").getPath()).execute();
        ScanTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult preview = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PreviewSelectedImagesActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(121, preview.requestCode);
        assertFalse(preview.intent.getBooleanExtra("return_flag", true));
        // There are two bitmaps, not three: only one.png and two.jpg are counted.
        assertEquals(2, Utils.getINSTANCE().bitmaps.size());

        // Next opens the pages workspace with the two pages.
        PreviewSelectedImagesActivity previewer = Robolectric.buildActivity(PreviewSelectedImagesActivity.class, preview.intent).setup().get();
        // The counter reads position over total, here the first of two.
        assertEquals("1/2", previewer.binding.txtImgPos.getText().toString());
        previewer.binding.btnNext.performClick();
        Intent pages = shadowOf(previewer).getNextStartedActivity();
        assertEquals(ScannedImagesActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals(2, ScannerConstants.selectedImageBitmap.size());

        // Creates the public Download folder before the workspace starts, so it is present when
        // the save writes into it.
        ScanTestSupport.downloads();
        ScannedImagesActivity workspace = ScanTestSupport.start(pages, R.style.OtherScannerTheme);
        shadowOf(workspace).clickMenuItem(R.id.saveAs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(0);
        // Saves with the first spinner choice selected. The check below expects exactly one .pdf
        // file in a subfolder of Download.
        dialog.findViewById(R.id.saveBtn).performClick();
        File[] pdfs = new File(ScanTestSupport.downloads(), "BelleNor DocReader").listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        // PDFBox's resource loader is initialised with a context before PDDocument.load is called.
        PDFBoxResourceLoader.init(main.getApplicationContext());
        try (PDDocument pdf = PDDocument.load(pdfs[0])) {
            // There is one page for each picture in the zip.
            assertEquals(2, pdf.getNumberOfPages());
        }
    }
}
