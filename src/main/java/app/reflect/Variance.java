/*
 * Three variance kinds, also exposed as one Kotlin EnumEntries list built from values() when the
 * class loads.
 */
package app.reflect;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final kotlin.enums.EnumEntries<Variance> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Variance> getEntries() {
        return $ENTRIES;
    }
}
