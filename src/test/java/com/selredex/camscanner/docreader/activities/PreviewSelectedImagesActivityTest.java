/*
 * Drives the page preview screen over two solid-colour pages placed in the shared Utils bitmap
 * list. It crops page one on the crop screen, retakes page one with the camera screen, and then
 * confirms with Next. Each child screen's result is fed back by hand through Robolectric's shadow,
 * and the crop screen is built from the very intent the preview started. The pages handed back are
 * checked in the static ScannerConstants list, by identity.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.ScanTestSupport;
import com.selredex.docscanner.camera.camera.DocCameraActivity;
import com.selredex.docscanner.helpers.ScannerConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** The pages preview: crop a page again and take a page again, then hand the pages back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewSelectedImagesActivityTest {

    @Test
    public void cropsAndRetakesAPage() {
        Bitmap first = ScanTestSupport.page(300, 400, Color.RED);
        Bitmap second = ScanTestSupport.page(300, 400, Color.GREEN);
        // The pages reach the preview through the shared singleton, not through the intent, and
        // are set before the activity is built.
        Utils.getINSTANCE().bitmaps = new ArrayList<>(Arrays.asList(first, second));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewSelectedImagesActivity.class)
                .putExtra("return_flag", true).putExtra("start_index", 0);
        PreviewSelectedImagesActivity preview = Robolectric.buildActivity(PreviewSelectedImagesActivity.class, intent).setup().get();
        // The picker lays out its rows asynchronously, so the holder at position 0 must exist
        // before its buttons can be clicked.
        ScanTestSupport.waitFor(() -> preview.binding.picker.findViewHolderForAdapterPosition(0) != null);

        // Crop the first page: the sheet is cut out of its background.
        preview.binding.picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.cropDoneBtn).performClick();
        // The crop screen's own result code is passed back with null data, so the cropped page
        // reaches the preview through shared state and not through the intent.
        shadowOf(preview).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        // A page 300 pixels wide that now measures about 225 pixels (with a tolerance of 2) shows
        // that the crop replaced page one.
        assertEquals(225, preview.bitmaps.get(0).getWidth(), 2);

        // Take the first page again with the camera in single mode.
        preview.binding.picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnReTake).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(DocCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("single", camera.intent.getStringExtra(DocCameraActivity.TYPE));
        Bitmap retaken = ScanTestSupport.page(200, 200, Color.BLUE);
        // The camera hands captures back through its static list, so the retaken page is queued
        // there before the result is delivered.
        DocCameraActivity.mCapturedBitMapList.add(retaken);
        shadowOf(preview).receiveResult(camera.intent, DocCameraActivity.RESULT_CODE, new Intent());
        // assertSame checks that page one is now the very bitmap from the camera list.
        assertSame(retaken, preview.bitmaps.get(0));

        // Next publishes the edited pages to ScannerConstants.selectedImageBitmap and sets
        // RESULT_OK: the retake sits at index 0 and the green page is untouched at index 1.
        preview.binding.btnNext.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(2, ScannerConstants.selectedImageBitmap.size());
        assertSame(retaken, ScannerConstants.selectedImageBitmap.get(0));
        assertNotSame(first, ScannerConstants.selectedImageBitmap.get(0));
        assertSame(second, ScannerConstants.selectedImageBitmap.get(1));
    }
}
