/*
 * Colour presets for the editor. Each matrix preset builds a 4x5 matrix and passes it to
 * applyMatrix, which reads all pixels into an int array, computes each channel as a weighted sum
 * plus an offset, clamps it to 0..255 and hands the array to toBitmap for a new ARGB_8888 bitmap.
 * The black and white preset thresholds luminance itself and shares only toBitmap. saturation
 * supplies the starting matrix of presets 7 and 8.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The editor's colour presets. Each returns a new bitmap made from the source's pixels; the source
 * is left as it was.
 */
public final class ImageFilters {

    /** Bright: every channel raised by 40. */
    public Bitmap applyPreset1(Context context, Bitmap source) {
        return applyMatrix(source, new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Contrast: channels spread 1.4 times about the middle grey. */
    public Bitmap applyPreset2(Context context, Bitmap source) {
        // t keeps mid grey fixed, since 1.4*128 + 128*(1-1.4) = 128; a channel of 200 becomes 280
        // - 51.2 = 228.8, which clamp rounds to 229.
        float c = 1.4f;
        float t = 128f * (1 - c);
        return applyMatrix(source, new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0});
    }

    /** Grey: each pixel becomes its luminance. */
    public Bitmap applyPreset3(Context context, Bitmap source) {
        // Every row holds the same weights, which sum to 1, so white stays white and pure red 255
        // gives 76 in all three channels.
        return applyMatrix(source, new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Sepia: the classic brown tone. */
    public Bitmap applyPreset4(Context context, Bitmap source) {
        // The red and green rows sum to more than 1, so white clips: red 1.351*255 and green
        // 1.203*255 both pass 255, while blue gives 239.
        return applyMatrix(source, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Warm: more red, less blue. */
    public Bitmap applyPreset5(Context context, Bitmap source) {
        return applyMatrix(source, new float[]{
                1.2f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool: less red, more blue. */
    public Bitmap applyPreset6(Context context, Bitmap source) {
        return applyMatrix(source, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Vivid: saturation 1.6. */
    public Bitmap applyPreset7(Context context, Bitmap source) {
        return applyMatrix(source, saturation(1.6f));
    }

    /** Faded: contrast 0.7 lifted by 30, saturation 0.6. */
    public Bitmap applyPreset8(Context context, Bitmap source) {
        float[] m = saturation(0.6f);
        // Scales the colour block by 0.7 and sets each offset to 128*0.3 + 30 = 68.4. The
        // saturation rows sum to 1, so grey 128 becomes 89.6 + 68.4 = 158. The alpha row stays as
        // saturation built it.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                m[row * 5 + col] *= 0.7f;
            }
            m[row * 5 + 4] = 128f * 0.3f + 30f;
        }
        return applyMatrix(source, m);
    }

    /** Black and white: luminance above 127 becomes white, the rest black. */
    public Bitmap applyPreset9(Context context, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights are in thousandths and sum to 1000, which keeps lum within 0..255; pure
            // green gives 587*255/1000 = 149, above 127, so it turns white.
            int lum = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
            pixels[i] = (p & 0xff000000) | (lum > 127 ? 0x00ffffff : 0);
        }
        return toBitmap(pixels, width, height);
    }

    /** Negative: every channel inverted. */
    public Bitmap applyPreset10(Context context, Bitmap source) {
        // Each channel becomes 255 minus itself; alpha passes through unchanged.
        return applyMatrix(source, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Vintage: half sepia over the original, slightly darkened. */
    public Bitmap applyPreset11(Context context, Bitmap source) {
        float[] sepia = {0.393f, 0.769f, 0.189f, 0.349f, 0.686f, 0.168f, 0.272f, 0.534f, 0.131f};
        float[] m = new float[20];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float identity = row == col ? 1f : 0f;
                // Blends identity and sepia half and half, then darkens by 0.9; red from red gets
                // 0.9*(0.5 + 0.5*0.393) = 0.627.
                m[row * 5 + col] = 0.9f * (0.5f * identity + 0.5f * sepia[row * 3 + col]);
            }
        }
        // m starts all zero, so without this alpha-from-alpha weight every pixel would come out
        // fully transparent.
        m[18] = 1;
        return applyMatrix(source, m);
    }

    /** A saturation matrix: 0 is grey, 1 unchanged. */
    private static float[] saturation(float s) {
        // Each row adds s on its own channel to the grey weights times 1 - s; for s = 1.6, red
        // from red is 0.299*(-0.6) + 1.6 = 1.421.
        float r = 0.299f * (1 - s);
        float g = 0.587f * (1 - s);
        float b = 0.114f * (1 - s);
        return new float[]{
                r + s, g, b, 0, 0,
                r, g + s, b, 0, 0,
                r, g, b + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    /** Applies a 4x5 colour matrix (as android.graphics.ColorMatrix lays it out) to every pixel. */
    public static Bitmap applyMatrix(Bitmap source, float[] m) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float a = (p >>> 24) & 0xff;
            float r = (p >> 16) & 0xff;
            float g = (p >> 8) & 0xff;
            float b = p & 0xff;
            // Row k uses m[5k] to m[5k+3] as weights on r, g, b and a, and m[5k+4] as an offset on
            // the 0..255 scale.
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        return toBitmap(pixels, width, height);
    }

    private static int clamp(float value) {
        // Keeps every channel within 0..255 so that the shifts below cannot spill into a
        // neighbouring channel; -12.4 becomes 0 and 280 becomes 255.
        return value <= 0 ? 0 : value >= 255 ? 255 : Math.round(value);
    }

    private static Bitmap toBitmap(int[] pixels, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
