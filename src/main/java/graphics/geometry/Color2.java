/*
 * Immutable color stored as one packed ARGB int, built from 0–255 integers or 0.0–1.0 floats. The
 * getters unpack each channel by shift and mask. Equality and hash both use only the packed value,
 * so colors with equal channels are equal. WHITE and BLACK are the kept constants.
 */
package graphics.geometry;

import java.io.Serializable;

import nls.Messages;

public class Color2 implements Serializable {
    public static final Color2 WHITE = new Color2(255, 255, 255);
    public static final Color2 BLACK;

    static {
        // The other standard colors are constructed but not kept.
        new Color2(192, 192, 192);
        new Color2(128, 128, 128);
        new Color2(64, 64, 64);
        BLACK = new Color2(0, 0, 0);
        new Color2(255, 0, 0);
        new Color2(255, 175, 175);
        new Color2(255, 200, 0);
        new Color2(255, 255, 0);
        new Color2(0, 255, 0);
        new Color2(255, 0, 255);
        new Color2(0, 255, 255);
        new Color2(0, 0, 255);
    }

    /**
     * Bits are alpha 24–31, red 16–23, green 8–15 and blue 0–7; WHITE packs to 0xFFFFFFFF, which
     * is -1 as an int.
     */
    public final int value;

    public Color2(int red, int green, int blue) {
        // A channel passes only if masking with 0xff leaves it unchanged, that is 0–255. For
        // example 256 & 0xff is 0 and -1 & 0xff is 255, so both are rejected.
        if ((red & 0xff) != red ||
                (green & 0xff) != green ||
                (blue & 0xff) != blue) {
            throw new IllegalArgumentException(Messages.getString("awt.109")); //$NON-NLS-1$
        }
        // This constructor always sets alpha to 255, so the color is opaque.
        value = 255 << 24 | (red << 16) | (green << 8) | blue;
    }

    public Color2(float red, float green, float blue, float alpha) {
        // Each float is scaled to 0–255 and rounded half up before truncation: 0.5 gives 128 and
        // 1.0 gives 255. About 1.002 or more becomes 256 and is rejected, while -0.005 truncates
        // to 0 and is accepted.
        int r = (int) (red * 255 + 0.5);
        int g = (int) (green * 255 + 0.5);
        int b = (int) (blue * 255 + 0.5);
        int a = (int) (alpha * 255 + 0.5);
        if ((r & 0xff) != r ||
                (g & 0xff) != g ||
                (b & 0xff) != b ||
                (a & 0xff) != a) {
            throw new IllegalArgumentException(Messages.getString("awt.109")); //$NON-NLS-1$
        }
        value = a << 24 | r << 16 | g << 8 | b;
    }

    public final int getAlpha() {
        // The signed right shift copies the sign bit, so the mask is needed: with alpha 255 the
        // shift yields -1 and & 0xff gives 255.
        return (value >> 24) & 0xff;
    }

    public final int getBlue() {
        return value & 0xff;
    }

    public final int getGreen() {
        return (value >> 8) & 0xff;
    }

    public final int getRed() {
        return (value >> 16) & 0xff;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Color2 &&
                ((Color2) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return getClass().getName() + "[r=" + getRed() + ",g=" + getGreen() + ",b=" + getBlue() + "]";
    }

}
