package graphics.geometry;

import hashing.HashCodes;

import java.io.Serializable;

public final class Dimension extends shapes.BaseShape implements Serializable {

    /**
     * The width dimension.
     */
    public final int width;

    /**
     * The height dimension.
     */
    public final int height;

    /**
     * Constructs a <code>Dimension</code> with the default width of 0
     * and the default height of 0
     */
    public Dimension() {
        this(0, 0);
    }

    /**
     * Constructs a <code>Dimension</code> and initializes it to the
     * specified width and specified height.
     *
     * @param width  the specified width
     * @param height the specified height
     */
    public Dimension(int width, int height) {
        super(false);
        // Values are stored as given; negative sizes are not rejected.
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also rejects null, and the class is final, so the comparison is symmetric.
        if (obj instanceof Dimension) {
            Dimension dimension = (Dimension) obj;
            return dimension.width == width && dimension.height == height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in a fixed order, so equal sizes hash
        // alike.
        return HashCodes.combine(HashCodes.combine(1, this.width), this.height);
    }

    @Override
    public String toString() {
        return getClass().getName() + "[width=" + width + ",height=" + height + "]";
    }
}
