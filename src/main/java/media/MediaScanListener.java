package media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Completion callback of a media scan for an image saved to the gallery; it only logs the result.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed, and the concatenation then logs the text "null".
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
