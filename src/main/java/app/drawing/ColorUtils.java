/*
 * Static color helpers over packed ARGB ints: conversion from CIE XYZ to sRGB, source-over
 * compositing of two colors, and replacing a color's alpha byte. xyzToColor sends each linear
 * channel through toSrgbComponent and then clampToByte. compositeColors computes one result alpha
 * and hands it to compositeComponent for each channel.
 */
package app.drawing;

import android.graphics.Color;

/**
 * A set of color-related utility methods, building upon those available in {@code Color}.
 */
public final class ColorUtils {
    public static final ThreadLocal<double[]> tempArray;

    // XYZ
    public static int xyzToColor(final double x, final double y, final double z) {
        double[] xyz = new double[] {x, y, z};
        // These rows map XYZ with white Y = 100 to linear RGB. D65 white (95.047, 100, 108.883)
        // gives about 100 per channel, which norm scales to 1.0, so the result is opaque white.
        double r = (xyz[0] *  3.2406) + (xyz[1] * -1.5372) + (xyz[2] * -0.4986);
        double g = (xyz[0] * -0.9689) + (xyz[1] *  1.8758) + (xyz[2] *  0.0415);
        double b = (xyz[0] *  0.0557) + (xyz[1] * -0.2040) + (xyz[2] *  1.0570);
        double norm = 100.0D;

        return Color.rgb(toSrgbComponent(r / norm), toSrgbComponent(g / norm), toSrgbComponent(b / norm));
    }

    // Applies the sRGB transfer curve to a linear component
    private static int toSrgbComponent(double c) {
        // Above the threshold the curve branch uses the exponent 1/2.4; at or below it, the linear
        // segment multiplies by 12.92.
        if (c > 0.0031308D) {
            return clampToByte(Math.pow(c, 0.4166666666666667D) * 1.055D - 0.055D);
        } else {
            c *= 12.92D;
            return clampToByte(c);
        }
    }

    private static int clampToByte(final double value) {
        // Scales 0..1 to 0..255 with rounding, then pins the result to that range. For example,
        // 1.2 becomes 306 and then 255, and -0.2 becomes -51 and then 0.
        int rounded = (int) Math.round(value * 255.0D);
        if (rounded < 0) {
            return 0;
        } else {
            return Math.min(rounded, 255);
        }
    }

    //Alpha compositing
    public static int compositeColors(final int foreground, final int background) {
        int alphaBackground = Color.alpha(background);
        int alphaForeground = Color.alpha(foreground);
        // Integer form of 1 − (1−αf)(1−αb). For example, 128 over 128 gives 255 − 127·127/255 =
        // 255 − 63 = 192.
        int compositeAlpha = 255 - (255 - alphaForeground) * (255 - alphaBackground) / 255;;

        return Color.argb(
                compositeAlpha,
                compositeComponent(Color.red(foreground), alphaForeground, Color.red(background), alphaBackground, compositeAlpha),
                compositeComponent(Color.green(foreground), alphaForeground, Color.green(background), alphaBackground, compositeAlpha),
                compositeComponent(Color.blue(foreground), alphaForeground, Color.blue(background), alphaBackground, compositeAlpha)
        );
    }

    private static int compositeComponent(
            final int fg_1,
            final int alphaForeground,
            final int bg_1,
            final int alphaBackground,
            final int compositeAlpha
    ) {
        // compositeAlpha is 0 only when both alphas are 0, so this check keeps the division below
        // from dividing by zero.
        if (compositeAlpha == 0) {
            return 0;
        } else {
            // Integer division truncates the result. With an opaque foreground this reduces to
            // fg·255·255/(255·255) = fg.
            return ((255 - alphaForeground) * (bg_1 * alphaBackground) + fg_1 * 255 * alphaForeground) / (compositeAlpha * 255);
        }
    }

    public static int setAlphaComponent(final int color, final int alpha) {
        // Alpha outside 0..255 is rejected. Otherwise the low 24 RGB bits are kept and alpha goes
        // into the top byte.
        if (alpha >= 0 && alpha <= 255) {
            return color & 0xFFFFFF | alpha << 24;
        } else {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
    }

    static {
        tempArray = new ThreadLocal();
    }
}
