package app.async;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {
    public QueuedTask(Owner listener) {
        this.listener = listener;
    }

    /**
     * Subclasses that override this must call super, or the queue never advances.
     */
    @Override
    public void onPostExecute(String result) {
        // Releases the queue so that the next pending task can start.
        TaskQueue queue = taskQueue;
        // A task run outside a TaskQueue has no queue and just finishes.
        if (queue != null) {
            queue.currentTask = null;
            queue.runNext();
        }
    }

    public final Owner listener;
    public TaskQueue taskQueue;

    public interface Owner {
    }
}
