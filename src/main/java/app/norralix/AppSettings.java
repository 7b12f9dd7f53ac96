package app.norralix;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values the screens share: the bitmaps handed between screens, where a scan started from, the
 * tags of new documents and the sort orders stored under "sortBy".
 */
public final class AppSettings {

    private AppSettings() {
    }

    /** Sort orders of the documents home and the PDF list. */
    public static final String sortOldest = "ascending_date";
    public static final String sortNewest = "descending_date";
    public static final String sortNameAsc = "ascending_name";
    public static final String sortNameDesc = "descending_name";
    public static final String sortDateAsc = sortOldest;
    public static final String sortDefault = sortNewest;

    /** Tag written in the AllDocs row of a new document. */
    public static String tag = "All Docs";
    public static String defaultTag = "All Docs";
    public static String docTag = "All Docs";

    /** Where the current scan was started from. */
    public static String scanSource;

    /** The page bitmap handed to the next screen. */
    public static Bitmap currentBitmap;
    public static Bitmap previewBitmap;
    /** First page of the latest import into a group, and the page last tapped in a group. */
    public static Bitmap firstBitmap;
    public static Bitmap selectedBitmap;
    /** Scanner hand-offs: the page to crop and its crop, a book shot (an ID side just captured is currentBitmap). */
    public static Bitmap capturedBitmap;
    public static Bitmap ocrBitmap;
    /** Scanner options: batch capture, opened from a document group, ID type ("Double", "Passport" or the ID-card string). */
    public static boolean useMultiImage;
    public static boolean isGroupDoc;
    public static String documentType = "Double";

    /** Cleared when a document group opens. */
    public static boolean adEnabled;

    /** The page editor's colour effects, in row order: none, grey, mono, negative, colour. */
    public static ColorMatrixColorFilter[] colorFilters = {
            new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{0.598f, 1.174f, 0.228f, 0, -128, 0.598f, 1.174f, 0.228f, 0, -128, 0.598f, 1.174f, 0.228f, 0, -128, 0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{1.701f, -0.587f, -0.114f, 0, 0, -0.299f, 1.413f, -0.114f, 0, 0, -0.299f, -0.587f, 1.886f, 0, 0, 0, 0, 0, 1, 0})};

    /** The page editor's chosen preset row and font row. */
    public static int selectedFilter;
    public static int selectedFont;

    /** The current date and time in the given SimpleDateFormat pattern. */
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String formatCurrentDate(String pattern) {
        return formatDate(pattern);
    }
}
