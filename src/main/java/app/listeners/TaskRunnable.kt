/*
 * Runs one of several posted jobs chosen by mode, casting target to the type that job needs. Mode
 * 1 starts constraint-gated work once and arms a ten-minute timer. Mode 3 reads a stored
 * installation entry under both a monitor and a file lock, registers or refreshes it, saves it,
 * and reports either a result or an error. Mode 4 lets a constraint-tracking worker run its
 * delegate only when its constraints are met. The final branch writes a queue of items into shared
 * preferences as one joined string. The remaining modes forward to a single static call on the
 * target.
 */
package app.listeners

import alarm.ConstraintCommandHandler
import android.os.Handler
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.selredex.camscanner.docreader.activities.GetStartActivity
import com.yandex.mobile.ads.impl.o81
import com.yandex.mobile.ads.impl.rf
import com.yandex.mobile.ads.impl.wc1
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import constraints.ConstraintsTracker
import futures.BaseFuture
import installations.Installations
import installations.InstallationsException
import installentry.EntryStore
import prefqueue.PrefsQueue
import premiumconfig.ConfigKeys
import workerlog.WorkerLog
import workruntime.FileLock
import workruntime.WorkRuntime
import workutils.DelayTimer
import workutils.WorkRunnable
import java.io.IOException
import java.util.concurrent.TimeUnit

class TaskRunnable(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as GetStartActivity
                // Passes the activity and the config value stored under GET_START_KEY to the
                // helper call.
                com.zipoapps.premiumhelper.util.G_2.m(
                    activity,
                    com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.GET_START_KEY)
                )
            }
            1 -> {
                val work = target as ConstraintCommandHandler
                // State 0 means not yet started. Setting it to 1 before anything else makes a
                // second run log "Already started" instead of starting the same work again.
                if (work.state == 0) {
                    work.state = 1
                    androidx.work.o_2.e()
                        .a(ConstraintCommandHandler.TAG, "onAllConstraintsMet for ${work.workId}")
                    val processor = work.dispatcher.processor
                    // If the processor declines to start the work, cleanUp runs and no timer is
                    // armed.
                    if (processor.startWork(work.startToken, null)) {
                        val scheduler = work.dispatcher.workTimer
                        val spec = work.workId
                        synchronized(scheduler.lock) {
                            androidx.work.o_2.e()
                                .a(DelayTimer.TAG, "Starting timer for $spec")
                            // Under the scheduler's lock, any existing timer for this id is
                            // stopped before the new one and this listener are stored under the
                            // same key.
                            scheduler.stopTimer(spec)
                            val timer = DelayTimer.ExpiryRunnable(scheduler, spec)
                            scheduler.timers.put(spec, timer)
                            scheduler.listeners.put(spec, work)
                            val handler = scheduler.runnableScheduler.handler as Handler
                            // Ten minutes gives 600000 ms before the expiry runnable fires.
                            val delay = TimeUnit.MINUTES.toMillis(10)
                            handler.postDelayed(timer, delay)
                        }
                    } else {
                        work.cleanUp()
                    }
                } else {
                    androidx.work.o_2.e()
                        .a(ConstraintCommandHandler.TAG, "Already started work for ${work.workId}")
                }
            }
            2 -> {
                val activity = target as PHSplashActivity
                activity.u()
            }
            3 -> {
                val installation = target as Installations
                // The entry is read while holding both the Installations.LOCK monitor and a file
                // lock. The finally block releases the file lock even when read throws, and the
                // safe call covers a null lock.
                val task = synchronized(Installations.LOCK) {
                    val app = installation.app
                    app.checkNotDeleted()
                    val lock = FileLock.acquire(app.context)
                    try {
                        installation.store.read()
                    } finally {
                        lock?.release()
                    }
                }

                val registerError = EntryStore.Status.REGISTER_ERROR
                val next = try {
                    // Entries in REGISTER_ERROR or UNREGISTERED status are registered anew. Any
                    // other entry is refreshed only when the checker asks for it; otherwise the
                    // job returns without saving or notifying.
                    if (task.currentStatus() != registerError && task.currentStatus() != EntryStore.Status.UNREGISTERED) {
                        val shouldUpdate = installation.checker.needsRefresh(task)
                        if (!shouldUpdate) return
                        installation.refreshEntry(task)
                    } else {
                        installation.registerEntry(task)
                    }
                } catch (e: InstallationsException) {
                    installation.notifyError(e)
                    return
                }

                // The new entry is saved, and the old and new entries are announced before any
                // status check, so even a REGISTER_ERROR result is stored.
                installation.persistEntry(next)
                installation.notifyEntryChanged(task, next)

                if (next.currentStatus() == EntryStore.Status.REGISTERED) {
                    // Only a REGISTERED result updates the cached id.
                    installation.updateCachedId(next.id)
                }

                if (next.currentStatus() == registerError) {
                    installation.notifyError(InstallationsException())
                    return
                }

                // An entry left in NOT_GENERATED or ATTEMPT_MIGRATION is reported as an
                // IOException asking the caller to retry. Any other status is delivered as a
                // result.
                if (next.registrationStatus == EntryStore.Status.NOT_GENERATED || next.registrationStatus == EntryStore.Status.ATTEMPT_MIGRATION) {
                    val exception = IOException(
                        "Installation ID could not be validated with the Firebase servers (maybe it was deleted). " +
                                "Firebase Installations will need to create a new Installation ID and auth token. " +
                                "Please retry your last request."
                    )
                    installation.notifyError(exception)
                } else {
                    installation.notifyResult(next)
                }
            }
            4 -> {
                val worker = target as ConstraintTrackingWorker
                // Stops at once if the outer future was already cancelled.
                if (worker.f.value is BaseFuture.Cancelled) {
                    return
                }
                val workerClassName =
                    worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = androidx.work.o_2.e()
                if (workerClassName.isNullOrEmpty()) {
                    logger.c(WorkerLog.TAG, "No worker to delegate to.")
                    // A missing class name, a factory that returns no worker, and a missing spec
                    // all complete the outer future with the same result.
                    worker.f.set(androidx.work.n_2.a_2.a_3())
                    return
                }
                worker.g = worker.workerFactory
                    .a(worker.applicationContext, workerClassName, worker.c)
                if (worker.g == null) {
                    logger.a(WorkerLog.TAG, "No worker to delegate to.")
                    worker.f.set(androidx.work.n_2.a_2.a_3())
                    return
                }
                val workManager = WorkRuntime.getInstance(worker.applicationContext)
                val workDatabase = workManager.database
                val dao = workDatabase.specDao()
                val uuid = worker.id.toString()
                val spec = dao.getSpec(uuid)
                if (spec == null) {
                    worker.f.set(androidx.work.n_2.a_2.a_3())
                    return
                }
                val mTrackers = workManager.trackers
                val constraints =
                    ConstraintsTracker(mTrackers, worker)
                // The worker's single spec is handed to the tracker, then all of its constraints
                // are checked by work id.
                listOf(spec).let {
                    constraints.replace(it)
                }
                val workId = worker.id.toString()
                if (!constraints.areAllMet(workId)) {
                    logger.a(WorkerLog.TAG, "Constraints not met for delegate $workerClassName. Requesting retry.")
                    // Unmet constraints complete the future with a different result from the early
                    // exits, and the log reports it as a retry request.
                    worker.f.set(androidx.work.n_2.a_2.b_2())
                    return
                }
                logger.a(WorkerLog.TAG, "Constraints met for delegate $workerClassName")
                try {
                    val delegate = worker.g
                    val innerFuture = delegate!!.startWork()
                    // When the delegate's future finishes, WorkRunnable runs on the background
                    // executor.
                    innerFuture.addListener(WorkRunnable(1, worker, innerFuture), worker.backgroundExecutor)
                } catch (th: Throwable) {
                    logger.b(WorkerLog.TAG, "Delegated worker $workerClassName threw exception in startWork.", th)
                    synchronized(worker.d) {
                        // If startWork throws, the flag e is read while holding d. When e is true
                        // the log says "Retrying" and the retry result is set; otherwise the same
                        // result as the early exits is set.
                        if (worker.e) {
                            logger.a(WorkerLog.TAG, "Constraints were unmet, Retrying.")
                            worker.f.set(androidx.work.n_2.a_2.b_2())
                        } else {
                            worker.f.set(androidx.work.n_2.a_2.a_3())
                        }
                    }
                }
            }
            5 -> {
                com.vungle.ads.internal.presenter.f_2.h(target as com.vungle.ads.internal.presenter.f_2)
            }

            6 -> {
                o81.c(target as o81)
            }

            7 -> {
                rf.d(target as rf)
            }

            8 -> {
                wc1.g(target as wc1)
            }

            else -> {
                val store = target as PrefsQueue
                // The items are joined while holding their monitor. Each item, the last one
                // included, is followed by the separator: [a, b] with "," becomes "a,b,". commit
                // writes synchronously.
                synchronized(store.items) {
                    val editor = store.preferences.edit()
                    val builder = StringBuilder()
                    store.items.forEach {
                        builder.append(it)
                        builder.append(store.separator)
                    }
                    editor.putString(store.key, builder.toString()).commit()
                }
            }
        }
    }
}
