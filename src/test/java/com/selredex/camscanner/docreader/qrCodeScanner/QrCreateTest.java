/*
 * Drives QR creation through the real screens. A test opens the create tab in BottomTabsActivity,
 * clicks a tile, and builds CreateBarcodeActivity from the intent that click started. It then
 * fills form fields by id and presses the toolbar Create item. The resulting Barcode is read from
 * the intent sent to BarcodeActivity, which later steps may open from that same intent. Codes are
 * checked by rendering them with BarcodeImageGenerator, or by taking the drawn bitmap, and
 * decoding with ZXing. waitFor bridges background work by sleeping and idling the main looper, and
 * the save test swaps in MediaProvider to capture written images.
 */
package com.selredex.camscanner.docreader.qrCodeScanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeImageActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.DateTimePickerButton;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeFragment;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeVCardFragment;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr.CreateQrCodeWifiFragment;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase;

import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.activities.MainActivity;

import app.documents.dialogs.MainFragment;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.recyclerview.widget.RecyclerView;

import app.barcode.BarcodeImageGenerator;
import app.barcode.ScanSettings;

/**
 * The QR module, creating codes: a Wi-Fi and a vCard code from their forms (the created
 * code decodes back to the schema text), refusing an empty required field, saving a code as PNG and
 * as SVG, and the full-screen code; on the result screen of a created code: the drawn code, its
 * full-screen view, the Wi-Fi copy buttons, saving from the menu, the vCard's name in the contacts insert.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class QrCreateTest {

    /**
     * Application used by the helpers; set in setUp before each test.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The barcode database is a shared singleton, so it is reset before and after each test.
        // Otherwise rows saved by one test would change the ids and counts another test checks.
        QrModuleTest.resetDatabase();
    }

    @After
    public void tearDown() {
        QrModuleTest.resetDatabase();
    }

    @Test
    public void createTabOpensFromTheAppsStart() {
        // With intro_complete set in the premium helper's preferences, the app start skips the
        // intro and lands on MainActivity, which the cast below requires. commit, unlike apply,
        // writes the value before the app starts.
        app.getSharedPreferences("premium_helper_data", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("intro_complete", true).commit();
        MainActivity main = (MainActivity) AppStartTest.start();
        // The main fragment's tools tab is the route into the QR module, and its tools button
        // starts BottomTabsActivity.
        main.findViewById(R.id.navTools).performClick();
        ShadowLooper.idleMainLooper();
        ((MainFragment) main.currentFragment).binding.toolsTabButton.performClick();
        Intent tabsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(BottomTabsActivity.class.getName(), tabsIntent.getComponent().getClassName());
        BottomTabsActivity tabs = Robolectric.buildActivity(BottomTabsActivity.class, tabsIntent).setup().get();
        // The cast checks that the tabs activity, as opened from the tools button, shows the
        // create tab.
        CreateBarcodeFragment tab = (CreateBarcodeFragment) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment_container);
        // Every tile opens the create screen with its schema.
        int[] tiles = {R.id.button_text, R.id.button_url, R.id.button_wifi, R.id.button_location, R.id.button_email,
                R.id.button_sms, R.id.button_mms, R.id.button_phone, R.id.button_contact_vcard,
                R.id.button_contact_mecard, R.id.button_event, R.id.button_app, R.id.button_bookmark};
        // schemas[i] is the schema expected for tiles[i], so both arrays must keep the same length
        // and order. The text tile maps to OTHER.
        BarcodeSchema[] schemas = {BarcodeSchema.OTHER, BarcodeSchema.URL, BarcodeSchema.WIFI, BarcodeSchema.GEO,
                BarcodeSchema.EMAIL, BarcodeSchema.SMS, BarcodeSchema.MMS, BarcodeSchema.PHONE, BarcodeSchema.VCARD,
                BarcodeSchema.MECARD, BarcodeSchema.VEVENT, BarcodeSchema.APP, BarcodeSchema.BOOKMARK};
        // Each click's intent is consumed by getNextStartedActivity, so every iteration reads only
        // the intent its own tile started.
        for (int i = 0; i < tiles.length; i++) {
            tab.requireView().findViewById(tiles[i]).performClick();
            Intent started = shadowOf(tabs).getNextStartedActivity();
            assertEquals(CreateBarcodeActivity.class.getName(), started.getComponent().getClassName());
            // Schema and format travel as enum ordinals. For example, the Wi-Fi tile, third in the
            // list, must carry BarcodeSchema.WIFI.ordinal(), and every tile carries QR_CODE.
            assertEquals(schemas[i].ordinal(), started.getIntExtra(CreateBarcodeActivity.BARCODE_SCHEMA_KEY, -1));
            assertEquals(BarcodeFormat.QR_CODE.ordinal(), started.getIntExtra(CreateBarcodeActivity.BARCODE_FORMAT_KEY, -1));
        }
        // The clipboard tile opens the text form filled with the clipboard's text.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("t", "copied text"));
        tab.requireView().findViewById(R.id.button_clipboard).performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        // The clipboard tile passes the copied text as DEFAULT_TEXT_KEY. The form is pre-filled
        // from it, which also enables Create without any typing.
        assertEquals("copied text", started.getStringExtra(CreateBarcodeActivity.DEFAULT_TEXT_KEY));
        CreateBarcodeActivity a = Robolectric.buildActivity(CreateBarcodeActivity.class, started).setup().get();
        assertEquals("copied text", a.getForm().getBarcodeText());
        assertTrue(a.getBinding().toolbar.getMenu().findItem(R.id.item_create_barcode).isEnabled());
    }

    /** Opens the create tab as the app does (BottomTabsActivity, tab 1), clicks a tile, opens the screen it starts. */
    CreateBarcodeActivity openCreateScreen(int tileId) {
        // Tab index 1 is the create tab, which the cast below checks.
        Intent intent = new Intent(app, BottomTabsActivity.class).putExtra("tab", 1);
        BottomTabsActivity tabs = Robolectric.buildActivity(BottomTabsActivity.class, intent).setup().get();
        CreateBarcodeFragment tab = (CreateBarcodeFragment) tabs.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment_container);
        tab.requireView().findViewById(tileId).performClick();
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CreateBarcodeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CreateBarcodeActivity.class, started).setup().get();
    }

    /**
     * Sets text on a field of the current form fragment. The form reacts to the change, which is
     * how the Create item gets enabled or disabled (see emptyRequiredFieldIsRefused).
     */
    static void type(CreateBarcodeActivity a, int id, String text) {
        ((EditText) a.getForm().requireView().findViewById(id)).setText(text);
    }

    /** Clicks Create as the user does (the toolbar item) and returns the code handed to the barcode screen. */
    static Barcode create(CreateBarcodeActivity a) throws Exception {
        // performIdentifierAction returns false for a disabled item, so the enabled check comes
        // first to give a clear failure message.
        assertTrue("create item enabled", a.getBinding().toolbar.getMenu().findItem(R.id.item_create_barcode).isEnabled());
        assertTrue(a.getBinding().toolbar.getMenu().performIdentifierAction(R.id.item_create_barcode, 0));
        final Intent[] started = new Intent[1];
        // peek rather than get leaves the intent queued, so result() can still take it with
        // getNextStartedActivity and open the barcode screen.
        waitFor(() -> (started[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(BarcodeActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra(BarcodeActivity.IS_CREATED, false));
        // The created code comes back as the Serializable Barcode extra, carrying its text,
        // schema, format and, when saved, its history id.
        return (Barcode) started[0].getSerializableExtra(BarcodeActivity.BARCODE_KEY);
    }

    /** Idles the main looper until the condition holds (background saves post back to it). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Runs at most 300 rounds of 20 ms, about six seconds. The real sleep lets background
        // threads finish, and the idle runs whatever they posted to the main thread.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so one that never held fails with
        // "timed out" instead of returning silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Reads the bitmap's ARGB pixels row by row, binarizes them and decodes with ZXing's
     * multi-format reader in TRY_HARDER mode. A bitmap with no readable code makes decode throw,
     * which fails the test.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new MultiFormatReader().decode(binary,
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    @Test
    public void wifiCodeFromFormDecodesToSchemaText() throws Exception {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_wifi);
        assertTrue(a.getForm() instanceof CreateQrCodeWifiFragment);
        // The name and password contain the special characters ; and :, so the schema's escaping
        // is exercised.
        type(a, R.id.edit_text_network_name, "Home;Net");
        type(a, R.id.edit_text_password, "secret:1");
        Barcode barcode = create(a);
        // Worked out: the name Home;Net becomes Home\;Net and the password secret:1 becomes
        // secret\:1. T is WPA since no type was picked, and the string ends with two semicolons.
        String expected = "WIFI:S:Home\\;Net;T:WPA;P:secret\\:1;;";
        assertEquals(expected, barcode.getText());
        assertEquals(BarcodeSchema.WIFI, barcode.getSchema());
        assertEquals(BarcodeFormat.QR_CODE, barcode.getFormat());
        // A positive id shows the code was stored in history when it was created, since automatic
        // saving is on by default.
        assertTrue("saved to history", barcode.getId() > 0);
        // Rendering the Barcode and decoding it must round-trip to exactly the same text.
        assertEquals(expected, decode(BarcodeImageGenerator.generateBitmap(barcode, 400, 400, 4)));
    }

    @Test
    public void vCardCodeFromFormDecodesToSchemaText() throws Exception {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_contact_vcard);
        assertTrue(a.getForm() instanceof CreateQrCodeVCardFragment);
        type(a, R.id.edit_text_first_name, "Ada");
        type(a, R.id.edit_text_last_name, "Lovelace");
        type(a, R.id.edit_text_phone, "+441234567");
        type(a, R.id.edit_text_email, "ada@example.com");
        Barcode barcode = create(a);
        String text = barcode.getText();
        assertTrue(text, text.startsWith("BEGIN:VCARD") && text.endsWith("END:VCARD"));
        // The N line puts the last name before the first, separated by a semicolon.
        assertTrue(text, text.contains("N:Lovelace;Ada") && text.contains("+441234567") && text.contains("ada@example.com"));
        assertEquals(BarcodeSchema.VCARD, barcode.getSchema());
        // The vCard text is much longer than the Wi-Fi text and so needs more modules; it is
        // rendered at 600 px.
        assertEquals(text, decode(BarcodeImageGenerator.generateBitmap(barcode, 600, 600, 4)));
    }

    @Test
    public void eventFormPicksStartWithTheDateTimePicker() throws Exception {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_event);
        type(a, R.id.edit_text_title, "Launch");
        DateTimePickerButton start = a.getForm().requireView().findViewById(R.id.button_date_time_start);
        start.performClick();
        // Idling for 200 ms lets the button show its date picker before the latest dialog is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the date opens the time picker, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 32);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        java.util.Calendar expected = java.util.Calendar.getInstance();
        expected.clear();
        expected.set(2030, 4, 17, 9, 30);  // minutes in steps of 5
        // Picking 9:32 stores 9:30, a multiple of 5. Seconds and milliseconds are zero, matching
        // the cleared Calendar.
        assertEquals(expected.getTimeInMillis(), start.getDateTime());
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.ENGLISH);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Barcode barcode = create(a);
        assertEquals(BarcodeSchema.VEVENT, barcode.getSchema());
        assertTrue(barcode.getText(), barcode.getText().startsWith("BEGIN:VEVENT\nSUMMARY:Launch\n"));
        // DTSTART is written in UTC, so the expected local time is formatted with a UTC formatter.
        // In a zone ahead of UTC, the hour in the text is earlier than 9.
        assertTrue(barcode.getText(), barcode.getText().contains("DTSTART:" + utc.format(expected.getTime())));
    }

    /** Creates the code and opens the result screen with the intent the create screen started. */
    BarcodeActivity result(CreateBarcodeActivity a) throws Exception {
        create(a);
        // Consumes the intent create() left queued, so the result screen gets the same Barcode
        // extra.
        return Robolectric.buildActivity(BarcodeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /**
     * Creates the same escaped Wi-Fi code as wifiCodeFromFormDecodesToSchemaText and opens its
     * result screen. Under default settings this also saves a history row.
     */
    BarcodeActivity createdWifi() throws Exception {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_wifi);
        type(a, R.id.edit_text_network_name, "Home;Net");
        type(a, R.id.edit_text_password, "secret:1");
        return result(a);
    }

    @Test
    public void createdWifiCodeIsDrawnOnResultScreen() throws Exception {
        // Decodes the bitmap the result screen actually shows, not a freshly generated one.
        Bitmap drawn = ((BitmapDrawable) createdWifi().getBinding().imageViewBarcode.getDrawable()).getBitmap();
        assertEquals("WIFI:S:Home\\;Net;T:WPA;P:secret\\:1;;", decode(drawn));
    }

    @Test
    public void tappingTheCodeOpensItFullScreen() throws Exception {
        BarcodeActivity r = createdWifi();
        r.getBinding().imageViewBarcode.performClick();
        // The full-screen activity is built from the intent the image tap started.
        BarcodeImageActivity full = Robolectric.buildActivity(BarcodeImageActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        assertEquals(r.getRawBarcode().getText(), full.getBinding().textViewBarcodeText.getText().toString());
        assertEquals("QR code", full.getBinding().toolbar.getTitle().toString());
    }

    @Test
    public void wifiButtonsCopyNetworkNameAndPassword() throws Exception {
        BarcodeActivity r = createdWifi();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        r.getBinding().buttonCopyNetworkName.performClick();
        // The copy buttons put the raw values on the clipboard, without the backslash escapes used
        // in the code text.
        assertEquals("Home;Net", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        r.getBinding().buttonCopyNetworkPassword.performClick();
        assertEquals("secret:1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void codeShownWithHistoryOffIsSavedFromTheMenu() throws Exception {
        // With automatic saving off, the created code has no history row until the menu's save
        // item is used.
        ScanSettings.of(app).setEnabled(ScanSettings.ScanOption.SAVE_CREATED_BARCODES_TO_HISTORY, false);
        android.view.Menu menu = createdWifi().getBinding().toolbar.getMenu();
        assertTrue(menu.performIdentifierAction(R.id.item_save, 0));
        // The save runs in the background. Once the code is stored, the menu shows delete and
        // hides save, which is what this wait and the next check watch.
        waitFor(() -> menu.findItem(R.id.item_delete).isVisible());
        assertFalse(menu.findItem(R.id.item_save).isVisible());
        BottomTabsActivity tabs = Robolectric.buildActivity(BottomTabsActivity.class,
                new Intent(app, BottomTabsActivity.class).putExtra("tab", 2)).setup().get();
        RecyclerView list = tabs.findViewById(R.id.recycler_view_history);
        // Tab 2 shows the history list. Its adapter fills asynchronously, so the wait is for a
        // count of exactly one.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void saveItemKeepsOneRowOfACodeAlreadyInHistory() throws Exception {
        // The first creation saves a row under the default settings. Only after that are automatic
        // saving turned off and duplicate suppression turned on.
        createdWifi();
        ScanSettings.of(app).setEnabled(ScanSettings.ScanOption.SAVE_CREATED_BARCODES_TO_HISTORY, false);
        ScanSettings.of(app).setEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, true);
        // The second, identical code is not saved on creation, so the menu save is what runs into
        // the duplicate rule.
        android.view.Menu menu = createdWifi().getBinding().toolbar.getMenu();
        assertTrue(menu.performIdentifierAction(R.id.item_save, 0));
        waitFor(() -> menu.findItem(R.id.item_delete).isVisible());
        // Room rejects queries on the main thread, so the row count runs on the io scheduler and
        // blockingGet waits for it. The cast is to the paged data source the DAO's factory
        // creates.
        int rows = io.reactivex.Single.fromCallable(() -> ((androidx.room.paging.LimitOffsetDataSource<Barcode>)
                BarcodeDatabase.getInstance(app).getAll().create()).countItems())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        // One row means the menu save did not add a second copy of the same code.
        assertEquals(1, rows);
    }

    @Test
    public void vCardNameAndOrganisationReachContactsInsert() throws Exception {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_contact_vcard);
        type(a, R.id.edit_text_first_name, "Ada");
        type(a, R.id.edit_text_last_name, "Lovelace");
        type(a, R.id.edit_text_organization, "Engines Ltd");
        BarcodeActivity r = result(a);
        r.getBinding().buttonAddToContacts.performClick();
        Intent insert = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The name extra joins the first and last name with one space, unlike the vCard N line.
        assertEquals("Ada Lovelace", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("Engines Ltd", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
    }

    @Test
    public void emptyRequiredFieldIsRefused() {
        CreateBarcodeActivity a = openCreateScreen(R.id.button_wifi);
        // Only the password is filled; the empty network name is the required field that blocks
        // creation.
        type(a, R.id.edit_text_password, "secret");
        assertFalse(a.getBinding().toolbar.getMenu().findItem(R.id.item_create_barcode).isEnabled());
        // A disabled item is not performed, so performIdentifierAction returns false.
        assertFalse(a.getBinding().toolbar.getMenu().performIdentifierAction(R.id.item_create_barcode, 0));
        // Calling createBarcode directly also yields null, so the refusal does not depend on the
        // menu alone.
        assertNull(a.createBarcode());
        ShadowLooper.idleMainLooper();
        // Nothing has been started even after idling, so no barcode screen opens for the refused
        // form.
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.edit_text_network_name, "Home");
        // Filling in the name alone re-enables the item.
        assertTrue(a.getBinding().toolbar.getMenu().findItem(R.id.item_create_barcode).isEnabled());
    }

    /** Stands in for the media store: each insert gets a URI whose output stream the test keeps. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Both lists are static so the test can read them after the save screen's resolver calls.
         * The save test clears them before use, and index i of each list belongs to the i-th
         * insert.
         */
        static final List<ContentValues> inserted = new ArrayList<>();
        static final List<ByteArrayOutputStream> written = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Item URIs are numbered from 1 in insert order, so the first insert gets the table
            // URI plus /1.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(inserted.size() + 1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            inserted.add(values);
            written.add(out);
            // Registering the stream makes the shadow content resolver return it when the app
            // opens this URI for writing, so the saved bytes end up in written.
            shadowOf(getContext().getContentResolver()).registerOutputStream(item, out);
            return item;
        }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Opens the save screen for the given Barcode, passed as a Serializable extra.
     */
    SaveBarcodeAsImageActivity saveScreen(Barcode barcode) {
        Intent intent = new Intent(app, SaveBarcodeAsImageActivity.class).putExtra(SaveBarcodeAsImageActivity.BARCODE_KEY, barcode);
        return Robolectric.buildActivity(SaveBarcodeAsImageActivity.class, intent).setup().get();
    }

    @Test
    public void savesPngAndSvgWithTheCodesModules() throws Exception {
        MediaProvider.inserted.clear();
        MediaProvider.written.clear();
        // Registered under the media store authority, so the save screen's inserts reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Barcode barcode = new Barcode(0, null, "https://example.com/save", "https://example.com/save",
                BarcodeFormat.QR_CODE, BarcodeSchema.URL, 1700000000000L, true, false, null, null);

        // Without the permission the app's settings open and nothing is written.
        SaveBarcodeAsImageActivity refused = saveScreen(barcode);
        refused.getBinding().buttonSave.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(refused).getNextStartedActivity().getAction());
        assertTrue(MediaProvider.inserted.isEmpty());

        // Grants both the media-image permissions and the legacy storage permissions, which lets
        // the save go ahead at SDK 35, the level set in @Config.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SaveBarcodeAsImageActivity png = saveScreen(barcode);
        png.getBinding().buttonSave.performClick();
        // The screen finishes itself after a successful save, and that is the signal the test
        // waits for.
        waitFor(png::isFinishing);
        assertEquals("image/png", MediaProvider.inserted.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        byte[] pngBytes = MediaProvider.written.get(0).toByteArray();
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(pngBytes, 0, pngBytes.length);
        // The PNG is written at the fixed IMAGE_SIZE width and decodes back to the URL text.
        assertEquals(SaveBarcodeAsImageActivity.IMAGE_SIZE, saved.getWidth());
        assertEquals(barcode.getText(), decode(saved));

        SaveBarcodeAsImageActivity svg = saveScreen(barcode);
        // Choosing the SVG entry of the save-as spinner switches the output format. This is the
        // second save, so its data sits at index 1 of both lists.
        svg.getBinding().spinnerSaveAs.setSelection(SaveBarcodeAsImageActivity.SVG);
        svg.getBinding().buttonSave.performClick();
        waitFor(svg::isFinishing);
        assertEquals("image/svg+xml", MediaProvider.inserted.get(1).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(MediaProvider.inserted.get(1).getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".svg"));
        String text = new String(MediaProvider.written.get(1).toByteArray(), StandardCharsets.UTF_8);
        // Rebuild the module grid from the SVG's black rectangles and compare it with ZXing's.
        BitMatrix expected = BarcodeImageGenerator.encode(barcode, 0, 0, 2);
        BitMatrix fromSvg = new BitMatrix(expected.getWidth(), expected.getHeight());
        // Each black run must appear as one rect of height 1 with integer x, y and width.
        // setRegion marks that many modules in row y, starting at column x.
        Matcher m = Pattern.compile("<rect x=\"(\\d+)\" y=\"(\\d+)\" width=\"(\\d+)\" height=\"1\" fill=\"#000000\"/>").matcher(text);
        int rects = 0;
        while (m.find()) {
            fromSvg.setRegion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), 1);
            rects++;
        }
        // Requiring more than 20 matches shows the regex actually matched the file's rect format
        // before the grids are compared.
        assertTrue(rects > 20);
        // The matrices must be equal bit for bit, so every black module of ZXing's grid, and no
        // other, is covered by some rect. The viewBox must span the same module counts.
        assertEquals(expected, fromSvg);
        assertTrue(text.contains("viewBox=\"0 0 " + expected.getWidth() + " " + expected.getHeight() + "\""));
    }

    @Test
    public void fullScreenViewShowsTheCodeAndSetsBrightness() throws Exception {
        Barcode barcode = new Barcode(0, null, "Full screen text", "Full screen text",
                BarcodeFormat.QR_CODE, BarcodeSchema.OTHER, 1700000000000L, true, false, null, null);
        Intent intent = new Intent(app, BarcodeImageActivity.class).putExtra(BarcodeImageActivity.BARCODE_KEY, barcode);
        BarcodeImageActivity a = Robolectric.buildActivity(BarcodeImageActivity.class, intent).setup().get();
        Bitmap code = ((BitmapDrawable) a.getBinding().imageViewBarcode.getDrawable()).getBitmap();
        // The white frame around the image is the quiet zone; draw the code on one to decode it.
        Bitmap framed = Bitmap.createBitmap(code.getWidth() + 80, code.getHeight() + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(Color.WHITE);
        // A 40 px white border on every side adds 80 px to each dimension and gives the decoder
        // the quiet zone it needs.
        canvas.drawBitmap(code, 40, 40, null);
        assertEquals("Full screen text", decode(framed));
        assertEquals("Full screen text", a.getBinding().textViewBarcodeText.getText().toString());

        android.view.Menu menu = a.getBinding().toolbar.getMenu();
        assertTrue(menu.performIdentifierAction(R.id.increaseBrightness, 0));
        // Raising brightness sets the window's brightness override to the maximum, 1.0, and shows
        // the reset item.
        assertEquals(1.0f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertTrue(menu.findItem(R.id.resetBrightness).isVisible());
        assertTrue(menu.performIdentifierAction(R.id.resetBrightness, 0));
        // Reset sets the override back to BRIGHTNESS_OVERRIDE_NONE, which returns brightness to
        // the system setting, and the increase item is shown again.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertTrue(menu.findItem(R.id.increaseBrightness).isVisible());
    }
}
