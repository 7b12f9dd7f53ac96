package app.image3;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * Overwritten by every calculateInSampleSize call, so both fields hold only the most recently
     * measured image.
     */
    public static int imageWidth;
    public static int imageHeight;

    /**
     * Determine the correct sample size (scaling used to not use all of the bitmap data and thus required memory).
     * The sample size is the smallest power of two that brings both sides of the image down to at most desiredSize.
     * This function also saves the width and height of the bounds of the bitmap in imageWidth and imageHeight.
     *
     * @param fullImageUri the content Uri of the image
     * @param desiredSize  the largest wanted width and height
     */
    public static int calculateInSampleSize(Context ctx, Uri fullImageUri, int desiredSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // only get the bounds - no decoding
        InputStream istr = null;
        try {
            istr = ctx.getContentResolver().openInputStream(fullImageUri);
            BitmapFactory.decodeStream(istr, null, opts); // get the bounds
        } catch (FileNotFoundException e) {
            // bounds stay unknown
        } finally {
            // Runs in finally so the stream is released even if decoding throws; a null stream
            // from a failed open is accepted.
            closeQuietly(istr);
        }
        // If the Uri could not be opened the bounds are never filled in, and the loop returns 1
        // for any non-negative desiredSize.
        imageWidth = opts.outWidth;
        imageHeight = opts.outHeight;

        // Determine sampleSize
        int sampleSize = 1;
        // Example: 4000x3000 with desiredSize 1000 tries 1 (4000), then 2 (2000), and stops at 4
        // (1000x750).
        while (opts.outWidth / sampleSize > desiredSize || opts.outHeight / sampleSize > desiredSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Utility method to close a {@link Closeable}, ignoring any error.
     *
     * @param closeable the {@link Closeable} to close
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is allowed so callers can pass a stream that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
        }
    }

    /**
     * Get the value of the data column for this Uri.
     *
     * @param context       The context.
     * @param imageUri      The Uri to query.
     * @param selection     The selection clause
     * @param selectionArgs The selection arguments
     */
    public static String getDataColumn(Context context, Uri imageUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String imagePath = null;
        final String columnId = "_data";
        final String[] projection = {columnId, MediaStore.Images.Media.DISPLAY_NAME};

        try {
            cursor = context.getContentResolver().query(imageUri, projection, selection, selectionArgs, null);
            // A null cursor or empty result leaves imagePath null; only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex;
                // For gallery3d Uris the display name column is read instead of the data column.
                if (imageUri.toString().startsWith("content://com.google.android.gallery3d")) {
                    columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                } else {
                    columnIndex = cursor.getColumnIndex(columnId);
                }
                // Stays null when the chosen column is not in the cursor.
                if (columnIndex != -1) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return imagePath;
    }
}
