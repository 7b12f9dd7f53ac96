package app.reflect;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    /**
     * Built once from values(), so getEntries returns the same object every call.
     */
    private static final S9.a_2 $ENTRIES = D4.c_2.j(values());

    public static S9.a_2<Variance> getEntries() {
        return $ENTRIES;
    }
}
