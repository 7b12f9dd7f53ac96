/*
 * Immutable left, top, right and bottom integer insets with value equality, convertible to and
 * from the platform Insets class. Creating through of returns the shared NONE instance when all
 * four values are zero, and fromPlatform goes through of as well. toPlatformInsets goes through
 * the nested Api29Impl wrapper.
 */
package app.drawing;

import android.graphics.Insets;

public final class Insets2 {
    public final int left;
    public final int bottom;
    public final int right;
    public final int top;

    public static final Insets2 NONE = new Insets2(0, 0, 0, 0);

    public static Insets2 of(int left, int top, int right, int bottom) {
        // Identity checks against NONE hold for zero insets made by of, but not for zero insets
        // built with the constructor.
        return (left != 0 || top != 0 || right != 0 || bottom != 0) ? new Insets2(left, top, right, bottom) : NONE;
    }

    public static Insets2 fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return Api29Impl.of(left, top, right, bottom);
    }

    /**
     * Parameters are taken as left, top, right, bottom, which is not the order the fields are
     * declared in.
     */
    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Insets2 other2 = (Insets2) other;
        if (bottom != other2.bottom) {
            return false;
        }
        if (left != other2.left) {
            return false;
        }
        if (right != other2.right) {
            return false;
        }
        return top == other2.top;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the same four fields that equals compares, so equal
        // insets hash equally.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    public static final class Api29Impl {
        public static Insets of(int left, int top, int right, int bottom) {
            // android.graphics.Insets.of exists only from API 29, so code on older versions must
            // not reach this.
            return Insets.of(left, top, right, bottom);
        }
    }
}
