/*
 * Holds a shared Paint and an insertion-ordered map keyed by CacheKey values.
 */
package app.ui;

import android.graphics.Paint;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class PathCache {
    public static final Paint paint = new Paint();
    public static final LinkedHashMap cache = new LinkedHashMap();

    public static final class CacheKey {
        public final float scale;
        public final float[] values;

        public CacheKey(float[] values, float scale) {
            // The array is stored rather than copied, so changing it after use as a key changes
            // the key's equality and hash.
            this.values = values;
            this.scale = scale;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey other = (CacheKey) obj;
            // Keys match by content, so two distinct arrays that hold the same values with an
            // equal scale find the same entry.
            return this.scale == other.scale && Arrays.equals(this.values, other.values);
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.scale) + (Arrays.hashCode(this.values) * 31);
        }
    }
}
