// Stand-in for the code-scanner library's CodeScanner (yuriy-budiyev code-scanner, not served), under the renamed name the app uses:
// opens the device camera (Robolectric's shadow camera in tests), hands preview frames to CodeDecoder, flash ("toggled") and zoom.
package com.bellenor.qrscanner.barcodescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import java.util.List;

import app.barcode.listener.ScanHost;
import decoding.DecodeTask;
import decoding.ScanMode;

/**
 * Opens the default camera in startPreview and hands each preview frame, under the decoder's lock,
 * to a CodeDecoder that is built lazily with its thread started; flash and zoom are written into
 * the camera parameters when they are set and again when the preview starts.
 */
public class ScanController {

    /** The decoder's link back to its controller. */
    public static final class ResultListener implements CodeDecoder.ResultCallback {
        public final ScanController scanController;

        public ResultListener(ScanController scanController) {
            this.scanController = scanController;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Posted after a code is decoded in SINGLE mode: the preview stops. */
    public final Runnable resultRunnable = new Runnable() {
        @Override
        public void run() {
            stopPreview();
        }
    };
    public volatile ScanMode scanMode = ScanMode.SINGLE;
    public volatile boolean scanned;

    private final Context context;
    private final CodeScannerView scannerView;
    private CodeDecoder decoder;
    private List<BarcodeFormat> formats;
    private ScanHost host;
    private Camera camera;
    private boolean previewActive;
    private boolean toggled;
    private boolean autoFocusEnabled = true;
    private int zoom;

    public ScanController(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public Context getContext() {
        return context;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        this.decoder = null;
    }

    /** Where decoded codes go (the scanner screen). */
    public void setDecodeCallback(ScanHost host) {
        this.host = host;
        if (decoder != null) {
            decoder.setCallback(host);
        }
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        // This flag is only stored and never reaches the camera, unlike the library, which sets
        // the camera's focus mode from it.
        this.autoFocusEnabled = enabled;
    }

    private CodeDecoder decoder() {
        if (decoder == null) {
            decoder = new CodeDecoder(new ResultListener(this), formats == null ? java.util.Collections.singletonList(BarcodeFormat.QR_CODE) : formats, host);
            decoder.getDecoderThread().setDaemon(true);
            decoder.getDecoderThread().start();
        }
        return decoder;
    }

    public void startPreview() {
        scanned = false;
        decoder();
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera != null) {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    try {
                        Camera.Size size = cam.getParameters().getPreviewSize();
                        onFrame(data, size.width, size.height);
                    } catch (RuntimeException ignored) {
                    }
                }
            });
            applyFlash();
            applyZoom();
            // Unlike the library, no preview display or texture from scannerView is attached
            // before starting, so nothing is shown on the view.
            camera.startPreview();
        }
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void releaseResources() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (decoder != null) {
            decoder.getDecoderThread().interrupt();
            decoder = null;
        }
    }

    /** One preview frame (NV21, or just its luminance plane) for the decoder; dropped when the preview is not running. */
    public void onFrame(byte[] data, int width, int height) {
        if (!previewActive || scanned) {
            return;
        }
        CodeDecoder d = decoder();
        synchronized (d.getLock()) {
            d.setPendingTask(new DecodeTask(data, width, height));
            d.getLock().notifyAll();
        }
    }

    /** Flash on or off. */
    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        applyFlash();
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        if (zoom < 0) {
            throw new IllegalArgumentException("Zoom value must be greater than or equal to zero");
        }
        this.zoom = zoom;
        applyZoom();
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(toggled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
    }

    private void applyZoom() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
        }
    }
}
