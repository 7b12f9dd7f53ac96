/*
 * Four visibility levels, also exposed as one Kotlin EnumEntries list built from values() when the
 * class loads.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final kotlin.enums.EnumEntries<Visibility> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Visibility> getEntries() {
        return $ENTRIES;
    }
}
