package serialization;

import android.hardware.Camera;

/**
 * Holds the one open camera device, shared by the scanner screen and its preview.
 */
public final class CameraHolder {
    /**
     * Null until assigned. Because it is static, it outlives the screens that set it.
     */
    public static Camera camera;
}
