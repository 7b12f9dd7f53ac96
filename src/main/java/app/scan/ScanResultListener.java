package app.scan;

import android.net.Uri;

/**
 * The host of ScanFragment: told the Uri of the saved crop.
 */
public interface ScanResultListener {
    /**
     * Receives the Uri under which the cropped scan was saved.
     */
    void onScanResult(Uri uri);
}
