package com.selredex.docscanner.camera.cropper;

import android.graphics.Bitmap;

/**
 * Receives the outcome of one CropImageView crop request.
 */
public interface CropListener {
    /** The cropped bitmap, or null when nothing could be cropped. */
    void onFinish(Bitmap bitmap);
}
