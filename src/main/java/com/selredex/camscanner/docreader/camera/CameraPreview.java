/*
 * A SurfaceView that shows the preview of the android.hardware.Camera assigned to its public
 * camera field and adjusts that camera's parameters. The surface callbacks start, restart and stop
 * the preview, and each does nothing while camera is null. startCamera also reapplies the focus
 * mode kept in autoFocus. Flash and focus changes are written only when the camera lists the
 * requested mode, and the preview, flash and focus calls catch their failures and log them instead
 * of throwing.
 */
package com.selredex.camscanner.docreader.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Shows the live picture of the open camera and sets its flash, focus and colour-effect
 * parameters.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder surfaceHolder;
    /**
     * Never opened or released in this class; until it is set, startCamera, setFlashMode and
     * applyFocusMode do nothing and getFilters returns null.
     */
    public Camera camera;
    /**
     * Read by applyFocusMode: true asks for continuous-picture focus and false for fixed focus.
     */
    public boolean autoFocus = true;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    /** Shows the camera's picture on the holder's surface and starts the preview. */
    public void startCamera(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // A 90-degree turn shows the sensor's landscape picture upright on a portrait display.
            camera.setDisplayOrientation(90);
            // The focus mode is set before startPreview, so the preview starts with it.
            applyFocusMode();
            camera.startPreview();
        } catch (Exception e) {
            Log.e("CameraPreview", "startCamera: " + e.getMessage());
        }
    }

    /**
     * Takes a Camera.Parameters flash constant; a mode the camera does not list, or a camera
     * without flash (null list), leaves the parameters unchanged.
     */
    public void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e("CameraPreview", "setFlashMode: " + e.getMessage());
        }
    }

    /**
     * The flag is stored even when no camera is open, so the next startCamera applies it.
     */
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyFocusMode();
    }

    /** The colour effects the camera supports, or null when no camera is open. */
    public List<String> getFilters() {
        if (camera == null) {
            return null;
        }
        // The list may be null when the camera reports no colour effects.
        return camera.getParameters().getSupportedColorEffects();
    }

    private void applyFocusMode() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            // If the chosen mode is not supported, for example fixed focus on a camera that lists
            // only auto modes, the current focus mode stays in place.
            String mode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            if (modes != null && modes.contains(mode)) {
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e("CameraPreview", "setAutoFocus: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Skips size changes that arrive before there is a camera or a surface.
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // stopPreview can throw when no preview is running; that failure is ignored because
            // the preview is restarted on the new surface right after.
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        startCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                // Only the preview stops; the camera is not released here.
                camera.stopPreview();
            } catch (Exception ignored) {
            }
        }
    }
}
