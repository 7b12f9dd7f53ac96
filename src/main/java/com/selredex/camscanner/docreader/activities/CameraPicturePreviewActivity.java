package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

/**
 * The camera source of the text-to-PDF picture picker: takes a photo with the camera app, shows
 * it, and on "use" hands it back in {@link #picture}, which TextToPDFActivity adds when it resumes.
 */
public class CameraPicturePreviewActivity extends ActivityBase {

    private static final int TAKE_PICTURE = 1;

    /** The photo handed back to the text editor; it clears it once added. */
    public static Bitmap picture;

    private Bitmap taken;
    private ImageView previewImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_picture_preview);
        previewImage = findViewById(R.id.previewImage);
        findViewById(R.id.retakeButton).setOnClickListener(v -> takePicture());
        findViewById(R.id.useButton).setOnClickListener(v -> {
            // Use does nothing until a photo has been taken.
            if (taken != null) {
                picture = taken;
                finish();
            }
        });
        // Only on first creation. After recreation the pending camera result still arrives, so the
        // camera is not started twice.
        if (savedInstanceState == null) {
            takePicture();
        }
    }

    private void takePicture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE) {
            return;
        }
        // "data" holds the small bitmap a camera app returns when no output Uri is given.
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        // A cancelled retake keeps the photo already shown. Only when there is no photo at all
        // does the screen close.
        if (photo instanceof Bitmap) {
            taken = (Bitmap) photo;
            previewImage.setImageBitmap(taken);
        } else if (taken == null) {
            // Nothing taken: back to the editor.
            finish();
        }
    }
}
