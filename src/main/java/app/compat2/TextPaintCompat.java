/*
 * Starts a PrecomputedText.Params.Builder from a TextPaint, which callers then configure and
 * build.
 */
package app.compat2;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextPaintCompat {

    public static PrecomputedText.Params.Builder
    newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
