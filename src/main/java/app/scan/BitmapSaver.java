package app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a cropped scan as a JPEG into the app's cache folder "scans" and gives its file Uri.
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    /** The Uri of the written file, or null when it could not be written. */
    public static Uri save(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "scans");
        // The result is ignored. If the folder is missing, opening the stream fails and null is
        // returned.
        dir.mkdirs();
        File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the least loss and the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
