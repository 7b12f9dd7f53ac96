package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    /**
     * Built once at class load; getEntries returns this one shared object.
     */
    private static final S9.a_2 $ENTRIES = D4.c_2.j(values());

    public static S9.a_2<Visibility> getEntries() {
        return $ENTRIES;
    }
}
