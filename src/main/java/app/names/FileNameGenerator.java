package app.names;

/**
 * Builds unique file names from the current time.
 */
public final class FileNameGenerator {
    private static long lastStamp;

    private FileNameGenerator() {
    }

    /** Appends a time stamp unique within this process and the extension, e.g. "1718000000123.jpg". */
    public static synchronized String buildName(StringBuilder builder, String extension) {
        long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        lastStamp = stamp;
        return builder.append(stamp).append(extension).toString();
    }
}
