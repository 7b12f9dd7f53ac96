/*
 * Holds the JSON arguments, the names to match and the timestamp used by queued JSON tasks; all
 * are fixed at construction.
 */
package app.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseJsonTask extends QueuedTask {
    public BaseJsonTask(Owner listener, HashSet<String> allowedNames, JSONObject args, long
            timestamp) {
        super(listener);
        // Copies the set, so later changes to the caller's set do not alter which names match.
        this.allowedNames = new HashSet<>(allowedNames);
        this.args = args;
        this.timestamp = timestamp;
    }

    public final HashSet<String> allowedNames;
    public final JSONObject args;
    public final long timestamp;
}
