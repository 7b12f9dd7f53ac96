/*
 * Robolectric tests that open BarcodeActivity around a hand-built Barcode, click its action
 * buttons and check the Intent each one starts. They also cover the delete dialog's button labels,
 * the PNG written for sharing, the print path and the scanner tab's zoom controls inside
 * BottomTabsActivity. setUp and tearDown reuse QrModuleTest.resetDatabase, so each test gets a new
 * database singleton. setUp also grants the camera permission, which lets the scanner tab open its
 * camera without a permission request.
 */
package com.selredex.camscanner.docreader.qrCodeScanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;

import com.google.zxing.BarcodeFormat;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.scanner.ScannerFragment;

/**
 * The QR listeners joined to the screens whose jobs QrModuleTest does not cover: SMS, e-mail, bookmark and web
 * search on the result screen, a decoded mailto: subject, the delete dialog's labels, print, and the scanner's zoom
 * seek bar and zoom-out button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class QrListenersTest {

    /**
     * Set again in setUp before every test, so it always points at the application Robolectric
     * built for the current test.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Closes and drops the factory's static database before the test, so rows or a closed
        // connection from an earlier test are not reused.
        QrModuleTest.resetDatabase();
        // Granted here so the scanner fragment in the zoom test can start its camera instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        QrModuleTest.resetDatabase();
    }

    /**
     * Builds a Barcode with id 1, the same string for both text fields and a fixed date, then runs
     * BarcodeActivity through create, start and resume with it as the extra. The fixed date
     * matters: the share test expects a file named from the format, the schema and this exact
     * number.
     */
    BarcodeActivity result(String text, BarcodeSchema schema) {
        Barcode b = new Barcode(1, null, text, text, BarcodeFormat.QR_CODE, schema, 1700000000000L, false, false, null, null);
        Intent intent = new Intent(app, BarcodeActivity.class).putExtra(BarcodeActivity.BARCODE_KEY, b);
        return Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
    }

    @Test
    public void smsEmailBookmarkAndWebSearchFireTheirIntents() {
        // In the SMSTO payload, the part before the second colon is the number and the rest is the
        // message, as the sms: URI and the sms_body extra assertions show.
        BarcodeActivity s = result("SMSTO:+15551234:hello there", BarcodeSchema.SMS);
        s.getBinding().buttonSendSmsOrMms1.performClick();
        Intent sms = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("sms:+15551234"), sms.getData());
        assertEquals("hello there", sms.getStringExtra("sms_body"));

        // The MATMSG fields TO, SUB and BODY end up as a one-element EXTRA_EMAIL array, the
        // subject and the text.
        BarcodeActivity e = result("MATMSG:TO:ann@example.com;SUB:Hi;BODY:See you;;", BarcodeSchema.EMAIL);
        e.getBinding().buttonSendEmail1.performClick();
        Intent mail = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"ann@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The MEBKM title and URL become extras of an ACTION_INSERT on the browser bookmarks URI.
        BarcodeActivity k = result("MEBKM:TITLE:Example;URL:https://example.com/;;", BarcodeSchema.BOOKMARK);
        k.getBinding().buttonSaveBookmark.performClick();
        Intent bookmark = shadowOf(k).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, bookmark.getAction());
        assertEquals(Uri.parse("content://browser/bookmarks"), bookmark.getData());
        assertEquals("Example", bookmark.getStringExtra("title"));
        assertEquals("https://example.com/", bookmark.getStringExtra("url"));

        // Web search sends the whole raw barcode text as the query, not only the URL field, as the
        // assertion below shows.
        k.getBinding().buttonSearchOnWeb.performClick();
        Intent search = shadowOf(k).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("MEBKM:TITLE:Example;URL:https://example.com/;;", search.getStringExtra("query"));
    }

    @Test
    public void mailtoSubjectAndBodyAreDecoded() {
        // Percent escapes in a mailto: query are decoded, so %20 becomes a space in both the
        // subject and the body.
        BarcodeActivity e = result("mailto:ann@example.com?subject=Hello%20there&body=See%20you", BarcodeSchema.EMAIL);
        e.getBinding().buttonSendEmail1.performClick();
        Intent mail = shadowOf(e).getNextStartedActivity();
        assertEquals("Hello there", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteConfirmationHasPlainLabels() {
        BarcodeActivity a = result("https://example.com/delete", BarcodeSchema.URL);
        // Runs the toolbar's delete item as if tapped. The call returns true only when the menu
        // handled the item.
        assertTrue(a.getBinding().toolbar.getMenu().performIdentifierAction(R.id.item_delete, 0));
        // Runs anything the menu action posted to the main looper before the latest dialog is
        // read.
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void shareAsImageSendsThePngOfTheCode() {
        // Empties FileProvider's static cache of path strategies, so the share URI is built from a
        // strategy made for this test's application and not one kept from an earlier test.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(
                androidx.core.content.FileProvider.class, "sCache").clear();
        BarcodeActivity a = result("hello", BarcodeSchema.OTHER);
        a.getBinding().buttonShareAsImage.performClick();
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals("image/png", send.getType());
        // The provider authority is the package name followed by ".provider".
        assertEquals(app.getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The PNG is written under the cache dir's barcodes folder and named format_schema_date. A
        // decoded width of 200 shows the code was drawn at 200 pixels.
        File png = new File(app.getCacheDir(), "barcodes/QR_CODE_OTHER_1700000000000.png");
        assertEquals(200, android.graphics.BitmapFactory.decodeFile(png.getPath()).getWidth());
    }

    @Test
    public void printHandsTheCodeToThePrintManager() {
        // Clears earlier log lines, so only logging caused by this click can satisfy the
        // PrintManager check.
        ShadowLog.clear();
        BarcodeActivity a = result("https://example.com/print", BarcodeSchema.URL);
        assertEquals(android.view.View.VISIBLE, a.getBinding().buttonPrint.getVisibility());
        a.getBinding().buttonPrint.performClick();
        // No error dialog: the code was drawn; the print job reached the platform's PrintManager, which under
        // Robolectric has no print service and says so.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // Any single log line tagged PrintManager is enough to count as the job having reached it.
        boolean reached = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("PrintManager".equals(item.tag)) reached = true;
        }
        assertTrue("print job handed to PrintManager", reached);
    }

    @Test
    public void zoomSeekBarAndZoomOutButtonSetTheCameraZoom() {
        // The extra tab 0 selects the scanner tab.
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 0);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        ScannerFragment f = (ScannerFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        SeekBar seekBar = f.getBinding().seekBarZoom;
        // Takes the listener the fragment installed, so the test can call it with an explicit
        // fromUser flag. A real drag would pass true.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // A user change to progress 40 sets the camera zoom to 40.
        listener.onProgressChanged(seekBar, 40, true);
        assertEquals(40, f.getCodeScanner().getZoom());
        // A progress change made from code is not fed back into the zoom.
        listener.onProgressChanged(seekBar, 10, false);
        assertEquals(40, f.getCodeScanner().getZoom());

        // Zoom-out lowers the zoom by getZoomStep and moves the seek bar to the same value, so
        // both read 40 minus the step.
        f.getBinding().buttonDecreaseZoom.performClick();
        assertEquals(40 - f.getZoomStep(), f.getCodeScanner().getZoom());
        assertEquals(40 - f.getZoomStep(), seekBar.getProgress());
    }
}
