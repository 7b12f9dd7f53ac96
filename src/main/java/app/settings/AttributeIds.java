/*
 * Holds ten attribute resource ids, in the listed order, in one shared static array.
 */
package app.settings;

public final class AttributeIds {
    // Attribute resource ids
    public static final int[] attributeIds = {
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969394, 2130969395};
}
