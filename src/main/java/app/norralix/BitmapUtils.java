package app.norralix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers shared by the scan, import and preview screens, and a PDF page renderer: an
 * instance opens the PDF behind a URI, counts its pages and renders each page to a bitmap.
 */
public final class BitmapUtils {
    /** Longest side, in pixels, that a page bitmap keeps before it is scaled down. */
    public static final int MAX_SIDE = 2480;
    /** Render scale of a PDF page: 2 gives 144 dpi, so an A4 page becomes about 1190 x 1684. */
    public static final float PAGE_SCALE = 2f;
    /** Longest side of a list thumbnail. */
    public static final int THUMBNAIL_SIDE = 256;

    public final Activity activity;
    public final Uri uri;
    public PDDocument document;
    public PDFRenderer renderer;

    public BitmapUtils(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Opens the PDF. A protected PDF fails with the message "password required", which PdfLoader
     * looks for to ask the user for the password.
     */
    public final void open() throws Exception {
        this.document = openDocument(this.activity, this.uri);
        this.renderer = new PDFRenderer(this.document);
    }

    public final int getPageCount() {
        return this.document.getNumberOfPages();
    }

    /** Renders page i (0-based) on a white background; the document is closed after the last page. */
    public final Bitmap renderPage(int i) throws IOException {
        Bitmap bitmap = this.renderer.renderImage(i, PAGE_SCALE, ImageType.RGB);
        if (i == getPageCount() - 1) {
            this.document.close();
        }
        return bitmap;
    }

    private static PDDocument openDocument(Context context, Uri uri) throws Exception {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return PDDocument.load(in);
        } catch (InvalidPasswordException e) {
            throw new Exception("password required", e);
        } finally {
            in.close();
        }
    }

    /** Thumbnail of a PDF's first page, or null when the PDF cannot be read (for example a protected one). */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        PDDocument pdf = null;
        try {
            pdf = openDocument(context, uri);
            if (pdf.getNumberOfPages() == 0) {
                return null;
            }
            return scaleToFit(new PDFRenderer(pdf).renderImage(0, 1f, ImageType.RGB), THUMBNAIL_SIDE);
        } catch (Exception e) {
            return null;
        } finally {
            if (pdf != null) {
                try {
                    pdf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Scales the bitmap down so that its longest side is at most maxSide; smaller ones are kept. */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
    }

    /** A page bitmap ready to be saved: scaled down to MAX_SIDE. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        return scaleToFit(bitmap, MAX_SIDE);
    }

    /** A picked image ready to become a page: scaled down to MAX_SIDE. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return scaleToFit(bitmap, MAX_SIDE);
    }

    /** A captured or decoded image scaled down to MAX_SIDE. */
    public static Bitmap normalize(Bitmap bitmap) {
        return scaleToFit(bitmap, MAX_SIDE);
    }

    /** A mutable ARGB copy, so the caller's bitmap can be recycled independently. */
    public static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** JPEG bytes at full quality. */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static byte[] encodeBitmap(Bitmap bitmap) {
        return toBytes(bitmap);
    }

    public static byte[] compressBitmap(Bitmap bitmap) {
        return toBytes(bitmap);
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns its content URI from the app's
     * FileProvider (which ContentResolver.delete can remove), or null if the write fails.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Uri saveToUri(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }
}
