/*
 * Drives IDScanActivity under Robolectric through its camera and crop screens, then checks what it
 * shows and what it saves. scanCard starts an ID card scan, builds CameraActivity from the intent
 * the scan sent, and shoots twice through shoot. Each shot feeds a JPEG frame to the shadow camera
 * and confirms the crop screen. The camera then returns result 17 with image type 2, which is
 * handed back to the scan, and the captured sides are compared with IDCardCamera's static front
 * and back bitmaps. saveAs picks an entry in the save dialog's spinner; the tests use entry 0 for
 * a PDF and entry 1 for a PNG.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.selredex.camscanner.docreader.R;
import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.ScanTestSupport;
import com.selredex.docscanner.camera.camera.CameraActivity;
import com.selredex.docscanner.camera.camera.CameraUtils;
import com.selredex.docscanner.camera.camera.IDCardCamera;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The ID scan of the other scanner version, started by its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IDScanActivityTest {

    @Before
    public void setUp() {
        ScanTestSupport.resetClickGuard();
        ScanTestSupport.downloads();
        // Granted up front, so the scan goes straight to the camera, which the tests expect as its
        // first started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the scan with its kind in SCAN_EXTRA, under the other scanner's theme.
     */
    private static IDScanActivity start(String scanId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDScanActivity.class)
                .putExtra(IDScanActivity.SCAN_EXTRA, scanId);
        return ScanTestSupport.start(intent, R.style.OtherScannerTheme);
    }

    /** One shot of the ID camera: the frame, the crop screen's Done, the result back. */
    private static void shoot(CameraActivity camera, int color) {
        // Advances the main looper two seconds so the camera's delayed setup runs before its
        // parameters are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Camera device = CameraUtils.getCamera();
        Camera.Parameters parameters = device.getParameters();
        // The preview is 480x300, and the frame fed below has the same size.
        parameters.setPreviewSize(480, 300);
        device.setParameters(parameters);
        camera.findViewById(R.id.iv_camera_take).performClick();
        ShadowCamera shadowCamera = Shadow.extract(device);
        // After the shutter tap, this delivers one solid-colour JPEG as the preview frame.
        shadowCamera.invokePreviewCallback(ScanTestSupport.jpeg(ScanTestSupport.page(480, 300, color)));
        ScanTestSupport.waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("from_id", false));
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.cropDoneBtn).performClick();
        // Returning the crop's result lets the camera store that side: the first call fills
        // frontBitmap, the second fills backBitmap.
        shadowOf(camera).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
    }

    /** Both sides through the ID camera, handed back to the ID scan. */
    private static IDScanActivity scanCard() {
        IDScanActivity activity = start(IDScanActivity.ID_CARD);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("take_type", 0));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        shoot(camera, Color.RED);
        assertNotNull(IDCardCamera.frontBitmap);
        shoot(camera, Color.BLUE);
        assertNotNull(IDCardCamera.backBitmap);
        assertEquals(17, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(2, IDCardCamera.getImageType(result));

        // The same result code and intent the camera set are passed back to the scan.
        shadowOf(activity).receiveResult(open, 17, result);
        return activity;
    }

    /**
     * Returns the bitmap inside an ImageView's drawable, so it can be compared by identity with
     * IDCardCamera's static bitmaps.
     */
    private static Bitmap shown(IDScanActivity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Opens Save as from the menu and selects a spinner entry. It waits for the selection to
     * settle, because Spinner applies it through the looper, and only then taps save.
     */
    private static void saveAs(IDScanActivity activity, int position) {
        shadowOf(activity).clickMenuItem(R.id.saveAs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        spinner.setSelection(position);
        ScanTestSupport.waitFor(() -> spinner.getSelectedItemPosition() == position);
        dialog.findViewById(R.id.saveBtn).performClick();
    }

    @Test
    public void takesFrontAndBackThroughTheIdCamera() {
        IDScanActivity activity = scanCard();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idCardView).getVisibility());
        // assertSame: the views must show the very bitmaps the camera stored, not copies.
        assertSame(IDCardCamera.frontBitmap, shown(activity, R.id.iv_front));
        assertSame(IDCardCamera.backBitmap, shown(activity, R.id.iv_back));

        // An ID photo opens the camera for one side (33).
        IDScanActivity photo = start(IDScanActivity.ID_PHOTO);
        assertEquals(33, shadowOf(photo).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cropsOneSideAgain() {
        IDScanActivity activity = scanCard();
        Bitmap before = shown(activity, R.id.iv_back);
        // Tapping a side reopens the crop screen for that side with request code 222.
        activity.findViewById(R.id.iv_back).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(222, crop.requestCode);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.cropRotateBtn).performClick();
        cropper.findViewById(R.id.cropDoneBtn).performClick();
        // The result is delivered as RESULT_OK with no data intent.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Bitmap after = shown(activity, R.id.iv_back);
        assertNotSame(before, after);
        // Turned a quarter: the sides swap.
        assertEquals(before.getWidth(), after.getHeight());
        // Only the shown bitmap is replaced; the static backBitmap stays the original.
        assertSame(before, IDCardCamera.backBitmap);
    }

    @Test
    public void savesTheCardAsOnePdfPage() throws Exception {
        IDScanActivity activity = scanCard();
        // Runs a second of queued main-thread work before the menu is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        saveAs(activity, 0);
        // Saved PDFs go into a folder under Downloads, and exactly one must be there.
        File[] pdfs = new File(ScanTestSupport.downloads(), "BelleNor DocReader").listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        // PDFBox on Android needs its resources loaded before any document is opened.
        PDFBoxResourceLoader.init(activity.getApplicationContext());
        try (PDDocument pdf = PDDocument.load(pdfs[0])) {
            assertEquals(1, pdf.getNumberOfPages());
            // 595 points is the width of an A4 page; a tolerance of one point is allowed.
            assertEquals(595f, pdf.getPage(0).getMediaBox().getWidth(), 1f);
        }
        // The dialog shown after saving offers to open the file; OK must start PdfViewerActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertEquals(PdfViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesTheCardAsPng() {
        IDScanActivity activity = scanCard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        saveAs(activity, 1);
        // PNGs go one folder deeper, and the result dialog must still be showing after the save.
        File[] pngs = new File(ScanTestSupport.downloads(), "BelleNor DocReader/BelleNor").listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, pngs.length);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
