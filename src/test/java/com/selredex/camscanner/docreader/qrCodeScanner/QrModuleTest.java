/*
 * Robolectric tests that drive the QR module end to end: the bottom tabs,
 * ScanBarcodeFromFileActivity on a generated QR PNG, ScannerFragment fed a built preview frame,
 * BarcodeActivity actions, the history list, the Room DAO and ScanSettings switches. qr draws a
 * code bitmap with ZXing, and showToCamera writes a code into an NV21 frame and pushes it through
 * the shadow camera's preview callback. history reads every saved row, and waitFor pumps the main
 * looper until background Rx work has posted its results. The static resetDatabase is also used by
 * QrListenersTest, and it runs before and after each test so the database singleton never carries
 * rows across tests.
 */
package com.selredex.camscanner.docreader.qrCodeScanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.room.paging.LimitOffsetDataSource;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.history.BarcodeHistoryFragment;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.SettingsFragment;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabaseFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.barcode.ScanSettings;
import app.scanner.ScannerFragment;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The QR module: tabs, scanning a generated QR code from a file and from a camera frame,
 * saving to history once or twice, the URL and phone actions, clearing history, a settings switch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class QrModuleTest {

    /**
     * A URL, so a scan of it is classed as BarcodeSchema.URL, as
     * scanFromFileDecodesAndSavesOnceOrTwice asserts.
     */
    static final String TEXT = "https://example.com/qr-test";

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resetDatabase();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        resetDatabase();
    }

    /**
     * Reads BarcodeDatabaseFactory's private static field "instance" by reflection, closes it if
     * it is set and nulls it, so the next getInstance builds a new database. Any reflection
     * failure, such as a renamed field, is rethrown and fails the test instead of letting tests
     * share the old database.
     */
    static void resetDatabase() {
        try {
            java.lang.reflect.Field f = BarcodeDatabaseFactory.class.getDeclaredField("instance");
            f.setAccessible(true);
            BarcodeDatabaseFactory db = (BarcodeDatabaseFactory) f.get(null);
            if (db != null) db.close();
            f.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks ZXing for a 300 by 300 QR matrix and copies it pixel by pixel: set modules become black
     * and the rest white. The bitmap takes the matrix's own width and height.
     */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    /**
     * Reads the code scanner's private "camera" field by reflection. It is only set once the
     * scanner fragment has opened its camera.
     */
    static Camera camera(ScannerFragment f) {
        return ReflectionHelpers.getField(f.getCodeScanner(), "camera");
    }

    /** Holds the code before the camera: its next preview frame (NV21, luminance first) goes to the scanner. */
    static void showToCamera(ScannerFragment f) throws Exception {
        // Uses the preview size from the camera's own parameters, so the frame has the dimensions
        // the scanner's preview callback expects.
        Camera.Size size = camera(f).getParameters().getPreviewSize();
        // The code is encoded at the full preview size, so each luminance byte maps to exactly one
        // matrix cell.
        BitMatrix m = new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame holds width*height luminance bytes plus half as many chroma bytes. For
        // example, 640x480 gives 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only the luminance plane is filled: dark modules are 0 and light ones 255, and the
        // chroma bytes stay zero. Index i maps to x = i % width and y = i / width, so with width
        // 640, i = 641 is cell (1, 1).
        for (int i = 0; i < size.width * size.height; i++)
            frame[i] = (byte) (m.get(i % size.width, i / size.width) ? 0 : 255);
        // Delivers the frame as if the camera had produced it. The decoding and saving that follow
        // finish asynchronously, so callers must waitFor their outcome.
        shadowOf(camera(f)).invokePreviewCallback(frame);
    }

    /**
     * Room's getAll yields a paging factory. The data source it creates is cast to
     * LimitOffsetDataSource so all rows, from 0 to countItems, can be loaded in one range. The
     * query runs on the io scheduler and blocks for the list, keeping database work off the test's
     * main thread.
     */
    List<Barcode> history() {
        BarcodeDatabase db = BarcodeDatabase.getInstance(app);
        return Single.fromCallable(() -> {
            LimitOffsetDataSource<Barcode> s = (LimitOffsetDataSource<Barcode>) db.getAll().create();
            return s.loadRange(0, s.countItems());
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Idles the main looper until cond holds (cond is evaluated once per round, so it may consume). */
    static void waitFor(java.util.function.BooleanSupplier cond) throws Exception {
        // The condition is checked at the start of each round, at most 300 times. Each round
        // sleeps 20 ms of real time so background threads can progress, then idles the main looper
        // 50 ms so their posted callbacks run. When the loop ends on the count, the condition is
        // not checked again. The failure message carries the latest toast, which is where scan
        // errors appear.
        boolean ok = false;
        for (int i = 0; i < 300 && !(ok = cond.getAsBoolean()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), ok);
    }

    ScanSettings settings() {
        return ScanSettings.of(app);
    }

    @Test
    public void tabsOpenOnAskedTabAndSwitch() {
        // Tab 2 opens the history fragment. Switching the bottom navigation to settings must then
        // swap in SettingsFragment.
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 2);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        assertTrue(f instanceof BarcodeHistoryFragment);
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.item_settings);
        // The fragment swap is committed asynchronously, so the looper is idled before the
        // container is read again.
        ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) instanceof SettingsFragment);
    }

    /**
     * Opens the scan-from-file screen with the PNG as its data. It waits until the scan button is
     * enabled, which means the image has loaded, clicks it, and waits for the screen to start
     * another activity, which it returns. Each call builds a new activity, so repeated calls
     * rescan and resave the same file.
     */
    Intent scanFile(File png) throws Exception {
        Intent intent = new Intent(app, ScanBarcodeFromFileActivity.class).setData(Uri.fromFile(png));
        ScanBarcodeFromFileActivity a = Robolectric.buildActivity(ScanBarcodeFromFileActivity.class, intent).setup().get();
        waitFor(() -> a.getBinding().buttonScan.isEnabled());
        a.getBinding().buttonScan.performClick();
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda stores the one that satisfied
        // the condition rather than fetching it a second time.
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void scanFromFileDecodesAndSavesOnceOrTwice() throws Exception {
        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr(TEXT).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With duplicates off, the second scan of the same text must not add a row.
        settings().setEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, true);
        Intent shown = scanFile(png);
        assertEquals(BarcodeActivity.class.getName(), shown.getComponent().getClassName());
        Barcode b = (Barcode) shown.getSerializableExtra(BarcodeActivity.BARCODE_KEY);
        assertEquals(TEXT, b.getText());
        assertEquals(BarcodeSchema.URL, b.getSchema());
        // A positive id shows the barcode was saved before the result screen was started with it.
        assertTrue(b.getId() > 0);
        scanFile(png);
        assertEquals("no duplicates: saved once", 1, history().size());

        // With the switch turned back off, the third scan stores a second row holding the same
        // text.
        settings().setEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, false);
        scanFile(png);
        assertEquals("duplicates allowed: saved again", 2, history().size());
    }

    @Test
    public void anImagePickedFromTheChooserStaysWhenTheScreenIsRecreated() throws Exception {
        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr(TEXT).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without data in the intent, the screen launches a chooser for a result, which is read
        // next.
        ActivityController<ScanBarcodeFromFileActivity> c =
                Robolectric.buildActivity(ScanBarcodeFromFileActivity.class, new Intent(app, ScanBarcodeFromFileActivity.class)).setup();
        Intent chooser = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        // Answers the chooser with the PNG's file URI, as if the user had picked it.
        shadowOf(c.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> c.get().getBinding().buttonScan.isEnabled());
        // recreate destroys and rebuilds the activity, and c.get() then returns the new instance.
        // Seeing its scan button enabled again shows the picked image survived the rebuild.
        c.recreate();
        waitFor(() -> c.get().getBinding().buttonScan.isEnabled());
    }

    @Test
    public void scanFromFileWithoutCodeShowsError() throws Exception {
        File png = new File(app.getCacheDir(), "blank.png");
        // An all-white image holds no code. The scan must therefore end in the no-barcode toast,
        // start no activity and save nothing.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ScanBarcodeFromFileActivity.class).setData(Uri.fromFile(png));
        ScanBarcodeFromFileActivity a = Robolectric.buildActivity(ScanBarcodeFromFileActivity.class, intent).setup().get();
        waitFor(() -> a.getBinding().buttonScan.isEnabled());
        a.getBinding().buttonScan.performClick();
        // Waits for any toast first, because the scan finishes off the main thread, then checks
        // its text.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_no_barcode_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, history().size());
    }

    @Test
    public void cameraFrameDecodesSavesAndShows() throws Exception {
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 0);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        ScannerFragment f = (ScannerFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        // With the permission granted in setUp, the preview is already running once setup returns.
        assertTrue(shadowOf(camera(f)).isPreviewing());
        showToCamera(f);
        final Intent[] started = new Intent[1];
        // Decoding happens off the main thread, so the test waits for the result screen.
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BarcodeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(TEXT, ((Barcode) started[0].getSerializableExtra(BarcodeActivity.BARCODE_KEY)).getText());
        assertEquals(1, history().size());
        assertEquals(TEXT, history().get(0).getText());
    }

    @Test
    public void aDeniedCameraIsAskedForOnceNotAgainAtEachResume() {
        // Overrides the grant from setUp, so opening the scanner tab has to request the camera
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 0);
        ActivityController<BottomTabsActivity> c = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup();
        // Keeps the request object itself. assertSame later proves no new request was made, since
        // a new request would be a different object.
        Object asked = shadowOf(c.get()).getLastRequestedPermission();
        assertNotNull(asked);
        // The system's permission dialog pauses the screen; denying it resumes the screen.
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertSame(asked, shadowOf(c.get()).getLastRequestedPermission());
    }

    BarcodeActivity result(String text, BarcodeSchema schema) {
        // Unlike QrListenersTest's helper, this one uses the current time, because no test here
        // depends on the date.
        Barcode b = new Barcode(1, null, text, text, BarcodeFormat.QR_CODE, schema, System.currentTimeMillis(), false, false, null, null);
        Intent intent = new Intent(app, BarcodeActivity.class).putExtra(BarcodeActivity.BARCODE_KEY, b);
        return Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
    }

    @Test
    public void urlAndPhoneActionsFireTheirIntents() {
        BarcodeActivity a = result(TEXT, BarcodeSchema.URL);
        // Opening the link sends ACTION_VIEW with the barcode text parsed as a URI.
        a.getBinding().buttonOpenLink.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(TEXT), i.getData());

        BarcodeActivity p = result("tel:+15551234", BarcodeSchema.PHONE);
        p.getBinding().buttonCallPhone1.performClick();
        Intent d = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, d.getAction());
        assertEquals(Uri.parse("tel:+15551234"), d.getData());

        // Copy puts the raw barcode text on the clipboard as the first clip item.
        p.getBinding().buttonCopy.performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("tel:+15551234", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clearingHistoryEmptiesItAndSwitchesAreStored() throws Exception {
        BarcodeDatabase db = BarcodeDatabase.getInstance(app);
        // Saves three rows with id 0 and dates 1000, 1001 and 1002. code 2 has the latest date, so
        // a newest-first list puts it at index 0.
        for (int i = 0; i < 3; i++) {
            Barcode b = new Barcode(0, null, "code " + i, "code " + i, BarcodeFormat.QR_CODE, BarcodeSchema.OTHER, 1000L + i, false, false, null, null);
            db.save(b).subscribeOn(Schedulers.io()).blockingGet();
        }
        assertEquals(3, history().size());
        assertEquals("newest first", "code 2", history().get(0).getText());

        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 3);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        SettingsFragment f = (SettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        // Toggling the switch writes CONTINUOUS_SCANNING to the settings at once, with no save
        // step.
        f.getBinding().buttonContinuousScanning.setChecked(true);
        assertTrue(settings().isEnabled(ScanSettings.ScanOption.CONTINUOUS_SCANNING, false));

        // Calls the clear-history confirmation callback directly, without showing its dialog. The
        // deletion runs in the background, so the test waits for an empty history.
        f.onMessageConfirmed();
        waitFor(() -> history().isEmpty());
    }

    @Test
    public void continuousScanningSavesWithoutOpeningResult() throws Exception {
        // In continuous mode a scan is saved, no result screen opens and the preview starts again
        // for the next code.
        settings().setEnabled(ScanSettings.ScanOption.CONTINUOUS_SCANNING, true);
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 0);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        ScannerFragment f = (ScannerFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        showToCamera(f);
        waitFor(() -> f.getLastBarcode() != null);
        // Waits until previewing resumes after the decode, then checks that nothing was started.
        waitFor(() -> shadowOf(camera(f)).isPreviewing());
        assertNull("continuous: no result screen", shadowOf(a).getNextStartedActivity());
        assertEquals(1, history().size());
    }

    @Test
    public void historyListsOpensAndDeletes() throws Exception {
        BarcodeDatabase db = BarcodeDatabase.getInstance(app);
        db.save(new Barcode(0, null, "old", "old", BarcodeFormat.QR_CODE, BarcodeSchema.OTHER, 1000L, false, false, null, null)).subscribeOn(Schedulers.io()).blockingGet();
        db.save(new Barcode(0, null, "new", "new", BarcodeFormat.QR_CODE, BarcodeSchema.OTHER, 2000L, false, false, null, null)).subscribeOn(Schedulers.io()).blockingGet();
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 2);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recycler_view_history);
        // The paged adapter loads its rows asynchronously, so the test waits until both are there.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list is not laid out on its own here. Measuring it and laying it out at 480x800
        // makes the layout manager create the view for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        android.view.View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("new", ((android.widget.TextView) first.findViewById(R.id.text_view_text)).getText().toString());
        first.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), opened.getComponent().getClassName());
        // A long click removes the row with no further confirmation in this flow, as the wait for
        // a single item shows.
        first.performLongClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("old", history().get(0).getText());
    }

    @Test
    public void barcodeDaoInsertsListsAndDeletes() {
        app.barcode.BarcodeDao dao = BarcodeDatabaseFactory.getInstance(app).getBarcodeDao();
        // Uses EAN_13 and the name "mine" to check that the format round-trips and that
        // queryCodesByName finds the row by that name.
        Barcode b = new Barcode(0, "mine", "dao text", "dao text", BarcodeFormat.EAN_13, BarcodeSchema.OTHER, 5L, false, true, null, null);
        long id = dao.insertCode(b).subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(id > 0);
        List<Barcode> rows = Single.fromCallable(() -> {
            LimitOffsetDataSource<Barcode> s = (LimitOffsetDataSource<Barcode>) dao.getAll().create();
            return s.loadRange(0, s.countItems());
        }).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, rows.size());
        assertEquals(BarcodeFormat.EAN_13, rows.get(0).getFormat());
        assertEquals(1, dao.queryCodesByName("mine", "date").subscribeOn(Schedulers.io()).blockingGet().size());
        dao.deleteCodeById(id).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, history().size());
        // Inserts the same object again. It still carries id 0, so it is stored as a new row
        // before deleteAll empties the table.
        dao.insertCode(b).subscribeOn(Schedulers.io()).blockingGet();
        dao.deleteAll().subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, history().size());
    }

    @Test
    public void manualConfirmationAsksBeforeShowing() throws Exception {
        // With manual confirmation on, a decoded code opens a dialog fragment under the scanner,
        // and the result screen starts only after its positive button.
        settings().setEnabled(ScanSettings.ScanOption.CONFIRM_SCANS_MANUALLY, true);
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 0);
        BottomTabsActivity a = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        ScannerFragment f = (ScannerFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        showToCamera(f);
        // The dialog fragment is added asynchronously after decoding, so the test waits for the
        // child fragment list to fill.
        waitFor(() -> !f.getChildFragmentManager().getFragments().isEmpty());
        dialog.BarcodeDialogFragment d = (dialog.BarcodeDialogFragment) f.getChildFragmentManager().getFragments().get(0);
        // peekNextStartedActivity does not consume, so the getNextStartedActivity loop below can
        // still find the intent started after confirming.
        assertNull("not shown before confirming", shadowOf(a).peekNextStartedActivity());
        ((androidx.appcompat.app.AlertDialog) d.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BarcodeActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
