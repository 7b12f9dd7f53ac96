/*
 * A Robolectric test of PDF import through BitmapUtils, with PDFs written by writePdf. It renders
 * a plain two-page file and makes a thumbnail of it. A password-protected copy must fail to open
 * with a "password required" message. Copying it through I0_2 and O0_2 with the right password
 * gives a file that opens with two pages.
 */
package app.norralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import p5.I0_2;
import p5.O0_2;

/** PDF import: a two-page PDF gives two page bitmaps; a protected one asks for its password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsPdfTest {

    /**
     * A null password writes a plain file; otherwise it sets the user password, "owner" as owner
     * password, printing allowed and 128-bit standard encryption. Either way the file has two
     * pages.
     */
    static File writePdf(File file, String password) throws Exception {
        Document doc = new Document();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(file));
        if (password != null) {
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING,
                    PdfWriter.STANDARD_ENCRYPTION_128);
        }
        doc.open();
        doc.add(new Paragraph("Page one"));
        doc.newPage();
        doc.add(new Paragraph("Page two"));
        doc.close();
        return file;
    }

    @Test
    public void twoPagePdfRendersTwoPagesAndAProtectedOneNeedsItsPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = activity.getCacheDir();

        BitmapUtils pdf = new BitmapUtils(activity, Uri.fromFile(writePdf(new File(dir, "plain.pdf"), null)));
        pdf.open();
        assertEquals(2, pdf.getPageCount());
        Bitmap first = pdf.renderPage(0);
        assertNotNull(first);
        assertNotNull(pdf.renderPage(1));
        // The default page size is portrait, so the rendered first page must be taller than it is
        // wide.
        assertTrue(first.getHeight() > first.getWidth());
        assertTrue(Math.max(BitmapUtils.loadBitmap(activity, Uri.fromFile(new File(dir, "plain.pdf"))).getWidth(), 1) <= BitmapUtils.THUMBNAIL_SIDE);

        File locked = writePdf(new File(dir, "locked.pdf"), "secret");
        try {
            new BitmapUtils(activity, Uri.fromFile(locked)).open();
            fail("a protected PDF opened without its password");
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("password required"));
        }
        // Any exception passes; the test only needs a wrong password to be refused.
        try {
            new I0_2(new FileInputStream(locked), "wrong".getBytes());
            fail("a wrong password was accepted");
        } catch (Exception expected) {
        }
        File unlocked = new File(dir, "unlocked.pdf");
        // The copy uses the right password, and the next lines expect it to open as a two-page PDF
        // with no password.
        new O0_2(new I0_2(new FileInputStream(locked), "secret".getBytes()), new FileOutputStream(unlocked)).a();
        BitmapUtils opened = new BitmapUtils(activity, Uri.fromFile(unlocked));
        opened.open();
        assertEquals(2, opened.getPageCount());
    }
}
