package app.listeners;

import android.hardware.Camera;
import android.util.Log;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.selredex.camscanner.docreader.camera.CameraPreview;

import serialization.CameraHolder;

/**
 * Kind 0: opens the back camera once the scanner's layout has settled, gives it to the preview
 * and applies the stored flash, shutter-sound and focus settings.
 */
public final class DeferredActionRunnable implements Runnable {
    public final BelleNorActivity activity;
    public final int kind;

    public DeferredActionRunnable(BelleNorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0 || activity.isFinishing()) {
            return;
        }
        try {
            if (CameraHolder.camera != null) {
                // A camera left open by an earlier scanner screen is given back first.
                CameraHolder.camera.release();
                CameraHolder.camera = null;
            }
            CameraHolder.camera = Camera.open(activity.useFrontCamera
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            CameraPreview preview = activity.binding.cameraPreview;
            preview.camera = CameraHolder.camera;
            preview.setAutoFocus(activity.languagePrefs.prefs.getBoolean("auto_focus", true));
            preview.startCamera(preview.surfaceHolder);
            activity.toggleFlashMode(false);
        } catch (Exception e) {
            Log.e("BelleNorActivity", "open camera: " + e.getMessage());
        }
    }
}
