package com.selredex.docscanner.camera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * The live camera picture of the document and ID-card cameras. It builds on the main version's
 * preview (surface, flash, focus mode, colour effects) and owns the shared camera of CameraUtils:
 * opened in onStart, released in onStop.
 */
public class CameraPreview extends com.selredex.camscanner.docreader.camera.CameraPreview {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the shared camera, then registers for surface events and starts the preview on it.
     */
    public void onStart() {
        camera = CameraUtils.openCamera();
        addCallback();
        startPreview();
    }

    public void onStop() {
        // After this, CameraUtils.getCamera() gives null to every screen until the camera is
        // opened again.
        CameraUtils.releaseCamera();
        camera = null;
    }

    public void addCallback() {
        surfaceHolder.addCallback(this);
    }

    public void startPreview() {
        // Reopens after onStop, so the preview can restart without onStart.
        if (camera == null) {
            camera = CameraUtils.openCamera();
        }
        startCamera(surfaceHolder);
    }

    /** Flash mode by name: off, auto, on or torch (Camera.Parameters.FLASH_MODE_*). */
    public void switchFlashLight(String mode) {
        setFlashMode(mode);
    }

    /** Applies a colour effect; when notify is set, names it in a toast. */
    public void setColorEffect(String effect, boolean notify) {
        if (camera == null) {
            return;
        }
        // A device that rejects the effect throws from setParameters; the error is dropped and no
        // toast is shown.
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setColorEffect(effect);
            camera.setParameters(parameters);
            if (notify) {
                Toast.makeText(getContext(), effect, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    /** Focuses once on the current scene. */
    public void focus() {
        if (camera == null) {
            return;
        }
        try {
            // A null callback means the focus result is not reported.
            camera.autoFocus(null);
        } catch (Exception ignored) {
        }
    }
}
