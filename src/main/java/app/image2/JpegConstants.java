/*
 * Defines DEFAULT_FLAGS, which the static initializer sets to zero.
 */
package app.image2;

public final class JpegConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
