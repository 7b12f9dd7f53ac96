package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Registered under ContinuationInterceptor, so a context holds at most one dispatcher or other
 * interceptor.
 */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Key for [CoroutineDispatcher] instance in the coroutine context.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )

    /**
     * Returns `true` if execution shall be dispatched onto another thread.
     * The default behaviour is to return `true` for every dispatcher except [Unconfined].
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    /**
     * Dispatches execution of a runnable [block] onto another thread in the given [context].
     */
    public abstract fun dispatchImpl(context: CoroutineContext, block: Runnable)

    /**
     * Overridable hook that by default forwards to dispatchImpl unchanged.
     */
    open fun dispatch(context: CoroutineContext, block: Runnable) = dispatchImpl(context, block)

    /**
     * This is final, so every intercepted continuation is a DispatchedContinuation, which the cast
     * in release depends on.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Unconditional cast is safe here -- interceptContinuation always produces DispatchedContinuation
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * Simple class name followed by @ and the hex address.
     */
    override fun toString(): String = "${this::class.java.simpleName}@${DebugStrings.getHexAddress(this)}"
}
