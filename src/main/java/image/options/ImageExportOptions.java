/*
 * Plain mutable holder for a directory, file name, bitmap format, pixel size and quality, with no
 * validation.
 */
package image.options;

import android.graphics.Bitmap;

/**
 * Image export settings.
 */
public final class ImageExportOptions {
    public String directory;

    public String fileName;

    public Bitmap.CompressFormat format;

    public int width;

    public int height;

    public int quality;
}
