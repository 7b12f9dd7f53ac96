/*
 * Drives DocCameraActivity under Robolectric through three paths: a shutter tap with a fed preview
 * frame, the flash and colour-effect buttons with the settings popup, and the gallery button. The
 * activity keeps captures in the static DocCameraActivity.mCapturedBitMapList and reads its flash
 * index and toggles from the "FlashMode" preferences. Because that state outlives a single test,
 * setUp resets both, along with the shutter click guard, before every test. Frames reach the
 * activity as JPEG bytes given to the ShadowCamera, after the camera's preview size is set to
 * match the drawn page. The capture and gallery tests end on result code 17 with the screen
 * finishing, while the auto-confirm capture ends with the screen still open.
 */
package com.selredex.docscanner.camera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.R;
import com.selredex.docscanner.ScanTestSupport;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;
import com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import picker.ImagePicker;

/** The document camera of the other scanner version, started by its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocCameraActivityTest {

    @Before
    public void setUp() {
        // The list is static, so without a fresh one, pictures from an earlier test would still be
        // counted here.
        DocCameraActivity.mCapturedBitMapList = new ArrayList<>();
        // Clears the static last-tap time, so the first shutter tap of this test is not compared
        // with a time left from an earlier test.
        ScanTestSupport.resetClickGuard();
        // Drops the flash index and popup toggles saved by earlier tests, so each test starts from
        // the preference defaults.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlashMode", 0).edit().clear().commit();
    }

    private static DocCameraActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocCameraActivity.class);
        // With a null type the extra is left out entirely; the second and third tests start this
        // way.
        if (type != null) {
            intent.putExtra(DocCameraActivity.TYPE, type);
        }
        DocCameraActivity activity = Robolectric.buildActivity(DocCameraActivity.class, intent).setup().get();
        // Advances the main looper by two seconds, so delayed work queued during setup has run
        // before the test taps anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Camera "frames" of this size arrive as JPEG, the test's stand-in for the preview data. */
    static Camera cameraWithPreviewSize(int width, int height) {
        // This is the camera object whose preview callback the tests later invoke through
        // ShadowCamera.
        Camera camera = CameraUtils.getCamera();
        assertNotNull(camera);
        Camera.Parameters parameters = camera.getParameters();
        // Set to the same size as the page drawn for the frame, 320 x 240 in both callers.
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        return camera;
    }

    @Test
    public void capturesCropsAndReturnsTheCapturedList() {
        // Started in "single" mode: the capture goes to the crop screen, and this screen finishes
        // once the crop result comes back.
        DocCameraActivity activity = start("single");
        Camera camera = cameraWithPreviewSize(320, 240);

        activity.findViewById(R.id.iv_camera_take).performClick();
        ShadowCamera shadowCamera = Shadow.extract(camera);
        // The JPEG bytes of a 320 x 240 page with a red mark are handed to the preview callback as
        // the captured frame.
        shadowCamera.invokePreviewCallback(ScanTestSupport.jpeg(ScanTestSupport.page(320, 240, Color.RED)));
        // The crop screen is not started on the same call as the frame, so the test polls until a
        // started activity appears.
        ScanTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // The frame was turned upright: 240 x 320.
        assertEquals(240, ScannerConstants.selectedImageBitmap.get(0).getWidth());
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.cropDoneBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap cropped = ScannerConstants.selectedImageBitmap.get(0);
        // The page's light sheet spans 1/8 to 7/8 of each side, so on the upright 240 x 320 frame
        // it measures 240 x 3/4 = 180 by 320 x 3/4 = 240. The delta of 2 allows for rounding at
        // the edges.
        assertEquals(180, cropped.getWidth(), 2);
        assertEquals(240, cropped.getHeight(), 2);

        // Hands back the crop result as the system would; this makes the camera screen set its own
        // result and finish.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(DocCameraActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        // The result code is checked both by its constant and by its value, 17.
        assertEquals(17, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The captured list then equals a list holding only the cropped bitmap.
        assertEquals(Arrays.asList(cropped), DocCameraActivity.mCapturedBitMapList);
    }

    @Test
    public void switchesFlashAndColourEffectsAndKeepsTheSettings() {
        // The flash feature is reported before the activity starts, because the activity reads the
        // device's features while it is being created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        DocCameraActivity activity = start(null);
        Camera camera = CameraUtils.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        ShadowCamera.ShadowParameters shadowParameters = Shadow.extract(parameters);
        // The shadow parameters list the flash modes and, through the raw "effect-values" key, the
        // colour effects that the buttons step through.
        shadowParameters.setSupportedFlashModes("off", "auto", "on", "torch");
        parameters.set("effect-values", "none,mono,sepia");
        camera.setParameters(parameters);
        SharedPreferences prefs = activity.getSharedPreferences("FlashMode", 0);

        activity.findViewById(R.id.iv_camera_flash).performClick();
        // Each flash tap advances the saved index and sets the matching mode: 1 gives auto and 2
        // gives on.
        assertEquals(1, prefs.getInt("flash", 0));
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, camera.getParameters().getFlashMode());
        activity.findViewById(R.id.iv_camera_flash).performClick();
        assertEquals(2, prefs.getInt("flash", 0));
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());

        activity.findViewById(R.id.filterBtn).performClick();
        // Each filter tap moves to the next listed effect after "none": first mono, then sepia.
        assertEquals("mono", camera.getParameters().getColorEffect());
        activity.findViewById(R.id.filterBtn).performClick();
        assertEquals("sepia", camera.getParameters().getColorEffect());

        // The settings popup: auto confirm on, shutter sound off.
        activity.findViewById(R.id.dotMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The items are passed straight to onMenuItemClick instead of being tapped in the shown
        // popup.
        activity.onMenuItemClick(popup.getMenu().findItem(R.id.auto_confirm));
        activity.onMenuItemClick(popup.getMenu().findItem(R.id.camera_sound));
        assertTrue(prefs.getBoolean("auto_confirm", false));
        // shoot_sound is read with a default of true, so false here proves the value was written.
        assertFalse(prefs.getBoolean("shoot_sound", true));
        assertTrue(popup.getMenu().findItem(R.id.auto_confirm).isChecked());

        // With auto confirm a capture goes straight into the list (multi mode stays open).
        cameraWithPreviewSize(320, 240);
        // Advances the looper two seconds after the size change, as start() does after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Puts the saved flash index back to 0, the value the preferences start at, before
        // capturing.
        prefs.edit().putInt("flash", 0).commit();
        activity.findViewById(R.id.iv_camera_take).performClick();
        ShadowCamera shadowCamera = Shadow.extract(camera);
        shadowCamera.invokePreviewCallback(ScanTestSupport.jpeg(ScanTestSupport.page(320, 240, Color.BLUE)));
        // With auto confirm no crop screen is started, so the test waits for the list itself to
        // hold one picture.
        ScanTestSupport.waitFor(() -> DocCameraActivity.mCapturedBitMapList.size() == 1);
        // A screen started without a type stays open after a capture.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addsPicturesFromTheGallery() throws Exception {
        DocCameraActivity activity = start(null);
        activity.findViewById(R.id.galleryBtn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        Config config = (Config) picker.getSerializableExtra(ImagePicker.EXTRA_CONFIG);
        // The picker's Config carries request code 2211 and the album name "Captured Images".
        assertEquals(2211, config.requestCode);
        assertEquals("Captured Images", config.directoryName);

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = ScanTestSupport.pngFile(dir, "p" + i + ".png", ScanTestSupport.page(100, 140, Color.GREEN));
            // Each Image points at a real PNG file in the cache, so the activity has a picture to
            // read for each of the two picks.
            images.add(new Image(i, file.getName(), Uri.fromFile(file), file.getPath(), 1, "Captured Images"));
        }
        // The picked images come back as an ArrayList extra under ImagePicker.EXTRA_IMAGES.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        assertEquals(2, DocCameraActivity.mCapturedBitMapList.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewLayout).getVisibility());
        // The preview strip becomes visible and shows the number of pictures held, here the two
        // from the gallery.
        assertEquals("2", ((TextView) activity.findViewById(R.id.seletedImgNum)).getText().toString());

        // Tapping the preview returns the list with the same code, 17, as a single-mode capture
        // does.
        activity.findViewById(R.id.previewLayout).performClick();
        assertEquals(17, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
