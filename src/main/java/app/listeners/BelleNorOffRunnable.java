package app.listeners;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.selredex.camscanner.docreader.activities.PictureTakenCallback;

import serialization.CameraHolder;

/**
 * Takes the picture once the torch has lit the scene and the flash is armed.
 */
public final class BelleNorOffRunnable implements Runnable {
    public final BelleNorActivity activity;

    public BelleNorOffRunnable(BelleNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CameraHolder.camera.takePicture(null, null, new PictureTakenCallback(activity));
        } catch (Exception ignored) {
        }
    }
}
