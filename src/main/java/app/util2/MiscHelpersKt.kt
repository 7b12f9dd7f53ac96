/*
 * Top-level helpers with no shared state. The @JvmField variables are process-wide mutable
 * globals. tryResumeWaiter claims a resume token from a continuation, reusing it when possible.
 * alignToStep snaps a range limit onto a step grid. tryHandleAction offers an action to the
 * selected ids in turn.
 */
package app.util2

import actions.ActionContext
import app.ui.Callback
import app.view.ExpressionHost
import callbacks.Resumable
import colors.ColorMatrix
import coroutines.CompletedContinuation
import coroutines.CoroutineSymbols
import coroutines.ResumeToken
import diagnostics.Logger
import dispatch.CancellableCont
import dispatch.Tokens
import expressions.ExpressionResolver
import severity.LogLevel
import java.text.SimpleDateFormat
import java.util.Date

@JvmField
var byteBufferA: ByteArray? = null

@JvmField
var byteBufferB: ByteArray? = null

@JvmField
var byteBufferC: ByteArray? = null

@JvmField
var shortBuffer: ShortArray? = null

@JvmField
var colorMatrix: ColorMatrix? = null

@JvmField
var scale: Float = 0f

@JvmField
var initialized: Boolean = false

/**
 * Returns null when millis is null, because the !! throws inside the try. It also returns null
 * when format throws.
 */
fun SimpleDateFormat.formatDate(millis: Long?): String? {
    return try {
        format(Date(millis!!))
    } catch (e: Exception) {
        null
    }
}

/**
 * Reuses the token already attached to [continuation] when it can be claimed,
 * otherwise creates a new one.
 */
fun <T> tryResumeWaiter(continuation: Resumable<T>): ResumeToken<T> {
    // Continuations that are not CancellableCont always get a new token built with 1.
    if (continuation !is CancellableCont<*>) return ResumeToken(1, continuation)
    val updater = CancellableCont.reusableUpdater
    var claimed: ResumeToken<T>? = null
    // An empty slot is marked claimed and leads to a new token. A ResumeToken is taken by CAS. The
    // claimed marker or a Throwable makes the loop read the slot again. Any other state throws.
    loop@ while (true) {
        val state = updater.get(continuation)
        val claimedMarker = Tokens.CLAIMED
        if (state == null) {
            updater.set(continuation, claimedMarker)
            claimed = null
            break
        }
        if (state is ResumeToken<*>) {
            do {
                // Retries the CAS while the slot still holds the same token. Once the slot
                // changes, the outer loop re-reads it.
                if (updater.compareAndSet(continuation, state, claimedMarker)) {
                    @Suppress("UNCHECKED_CAST")
                    claimed = state as ResumeToken<T>
                    break@loop
                }
            } while (updater.get(continuation) === state)
            continue
        }
        if (state !== claimedMarker && state !is Throwable) {
            throw IllegalStateException("Inconsistent state $state")
        }
    }
    if (claimed != null) {
        var result: ResumeToken<T>? = null
        val stateUpdater = ResumeToken.stateUpdater
        val state = stateUpdater.get(claimed)
        // A claimed token already completed with a resume key is detached rather than reused, and
        // a new token is built instead.
        if (state is CompletedContinuation && state.resumeKey != null) {
            claimed.detach()
        } else {
            // Resets the claimed token's decision and state before it is handed back for reuse.
            ResumeToken.decisionUpdater.set(claimed, 536870911)
            stateUpdater.set(claimed, CoroutineSymbols.INITIAL_STATE)
            result = claimed
        }
        if (result != null) {
            return result
        }
    }
    return ResumeToken(2, continuation)
}

/**
 * With a positive step, returns the largest value ≤ limSup that is congruent to limInf modulo
 * step. For example, (1, 11, 3) gives 11 − ((2 − 1) mod 3) = 10. With a negative step, it returns
 * the smallest such value ≥ limSup. For example, (10, 0, −3) gives 0 + (1 − 0) = 1.
 */
fun alignToStep(limInf: Int, limSup: Int, step: Int): Int {
    return when {
        step > 0 -> {
            if (limInf >= limSup) return limSup
            limSup - (limSup.floorMod(step) - limInf.floorMod(step)).floorMod(step)
        }
        step < 0 -> {
            if (limInf <= limSup) return limSup
            limSup + (limInf.floorMod(-step) - limSup.floorMod(-step)).floorMod(-step)
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Unlike %, the result lies in 0 until mod. For example, −7 floorMod 3 is −1 + 3 = 2.
 */
private infix fun Int.floorMod(mod: Int): Int {
    val r = this % mod
    return if (r < 0) r + mod else r
}

fun tryHandleAction(ctx: ActionContext?, cb: ExpressionHost?, resolver: ExpressionResolver?): Boolean {
    if (ctx == null || cb !is Callback) return false
    // firstOrNull stops at the first id whose accept returns true, so later ids are not offered
    // the action.
    val handled = cb.div2Component.selectionHolder().selectedIds.firstOrNull { it.accept(ctx, cb, resolver) } != null
    if (!handled) {
        Logger.isEnabled(LogLevel.DEBUG)
    }
    return handled
}
