package com.selredex.docscanner.camera.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The ID-card crop view: the bitmap it is given is shown with the card found in it selected (the
 * whole bitmap when none stands out), and crop hands the selection on. Built on the page crop view.
 */
public class CropImageView extends me.pqpo.smartcropperlib.view.CropImageView {
    private boolean settingImage;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // While setImageToCrop runs, a nested setImageBitmap goes straight to the base view
        // instead of starting detection again; null is shown as is.
        if (settingImage || bm == null) {
            super.setImageBitmap(bm);
            return;
        }
        settingImage = true;
        try {
            setImageToCrop(bm);
        } finally {
            settingImage = false;
        }
    }

    /** Crops the selection, straightened to a rectangle (as needStretch asks; a rectangle stays as it is). */
    public void crop(CropListener listener, boolean needStretch) {
        // When the selection cannot be cropped, the listener gets null.
        Bitmap bitmap = canRightCrop() ? crop() : null;
        listener.onFinish(bitmap);
    }
}
