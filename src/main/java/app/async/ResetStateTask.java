/*
 * Queued task that sets the listener's field a to null on the background thread and returns null.
 */
package app.async;

import a5.c_2;

public final class ResetStateTask extends QueuedTask {
    public ResetStateTask(Owner listener) {
        super(listener);
    }

    @Override
    public final String doInBackground(Object... params) {
        ((c_2) listener).a = null;
        return null;
    }
}
