/*
 * Robolectric test of the PDF files browser against real files on the emulated external storage.
 * Three one-paragraph PDFs get distinct modification times, the fragment is attached to a bare
 * activity, and each check stores a sortBy value, reloads and reads names off the adapter. The
 * rename and delete click listeners are then driven directly, and both the files on disk and the
 * reloaded list are checked.
 */
package app.documents.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.selredex.camscanner.docreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.editor.DocumentItem;
import app.norralix.AppSettings;

/** The PDF files browser: three PDFs sorted by name and date, then one renamed and one deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentListFragmentTest {

    /**
     * Writes a real one-page PDF whose only text is its file name, then backdates it; the date
     * orders checked below depend on this time.
     */
    static File pdf(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(file));
        doc.open();
        doc.add(new Paragraph(name));
        doc.close();
        // Set after doc.close(), since writing the file would otherwise move the time forward
        // again.
        file.setLastModified(modified);
        return file;
    }

    static ArrayList<String> shownNames(DocumentListFragment fragment) {
        ArrayList<String> names = new ArrayList<>();
        for (DocumentItem item : fragment.adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    /**
     * Stores the sort choice with commit, which writes before returning, nulls the adapter as a
     * done marker, raises the static refreshNeeded flag and loads. The loop then idles the main
     * looper until a new adapter appears, for up to 300 rounds with 20 ms sleeps, about six
     * seconds; if none appears it returns quietly and the caller's assertions fail instead.
     */
    static void reload(DocumentListFragment fragment, String sortBy) throws Exception {
        fragment.prefs.edit().putString("sortBy", sortBy).commit();
        fragment.adapter = null;
        DocumentListFragment.refreshNeeded = true;
        fragment.loadDocuments();
        for (int i = 0; i < 300 && fragment.adapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void sortsRenamesAndDeletes() throws Exception {
        // FileProvider caches its roots statically; an earlier test's external storage root would make getUriForFile throw here.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The static document cache is emptied first, so entries from earlier use do not mix with
        // the files written below.
        DocumentListFragment.cachedDocuments.clear();
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/BelleNor");
        folder.mkdirs();
        // Times differ so every order is distinct: by name apple, banana, cherry; by date
        // ascending apple, cherry, banana; the default order is newest first, banana, cherry,
        // apple.
        pdf(folder, "banana.pdf", 3_000_000_000_000L);
        pdf(folder, "apple.pdf", 1_000_000_000_000L);
        pdf(folder, "cherry.pdf", 2_000_000_000_000L);

        // commitNow attaches the fragment synchronously, so it is in place before the first
        // reload.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentListFragment fragment = new DocumentListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        reload(fragment, AppSettings.sortNameAsc);
        assertEquals(java.util.Arrays.asList("apple.pdf", "banana.pdf", "cherry.pdf"), shownNames(fragment));
        reload(fragment, AppSettings.sortNameDesc);
        assertEquals(java.util.Arrays.asList("cherry.pdf", "banana.pdf", "apple.pdf"), shownNames(fragment));
        reload(fragment, AppSettings.sortDateAsc);
        assertEquals(java.util.Arrays.asList("apple.pdf", "cherry.pdf", "banana.pdf"), shownNames(fragment));
        reload(fragment, AppSettings.sortDefault);
        assertEquals(java.util.Arrays.asList("banana.pdf", "cherry.pdf", "apple.pdf"), shownNames(fragment));

        // Rename apple.pdf to date.pdf through the rename dialog's OK listener.
        Dialog renameDialog = new Dialog(activity);
        EditText name = new EditText(activity);
        name.setText("date");
        // The typed name has no extension; the listener adds .pdf, as the check on date.pdf shows.
        new RenameFileClickListener(fragment, name, new File(folder, "apple.pdf"), renameDialog).onClick(name);
        assertTrue(new File(folder, "date.pdf").exists());
        assertFalse(new File(folder, "apple.pdf").exists());

        // Delete cherry.pdf through the row sheet's delete row and its confirm dialog.
        DocumentItem cherry = null;
        reload(fragment, AppSettings.sortNameAsc);
        for (DocumentItem item : fragment.adapter.items) {
            if (item.name.equals("cherry.pdf")) {
                cherry = item;
            }
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        // The listener is given a null view; it opens a confirm dialog, fetched as the latest
        // dialog, whose delete row removes the file.
        new DeleteFileClickListener(fragment, cherry, sheet).onClick(null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_tv).performClick();
        assertFalse(new File(folder, "cherry.pdf").exists());

        reload(fragment, AppSettings.sortNameAsc);
        assertEquals(java.util.Arrays.asList("banana.pdf", "date.pdf"), shownNames(fragment));
    }
}
