/*
 * Runs one of three jobs chosen by mode. Mode 0 asks the shared camera for a picture and hands the
 * result to PictureTakenCallback. Mode 1 keeps taking tasks from a TaskScheduler until none is
 * left. Any other value syncs a TableChangeTracker: it reads the invalidated table ids, clears
 * them, and passes the set to every observer. getInvalidatedTableIds serves that sync and runs
 * inside the transaction that run opens.
 */
package app.listeners

import android.database.sqlite.SQLiteException
import android.util.Log
import camerakit.CameraHolder
import com.selredex.camscanner.docreader.activities.BelleNorActivity
import com.selredex.camscanner.docreader.activities.PictureTakenCallback
import roomtracking.TableChangeTracker
import sqlitesupport.SimpleQuery
import tasklog.TaskLog
import taskrunner.TaskScheduler
import java.util.logging.Level

class WorkerRunnable(val owner: Any, val mode: Int) : Runnable {

    override fun run() {
        if (mode == 0) {
            val activity = owner as BelleNorActivity
            try {
                // Any exception from takePicture is swallowed, so a failed capture produces
                // neither a callback nor an error.
                CameraHolder.camera.takePicture(null, null, PictureTakenCallback(activity))
            } catch (exception: Exception) {
                // a failed capture is ignored
            }

        } else if (mode != 1) {
            val invalidationTracker = owner as TableChangeTracker

            // The read lock is held across the whole check and query, and the finally block
            // releases it even on the early return.
            val lock = invalidationTracker.database.closeLock.readLock()
            lock.lock()
            val localObjectIntSet: Set<Int> = try {
                // Returns early if the tracker is not initialized, if no refresh is pending, or if
                // the writable database is already in a transaction. compareAndSet also clears the
                // pending flag, so only one run proceeds for each refresh request.
                if (!invalidationTracker.ensureInitialized()
                    || !invalidationTracker.refreshPending.compareAndSet(true, false)
                    || invalidationTracker.database.openHelper().writableDatabase.isInTransaction()
                ) {
                    return
                }
                // collect the table ids invalidated since the last sync
                val supportDb = invalidationTracker.database.openHelper()
                    .writableDatabase
                supportDb.beginTransaction()
                try {
                    getInvalidatedTableIds().also { supportDb.setTransactionSuccessful() }
                } finally {
                    supportDb.endTransaction()
                }
            } catch (illegalStateException: IllegalStateException) {
                // A closed or failing database is logged and treated as an empty set, so no
                // observer is notified.
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", illegalStateException)
                emptySet()
            } catch (sqLiteException: SQLiteException) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", sqLiteException)
                emptySet()
            } finally {
                lock.unlock()
            }
            // Observers are notified only when at least one table changed. This happens after the
            // read lock is released, while holding the observers map's monitor.
            if (localObjectIntSet.isNotEmpty()) {
                synchronized(invalidationTracker.observers) {
                    for (entry in invalidationTracker.observers) {
                        entry.value.notifyTables(localObjectIntSet)
                    }
                }
            }

        } else {
            val workerImpl = owner as TaskScheduler
            while (true) {
                // Tasks are taken while holding the scheduler's monitor. A null result ends the
                // loop and this runnable.
                val runnable = synchronized(workerImpl) {
                    workerImpl.awaitNextTask()
                } ?: return
                val queue = runnable.queue!!
                // Timing is recorded only when FINE logging is on. Otherwise nanoTime stays at -1
                // and is never read.
                val check: Boolean = TaskScheduler.logger.isLoggable(Level.FINE)
                var nanoTime: Long = -1
                if (check) {
                    nanoTime = System.nanoTime()
                    TaskLog.log(runnable, queue, "starting")
                }
                try {
                    try {
                        TaskScheduler.runTask(workerImpl, runnable)
                    } catch (t: Throwable) {
                        // If a task throws, this runnable is resubmitted to the backend so another
                        // thread keeps draining the queue. The error is then rethrown, which ends
                        // this thread's loop.
                        workerImpl.backend.execute(this)
                        throw t
                    }
                } catch (t: Throwable) {
                    if (check) {
                        TaskLog.log(
                            runnable,
                            queue,
                            "failed a run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime)
                        )
                    }
                    throw t
                }
                if (check) {
                    TaskLog.log(
                        runnable,
                        queue,
                        "finished run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime)
                    )
                }
            }
        }

    }

    fun getInvalidatedTableIds(): Set<Int> {
        val tracker = owner as TableChangeTracker
        // Collects the first column of every log row flagged invalidated = 1.
        val invalidatedTableIds = buildSet {
            tracker.database.query(
                SimpleQuery(
                    "SELECT * FROM " + "room_table_modification_log" + " WHERE " + "invalidated" + " = 1;"
                )
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }

        // The cleanup statement runs only when at least one row was found. If it was never
        // prepared, checkNotNull throws IllegalStateException, and run's catch turns that into an
        // empty set.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val pendingRefresh = requireNotNull(tracker.cleanupStatement)
            pendingRefresh.executeUpdateDelete()
        }

        return invalidatedTableIds
    }
}
