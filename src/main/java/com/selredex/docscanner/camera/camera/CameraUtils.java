package com.selredex.docscanner.camera.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Holds the one open device camera that the scanner screens share: the preview opens and releases
 * it, and the screens take their frames from it.
 */
public class CameraUtils {
    private static Camera camera;

    /** Opens the back camera, or gives the one already open; null when it cannot be opened. */
    public static Camera openCamera() {
        // Only one Camera.open per release: later calls give the same instance.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                // Camera.open throws when the camera is busy or unavailable.
                camera = null;
            }
        }
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            try {
                // Frames stop being delivered before the camera is stopped and released.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (Exception ignored) {
            }
            // Cleared even when release failed, so the next openCamera tries afresh.
            camera = null;
        }
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
