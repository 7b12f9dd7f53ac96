package com.selredex.docscanner.camera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Opens the ID-card camera (CameraActivity) for a capture type, which is also the request code:
 * 11 front then back, 22 back, 33 one side, 44 one side without the toggle. The captures come back
 * in the static bitmaps; the result's "image_type" says 2 (front and back) or 1 (single).
 */
public class IDCardCamera {
    /**
     * Static: the bitmaps stay set across screens until overwritten.
     */
    public static Bitmap frontBitmap;
    public static Bitmap backBitmap;
    public static Bitmap singleBitmap;

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("take_type", type);
        // The type doubles as the request code, so onActivityResult can tell which capture
        // returned.
        activity.startActivityForResult(intent, type);
    }

    public static int getImageType(Intent data) {
        // 0 when the result has no data or no "image_type".
        return data == null ? 0 : data.getIntExtra("image_type", 0);
    }
}
