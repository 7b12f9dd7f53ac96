// Stand-in for Apache Harmony's awt internal nls Messages: no message bundle is bundled, so getString gives the
// key followed by its arguments.
package text;

import java.util.Arrays;

public final class Messages {
    public static String getString(String key, Object[] args) {
        // Appends args; Harmony fills {n} markers in the message instead.
        return key + " " + Arrays.toString(args);
    }
}
