/*
 * Robolectric tests for MainFragment, attached to a bare AppCompatActivity or reached through the
 * full app start. Each test clicks the fragment's buttons or hands it an activity result, then
 * reads the recorded activity starts in order. PDFs are built on the fly in the cache directory
 * with com.lowagie Document and PdfWriter. The tests then check the docs database, the external
 * Documents folder or the public Downloads folder.
 */
package app.documents.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.zipoapps.premiumhelper.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.docs.DocsDatabaseHelper;
import picker.ImagePicker;

/** The tools hub: its buttons open the pickers, and a picked two-page PDF becomes a two-page document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFragmentTest {

    /**
     * Adds a new fragment over the content view; commitNow runs the transaction before returning,
     * so the fragment's views and binding exist when a test clicks them.
     */
    static MainFragment openHub(AppCompatActivity activity) {
        MainFragment fragment = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void buttonsOpenThePdfAndImagePickers() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment fragment = openHub(activity);
        ShadowActivity shadow = shadowOf(activity);

        // getNextStartedActivityForResult removes the oldest recorded start, so each click's
        // request is read right after that click.
        fragment.binding.folderActionButton.performClick();
        ShadowActivity.IntentForResult pdf = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pdf.intent.getAction());
        assertEquals("application/pdf", pdf.intent.getType());

        fragment.binding.imagePickerButton.performClick();
        ShadowActivity.IntentForResult images = shadow.getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), images.intent.getComponent().getClassName());
        // The gallery button uses request code 100 and a Config in multiple mode; the camera
        // button below uses 789 with a maximum count of 1.
        assertEquals(100, images.requestCode);
        Config config = (Config) images.intent.getSerializableExtra(ImagePicker.EXTRA_CONFIG);
        assertEquals(true, config.multipleMode);

        fragment.binding.cameraPickerButton.performClick();
        ShadowActivity.IntentForResult one = shadow.getNextStartedActivityForResult();
        assertEquals(789, one.requestCode);
        assertEquals(1, ((Config) one.intent.getSerializableExtra(ImagePicker.EXTRA_CONFIG)).getMaxCount());
    }

    @Test
    public void aTwoPagePdfBecomesATwoPageDocument() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment fragment = openHub(activity);
        File pdf = new File(activity.getCacheDir(), "two.pdf");
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph("one"));
        doc.newPage();
        doc.add(new Paragraph("two"));
        doc.close();

        // Delivers the file Uri as if the document picker had returned it under request code 456
        // with RESULT_OK.
        fragment.onActivityResult(456, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        ShadowActivity.IntentForResult opened = null;
        // Each round drains the main looper and checks for the editor's start, sleeping 20 ms so
        // work off the main looper can progress; 500 rounds cap the sleep at about 10 seconds,
        // after which opened stays null.
        for (int i = 0; i < 500 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivityForResult();
            Thread.sleep(20);
        }
        assertNotNull(opened);
        assertEquals(SavedEditDocumentActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The group name keys both the document's row in AllDocs and a table of its own with one
        // row per page.
        String group = opened.intent.getStringExtra("edit_doc_group_name");

        SQLiteDatabase db = new DocsDatabaseHelper(activity).getReadableDatabase();
        Cursor all = db.rawQuery("SELECT first_image FROM AllDocs WHERE name = ?", new String[]{group});
        assertEquals(1, all.getCount());
        all.close();
        // The group name is a table name here, so it is quoted as an SQL identifier rather than
        // bound, since ? placeholders only stand for values.
        Cursor pages = db.rawQuery("SELECT img_path FROM \"" + group + "\"", null);
        assertEquals(2, pages.getCount());
        while (pages.moveToNext()) {
            assert new File(pages.getString(0)).exists();
        }
        pages.close();
        assertEquals(2, activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles().length);
    }

    @Test
    public void aThreePagePdfIsCompressedIntoDownloads() throws Exception {
        // The cast on the next line only holds if the start lands on MainActivity, so
        // intro_complete is stored first.
        e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");
        MainActivity main = (MainActivity) AppStartTest.start();
        main.findViewById(R.id.navTools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File pdf = new File(main.getCacheDir(), "three.pdf");
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        // The writer skips newPage on a page that is still empty, so the first call adds no blank
        // page and three pages result.
        for (int i = 1; i <= 3; i++) {
            doc.newPage();
            doc.add(new Paragraph("page " + i));
        }
        doc.close();

        ((MainFragment) main.currentFragment).binding.moreOptionsButton.performClick();
        // The request is answered through the shadow, so the result reaches the fragment by way of
        // the activity, as a real pick would.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // If the folder was never made, listFiles returns null and the length check fails; exactly
        // one Compressed_ PDF must exist, with all three pages.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), main.getString(R.string.group_doc));
        File[] compressed = dir.listFiles((d, name) -> name.startsWith("Compressed_") && name.endsWith(".pdf"));
        assertEquals(1, compressed.length);
        assertEquals(3, new PdfReader(compressed[0].getPath()).getNumberOfPages());
    }
}
