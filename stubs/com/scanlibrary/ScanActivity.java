// Stand-in for scanlibrary's com.scanlibrary.ScanActivity (native OpenCV filters, library not served): the same filters done on the pixels in Java.
package com.scanlibrary;

import android.app.Activity;
import android.graphics.Bitmap;

public class ScanActivity extends Activity {

    /** Contrast 1.9 and brightness -80 on every channel, as the library's magic colour does. */
    public static Bitmap getMagicColorBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xFF000000) | (magic((p >> 16) & 0xFF) << 16) | (magic((p >> 8) & 0xFF) << 8) | magic(p & 0xFF);
        }
        return make(px, w, h);
    }

    /** Luminance grey (0.299 R + 0.587 G + 0.114 B). */
    public static Bitmap getGrayBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int g = gray(px[i]);
            px[i] = (px[i] & 0xFF000000) | (g << 16) | (g << 8) | g;
        }
        return make(px, w, h);
    }

    /** Grey, then an adaptive mean threshold over a 15-pixel block with offset 15. */
    public static Bitmap getBWBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        long[] integral = new long[(w + 1) * (h + 1)];
        int[] g = new int[w * h];
        for (int y = 0; y < h; y++) {
            long row = 0;
            for (int x = 0; x < w; x++) {
                g[y * w + x] = gray(px[y * w + x]);
                row += g[y * w + x];
                integral[(y + 1) * (w + 1) + x + 1] = integral[y * (w + 1) + x + 1] + row;
            }
        }
        int r = 7;
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - r), y1 = Math.min(h - 1, y + r);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - r), x1 = Math.min(w - 1, x + r);
                long sum = integral[(y1 + 1) * (w + 1) + x1 + 1] - integral[y0 * (w + 1) + x1 + 1]
                        - integral[(y1 + 1) * (w + 1) + x0] + integral[y0 * (w + 1) + x0];
                long count = (long) (x1 - x0 + 1) * (y1 - y0 + 1);
                int v = g[y * w + x] > sum / count - 15 ? 255 : 0;
                px[y * w + x] = (px[y * w + x] & 0xFF000000) | (v << 16) | (v << 8) | v;
            }
        }
        return make(px, w, h);
    }

    /**
     * The quadrilateral (x1,y1) top-left, (x2,y2) top-right, (x3,y3) bottom-left, (x4,y4) bottom-right of bitmap,
     * straightened by a perspective transform into a rectangle as wide as its longer horizontal edge and as high as
     * its longer vertical edge.
     */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2,
                                   float x3, float y3, float x4, float y4) {
        int width = Math.max(1, Math.round(Math.max((float) Math.hypot(x2 - x1, y2 - y1), (float) Math.hypot(x4 - x3, y4 - y3))));
        int height = Math.max(1, Math.round(Math.max((float) Math.hypot(x3 - x1, y3 - y1), (float) Math.hypot(x4 - x2, y4 - y2))));
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setPolyToPoly(new float[]{x1, y1, x2, y2, x4, y4, x3, y3}, 0,
                new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        canvas.drawBitmap(bitmap, matrix, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static int magic(int c) {
        return Math.max(0, Math.min(255, Math.round(c * 1.9f - 80)));
    }

    private static int gray(int p) {
        return (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
    }

    private static Bitmap make(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
