/*
 * Serializable holder of one immutable string, which the no-argument constructor sets to an empty
 * string.
 */
package app.editor;

import java.io.Serializable;

public final class FileIndexEntry implements Serializable {
    public final String value;

    public FileIndexEntry() {
        value = "";
    }

    public FileIndexEntry(String value, Long timestamp) {
        // The timestamp is not stored.
        this.value = value;
    }
}
