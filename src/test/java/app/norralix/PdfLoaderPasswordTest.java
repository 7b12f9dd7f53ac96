/*
 * A Robolectric test that imports a locked PDF through PdfLoader twice, typing the password into
 * its dialog each time. importWith polls the main looper until the dialog shows, fills it in and
 * confirms. It then polls again until the callback stores its pages in the shared result field.
 */
package app.norralix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.camscanner.docreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;


/**
 * Importing a protected PDF: PdfLoader asks for the password in its dialog; a wrong one gives no
 * pages (the caller then shows its error), the right one gives both pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfLoaderPasswordTest {
    ArrayList<Bitmap> result;

    ArrayList<Bitmap> importWith(AppCompatActivity activity, File pdf, String password) throws Exception {
        // Cleared first so that a result left from the previous import does not end the polling
        // loops at once.
        result = null;
        new PdfLoader(Uri.fromFile(pdf), activity, bitmaps -> result = bitmaps).load();
        Dialog dialog = null;
        // Stops as soon as a dialog shows, at most 300 rounds of 20 ms; if the callback arrives
        // without a dialog, the assertions below fail.
        for (int i = 0; i < 300 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull("password dialog", dialog);
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.password_input)).setText(password);
        ((TextView) dialog.findViewById(R.id.password_confirm)).performClick();
        // A null return means the callback did not arrive within about 6 seconds of sleep.
        for (int i = 0; i < 300 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    @Test
    public void wrongPasswordGivesNoPagesRightOneGivesTwo() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File locked = BitmapUtilsPdfTest.writePdf(new File(activity.getCacheDir(), "locked.pdf"), "secret");
        ArrayList<Bitmap> wrong = importWith(activity, locked, "nope");
        assertNotNull(wrong);
        assertEquals(0, wrong.size());
        // Clears the latest-dialog record so the second import's loop cannot pick up the first
        // import's dialog.
        ShadowDialog.reset();
        ArrayList<Bitmap> right = importWith(activity, locked, "secret");
        assertEquals(2, right.size());
    }
}
