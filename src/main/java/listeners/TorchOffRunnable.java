package listeners;

import android.hardware.Camera;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;

/**
 * Kind 0: turns the torch off and arms the flash for the coming picture.
 */
public final class TorchOffRunnable implements Runnable {
    public final BelleNorActivity activity;
    public final int kind;

    public TorchOffRunnable(BelleNorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 acts, and it sets the preview's flash mode to on. Any other kind leaves the
        // camera unchanged.
        if (kind == 0) {
            activity.binding.cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        }
    }
}
