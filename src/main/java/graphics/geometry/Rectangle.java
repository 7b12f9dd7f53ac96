package graphics.geometry;

import java.io.Serializable;

public final class Rectangle extends shapes.BaseShape implements Serializable {

    /**
     * The X coordinate of this <code>Rectangle</code>.
     */
    public final int x;

    /**
     * The Y coordinate of this <code>Rectangle</code>.
     */
    public final int y;

    /**
     * The width of this <code>Rectangle</code>.
     */
    public final int width;

    /**
     * The height of this <code>Rectangle</code>.
     */
    public final int height;

    /**
     * Constructs a new <code>Rectangle</code>, initialized to location
     * (0,&nbsp;0) and size (0,&nbsp;0).
     */
    public Rectangle() {
        // With zero width and height this rectangle contains no point.
        this(0, 0, 0, 0);
    }

    /**
     * Constructs a new <code>Rectangle</code> whose top-left corner
     * is at (<i>x</i>,&nbsp;<i>y</i>) in coordinate
     * space, and whose width is <i>width</i> and height is <i>height</i>.
     */
    public Rectangle(int x, int y, int width, int height) {
        super(1);
        this.x = x;
        this.y = y;
        // No range check: negative width or height is stored as given and makes the rectangle
        // empty.
        this.height = height;
        this.width = width;

    }

    /**
     * Returns the X coordinate of the top-left corner of this
     * <code>Rectangle</code> as a <code>double</code> value.
     */
    @Override
    public double getX() {
        return this.x;
    }

    /**
     * Returns the Y coordinate of the top-left corner of this
     * <code>Rectangle</code> as a <code>double</code> value.
     */
    @Override
    public double getY() {
        return this.y;
    }

    /**
     * Returns the width of this <code>Rectangle</code>
     * as a <code>double</code> value.
     */
    @Override
    public double getWidth() {
        return this.width;
    }

    /**
     * Returns the height of this <code>Rectangle</code>
     * as a <code>double</code> value.
     */
    @Override
    public double getHeight() {
        return this.height;
    }

    /**
     * Determines whether or not this <code>Rectangle</code> and the
     * specified <code>Object</code> are equal: <code>obj</code> must be a
     * <code>Rectangle</code> with the same location and size.
     *
     * @param obj an <code>Object</code> to be compared with this
     *            <code>Rectangle</code>.
     * @return <code>true</code> if <code>obj</code> is a
     * <code>Rectangle</code> with the same values as this one;
     * <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Rectangle) {
            Rectangle rectangle = (Rectangle) obj;
            // Location counts too, so two empty rectangles at different positions are not equal.
            return rectangle.x == x &&
                    rectangle.y == y &&
                    rectangle.width == width &&
                    rectangle.height == height;
        }
        return false;

    }

    /**
     * Tests if the specified coordinates are inside the boundary of this
     * <code>Rectangle</code>. An empty rectangle contains no point.
     *
     * @param x the specified X coordinate to be tested
     * @param y the specified Y coordinate to be tested
     * @return <code>true</code> if the specified coordinates are inside
     * the boundary of this <code>Rectangle</code>;
     * <code>false</code> otherwise.
     */
    public boolean contains(int x, int y) {
        int w = this.width;
        int h = this.height;
        // Zero or negative width or height means empty, so not even the top-left corner is
        // contained.
        if (w <= 0 || h <= 0) {
            return false;
        }
        int x0 = this.x;
        int y0 = this.y;
        // The left and top edges are inside and the right and bottom edges are outside, e.g. with
        // x0 = 2 and w = 3 the covered x values are 2, 3 and 4.
        return (x >= x0 &&
                y >= y0 &&
                (x - x0) < w &&
                (y - y0) < h);
    }

    /**
     * Returns the String representation of this <code>Rectangle</code>.
     */
    @Override
    public String toString() {
        return getClass().getName() + "[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
    }
}
