/*
 * Holds a per-thread Rect pair slot and a wrapper for Paint.hasGlyph, which checks whether the
 * paint can draw a string.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.util.Pair;

public final class TextPaintUtils {
    public static final ThreadLocal<Pair<Rect, Rect>> pairCacheThreadLocal = new ThreadLocal<>();

    public static final class Api23Impl {
        public static boolean hasGlyph(Paint paint, String string) {
            return paint.hasGlyph(string);
        }
    }
}
