/*
 * Exposes one shared, two-element int array of ids.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] ids = new int[]{2130968683, 2130968684};
}
