/*
 * Runs queued tasks one at a time. runNext takes the head of the pending deque, records it as
 * currentTask and starts it on a one-thread executor. Each QueuedTask's onPostExecute then clears
 * currentTask and calls runNext again.
 */
package app.async;

import H5.L;

import R6.h_2;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue {
    public TaskQueue() {
        pendingTasks = new ArrayDeque<>();
        currentTask = null;
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public void runNext() {
        // poll returns null on an empty deque, which leaves currentTask null and the queue idle.
        AsyncTask task = (QueuedTask) ((ArrayDeque) pendingTasks).poll();
        currentTask = task;
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) executor);
        }
    }

    public TaskQueue(h_2 executor, O6.d_2 pendingTasks, L currentTask) {
        this.executor = executor;
        this.pendingTasks = pendingTasks;
        this.currentTask = currentTask;
    }

    public Object currentTask;
    public final Object executor;
    public final Object pendingTasks;
}
