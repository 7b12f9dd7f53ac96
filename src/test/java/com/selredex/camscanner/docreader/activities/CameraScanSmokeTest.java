/*
 * Robolectric smoke tests drive the scanner activity through its capture modes, mostly by feeding
 * a synthetic JPEG straight into PictureTakenCallback. Each test then follows the activities the
 * scanner starts (document crop, uCrop, ID preview, OCR, saved-document editor) by building them
 * from the captured intents. State passes between steps through statics: AppSettings,
 * BelleNorActivity flags and captures, and PageNumberAdapter.selectedIndex, which startScanner
 * sets before launch to choose the mode. reset clears the scan flags and FileProvider's path cache
 * before each test and makes sure the premium helper is initialised. waitFor pumps the main looper
 * so asynchronous results can arrive.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selredex.camscanner.docreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import app.docs.DocsDatabaseHelper;
import app.docs.ui.PageNumberAdapter;
import app.norralix.AppSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
/**
 * The scanner's modes on a made-up shot (a white card on a dark background): document batch mode
 * saves two pages, book mode splits a shot, ID mode filters and saves the card page, photo mode
 * crops through uCrop, image-to-text opens the OCR screen; the shadow camera opens and takes a
 * picture. Screenshots go to tmp/camera-shots.
 */
public class CameraScanSmokeTest {

    /**
     * Draws the test shot: a dark background with a white rectangle over the middle half of the
     * width and the middle three fifths of the height, plus a small red block near its top-left.
     * For 400x300 the white card spans x 100..300 and y 60..240, so it is 200 wide and 180 tall,
     * the sizes the crop tests expect back.
     */
    static Bitmap card(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(30, 30, 40));
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        c.drawRect(w / 4f, h / 5f, w * 3 / 4f, h * 4 / 5f, p);
        p.setColor(Color.rgb(200, 40, 40));
        c.drawRect(w / 4f + 10, h / 5f + 10, w / 4f + 60, h / 5f + 40, p);
        return b;
    }

    /**
     * Quality 95 keeps the bytes close to a camera JPEG for onPictureTaken; JPEG is lossy, so
     * later pixel checks use ranges instead of exact colours.
     */
    static byte[] jpeg(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /**
     * Polls up to 200 times, sleeping 20 ms and draining the main looper each round, so a
     * condition gets about 4 seconds before the final assertion fails with "timed out". Idling the
     * looper is what lets work posted from other threads reach the UI.
     */
    static void waitFor(java.util.function.BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /**
     * Forces a 480x800 measure and layout of the decor view before drawing, since the test window
     * has no real size; this layout also sets the image matrices that drag relies on. The PNG goes
     * under the JVM temp directory and nothing reads it back.
     */
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        java.io.File dir = new java.io.File(System.getProperty("java.io.tmpdir"), "camera-shots");
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A finger drags from one image point to another over an image view (laid out by shot). */
    static void drag(ImageView v, float fromX, float fromY, float toX, float toY) {
        float[] p = {fromX, fromY, toX, toY};
        // Maps the two bitmap points through the view's current image matrix, so the drag hits
        // bitmap positions however the view scaled the image; the three events carry event times
        // 0, 10 and 20 ms.
        v.getImageMatrix().mapPoints(p);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /**
     * The mode must be in the static selectedIndex before the activity is built (the multi-page
     * test checks it came through as requestMode). The camera permission is granted first so the
     * scanner can open the camera during setup.
     */
    BelleNorActivity startScanner(int mode) {
        PageNumberAdapter.selectedIndex = mode;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<BelleNorActivity> c = Robolectric.buildActivity(BelleNorActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    @Before
    public void reset() {
        AppSettings.scanSource = "Group";
        BelleNorActivity.showScanGuide = false;
        BelleNorActivity.showIdGuide = false;
        // FileProvider keeps a static cache of path strategies keyed by authority; clearing it
        // stops a strategy built against one test's application and directories from being reused
        // in the next test.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // If this call throws IllegalStateException, the premium helper is initialised with a
        // configuration naming BelleNorActivity for both activity arguments; otherwise the
        // existing setup is kept.
        try {
            com.zipoapps.premiumhelper.e_2.a_2.a();
        } catch (IllegalStateException e) {
            com.zipoapps.premiumhelper.e_2.a_2.b(org.robolectric.RuntimeEnvironment.getApplication(),
                    new com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration(BelleNorActivity.class, BelleNorActivity.class));
        }
    }

    @Test
    public void documentMultiModeSavesTwoPages() throws Exception {
        AppSettings.useMultiImage = true;
        BelleNorActivity a = startScanner(1);
        assertEquals(1, a.requestMode);
        shot(a, "scanner");
        // Each round feeds a shot, builds the started CropDocsActivity from its intent, confirms
        // it, and hands RESULT_OK back to the scanner by hand, since separately built activities
        // do not exchange results on their own.
        for (int i = 0; i < 2; i++) {
            new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 300)), null);
            waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(CropDocsActivity.class.getName(), crop.getComponent().getClassName());
            CropDocsActivity cd = Robolectric.buildActivity(CropDocsActivity.class, crop).setup().get();
            cd.findViewById(2131362543).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(cd).getResultCode());
            // The crop leaves its page in the static AppSettings.capturedBitmap; 200 equals the
            // white card's width in a 400x300 shot (x 100..300), so the crop landed on the card
            // edges.
            assertEquals(200, AppSettings.capturedBitmap.getWidth());
            shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        }
        assertEquals(2, a.capturedBitmaps.size());
        assertEquals("2", a.binding.textViewTen.getText().toString());
        a.findViewById(2131363081).performClick();
        waitFor(() -> a.isFinishing());
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(SavedEditDocumentActivity.class.getName(), edit.getComponent().getClassName());
        String group = edit.getStringExtra("edit_doc_group_name");
        // The group name from the intent, with spaces removed, is used as the table name for that
        // document's pages; two rows means both captures were stored.
        Cursor cur = new DocsDatabaseHelper(a).getReadableDatabase().rawQuery("SELECT * FROM " + group.replace(" ", ""), null);
        assertEquals(2, cur.getCount());
        // visible() attaches the window so the pager lays out its pages; the page image loads
        // asynchronously, hence waiting until a BitmapDrawable appears.
        SavedEditDocumentActivity se = Robolectric.buildActivity(SavedEditDocumentActivity.class, edit).setup().visible().get();
        assertEquals("1 / 2", se.binding.pageIndicator.getText().toString());
        ImageView page = se.binding.pager.findViewById(R.id.photoViewImage);
        waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void bookModeSplitsOneShot() throws Exception {
        BelleNorActivity a = startScanner(2);
        // A 400x600 shot in book mode becomes two bitmaps, and the first one is 300 tall, half of
        // 600, so the split runs across the height.
        new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 600)), null);
        waitFor(() -> a.capturedBitmaps.size() == 2);
        assertEquals(300, a.capturedBitmaps.get(0).getHeight());
    }

    @Test
    public void idModeFilters() throws Exception {
        BelleNorActivity a = startScanner(3);
        a.findViewById(2131362414).performClick(); // passport (no sides yet: no dialog)
        assertEquals("Passport", AppSettings.documentType);
        new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 300)), null);
        // The crop panel turning visible shows the shot was taken into the scanner's own crop
        // step, with no new activity started.
        waitFor(() -> a.binding.linearLayoutTwo.getVisibility() == View.VISIBLE);
        assertTrue(a.findViewById(2131362771).isShown());
        a.findViewById(2131362771).performClick(); // rotate the shot on the crop step (full crop)
        a.findViewById(2131362730).performClick(); // crop -> filters
        // The rotate before cropping turns the 400x300 shot on its side, so the fully cropped
        // original is 300 wide.
        assertEquals(300, a.originalBitmap.getWidth());
        waitFor(() -> !a.progressDialog.isShowing());
        assertNotSame(a.originalBitmap, a.magicBitmap);
        a.findViewById(2131362588).performClick(); // b&w
        waitFor(() -> !a.progressDialog.isShowing());
        // Black and white must produce an extreme red channel; the check accepts either 0 or 255
        // at (100,60) instead of fixing which one.
        int bw = a.magicBitmap.getPixel(100, 60);
        assertTrue(Color.red(bw) == 255 || Color.red(bw) == 0);
        a.findViewById(2131362622).performClick(); // grey
        waitFor(() -> !a.progressDialog.isShowing());
        // Grey output has equal red and green in every pixel; (15,15) lies in the dark border.
        int px = a.magicBitmap.getPixel(15, 15);
        assertEquals(Color.red(px), Color.green(px));
        shot(a, "filter_screen");
        a.findViewById(2131362544).performClick(); // confirm filter
        a.findViewById(2131362533).performClick(); // crop done -> preview
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(IDCardPreviewActivity.class.getName(), preview.getComponent().getClassName());
        IDCardPreviewActivity p = Robolectric.buildActivity(IDCardPreviewActivity.class, preview).setup().get();
        // The card is 200x180 in the 400x300 shot (x 100..300, y 60..240), so after the quarter
        // turn it measures 180 wide by 200 tall.
        assertEquals(180, BelleNorActivity.captures.get(0).getWidth()); // the card found again, turned
        assertEquals(200, BelleNorActivity.captures.get(0).getHeight());
        shot(p, "id_card_preview");

        p.findViewById(2131362543).performClick();
        waitFor(() -> p.isFinishing());
    }

    @Test
    public void photoModeCropsWithUCrop() throws Exception {
        BelleNorActivity a = startScanner(4);
        new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 300)), null);
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        ActivityController<com.yalantis.ucrop.UCropActivity> u = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup();
        shot(u.get(), "ucrop");
        // The uCrop image view is reached by position: the first child of the content root's first
        // child.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) u.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Dragging image corner (0,0) to (100,60) and (400,300) to (300,240) pulls the crop onto
        // the card, giving 300 - 100 = 200 wide and 240 - 60 = 180 tall.
        drag(image, 0, 0, 100, 60);
        drag(image, 400, 300, 300, 240);
        u.get().findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(u.get()).getResultCode());
        // uCrop's result intent, which carries the output, is delivered to the scanner by hand.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(u.get()).getResultIntent());
        waitFor(() -> a.isFinishing());
        assertEquals(200, AppSettings.capturedBitmap.getWidth());
        assertEquals(180, AppSettings.capturedBitmap.getHeight());
        // The crop output file named by cropUri must be gone from the cache directory once its
        // result has been used.
        assertFalse(new java.io.File(a.getCacheDir(), a.cropUri.getLastPathSegment()).exists());
    }

    @Test
    public void documentCornerDragChangesCrop() throws Exception {
        AppSettings.useMultiImage = false;
        BelleNorActivity a = startScanner(1);
        new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 300)), null);
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        CropDocsActivity cd = Robolectric.buildActivity(CropDocsActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        shot(cd, "crop_docs");
        drag(cd.binding.cropView, 300, 240, 400, 300); // the page's right-bottom corner to the shot's
        cd.findViewById(2131362543).performClick();
        waitFor(() -> cd.isFinishing());
        Bitmap saved = AppSettings.capturedBitmap;
        // Moving the page's bottom-right corner out to the shot's corner makes the saved page
        // larger than the 200x180 card on both axes.
        assertEquals(305, saved.getWidth());
        assertEquals(260, saved.getHeight());
        // Near its top-left the page is still the white card, while near the bottom-right it now
        // shows the dark background.
        assertTrue(Color.red(saved.getPixel(3, 3)) > 200);
        assertTrue(Color.red(saved.getPixel(300, 255)) < 60);
    }

    @Test
    public void textModeOpensOcr() throws Exception {
        BelleNorActivity a = startScanner(5);
        new PictureTakenCallback(a).onPictureTaken(jpeg(card(400, 300)), null);
        waitFor(() -> a.binding.linearLayoutTwo.getVisibility() == View.VISIBLE);
        shot(a, "text_crop");
        drag(a.binding.cropImageView, 100, 60, 350, 60); // left-top across right-top: crossed
        // With the left-top handle dragged past the right-top one the outline is crossed, so
        // canRightCrop reports false and the done click starts nothing.
        assertFalse(a.binding.cropImageView.canRightCrop());
        a.findViewById(2131362533).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        drag(a.binding.cropImageView, 350, 60, 100, 60);
        a.findViewById(2131362771).performClick(); // rotate turns this shot, with a full crop
        a.findViewById(2131362533).performClick();
        Intent ocr = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageToTextActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals("Extracted Text", ocr.getStringExtra("group_name"));
        // The quarter turn with a full crop makes the 400x300 shot 300x400, and that bitmap is
        // what the OCR screen receives in AppSettings.currentBitmap.
        assertEquals(300, AppSettings.currentBitmap.getWidth());
        assertEquals(400, AppSettings.currentBitmap.getHeight());
    }

    @Test
    public void galleryButtonShowsItsHintInThePicker() throws Exception {
        BelleNorActivity a = startScanner(5);
        // The gallery button starts the image picker for a result; building the picker from that
        // intent must show a toast matching the scanner's string resource.
        a.findViewById(2131362559).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity.class, picker).setup();
        assertEquals(a.getString(2131887260), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraOpensAndControlsWork() throws Exception {
        AppSettings.useMultiImage = true;
        BelleNorActivity a = startScanner(1);
        // A second of looper time lets the camera open; the preview must then hold the same camera
        // instance as the static CameraHolder.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.binding.relativeLayoutOne.getVisibility());
        assertNotNull(serialization.CameraHolder.camera);
        assertSame(serialization.CameraHolder.camera, a.binding.cameraPreview.camera);
        int before = a.languagePrefs.prefs.getInt("flash_mode", 0);
        a.findViewById(2131362628).performClick();
        // The flash button cycles the stored flash_mode through three values, so from 2 it wraps
        // to (2 + 1) % 3 = 0.
        assertEquals((before + 1) % 3, a.languagePrefs.prefs.getInt("flash_mode", 0));
        a.findViewById(2131362627).performClick();
        assertTrue(a.useFrontCamera);
        a.findViewById(2131362629).performClick();
        // The capture finishes asynchronously, so three seconds of looper time plus a real sleep
        // pass before CropDocsActivity must have been started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(CropDocsActivity.class.getName(), shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
