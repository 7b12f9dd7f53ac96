package graphics.geometry;

import java.io.Serializable;

public final class Point extends shapes.BasePoint implements Serializable {

    /**
     * The X coordinate.
     * If no X coordinate is set it will default to 0.
     */
    public final int x;

    /**
     * The Y coordinate.
     * If no Y coordinate is set it will default to 0.
     */
    public final int y;

    /**
     * Constructs a point at location (0,&nbsp;0).
     */
    public Point() {
        this.x = 0;
        this.y = 0;
    }

    /**
     * Constructs a point at the specified coordinates.
     *
     * @param x the X coordinate
     * @param y the Y coordinate
     */
    public Point(int x, int y) {
        // Any int is accepted, negatives included.
        this.x = x;
        this.y = y;
    }

    /**
     * An int widens to double exactly, so no precision is lost.
     */
    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also rejects null; only the two coordinates are compared.
        if (obj instanceof Point) {
            Point point = (Point) obj;
            return point.x == x && point.y == y;
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[x=" + x + ",y=" + y + "]";
    }
}
