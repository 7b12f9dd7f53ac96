/*
 * Array of three resource attribute ids, kept in this fixed order.
 */
package app.image;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {2130968702, 2130969593, 2130969657};
}
