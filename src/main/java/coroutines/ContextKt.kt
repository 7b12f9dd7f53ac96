/*
 * Builds coroutine contexts and finds undispatched completions. mergeContexts folds the left
 * context, copying or merging each thread-context element against a same-key element taken out of
 * the right context, then adds the leftover right elements, copied through ElementCopier when that
 * side has copyable elements. newCoroutineContext applies this to a scope's context and falls back
 * to Dispatchers.Default; undispatchedCompletion walks caller frames up to an enclosing
 * UndispatchedCoroutine.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal fun mergeContexts(context1: CoroutineContext, context2: CoroutineContext, copyCancelContext:Boolean): CoroutineContext {
    // at least one of the contexts holds copyable elements
    if (context1.fold(false, HasCopyableElement) || context2.fold(false, HasCopyableElement)) {
        // Same-key right elements are removed from this copy as they are merged, so they are not
        // added a second time below.
        var rightContext = context2
        val leftContextCopyResult = context1.fold(EmptyCoroutineContext as CoroutineContext) { accumulator, element ->
            when (element) {
                is ThreadContextElement<*> -> {
                    if (rightContext[element.key] == null) {
                        val k = if (copyCancelContext) element.copyForChild() else element
                        accumulator + k
                    } else {
                        val overwritingElement = rightContext[element.key]!!
                        rightContext = rightContext.minusKey(element.key)
                        accumulator + element.mergeForChild(overwritingElement)
                    }
                }
                else -> {
                    accumulator + element
                }
            }
        }
        val rightContextCopyResult = if (context2.fold(false, HasCopyableElement)) {
            rightContext.fold(EmptyCoroutineContext as CoroutineContext, ElementCopier)
        } else {
            rightContext
        }
        // In a context sum the right operand wins on duplicate keys, so leftover right elements
        // override left ones.
        return leftContextCopyResult + rightContextCopyResult
    }

    // neither context holds copyable elements, plain merge
    return context1 + context2
}

internal fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(scope.coroutineContext, context, true)
    // Example: a scope holding only a Job plus an empty context yields Job + Dispatchers.Default;
    // a context that already has any ContinuationInterceptor is returned unchanged.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

internal fun undispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    var containingUndispatchedCompletion: UndispatchedCoroutine<*>? = null
    var stackFrame: CoroutineStackFrame? = continuation
    // The starting frame itself is never returned: only its callers are checked, and the walk
    // stops at a DispatchedCoroutine or at a frame with no caller.
    while (true) {
        stackFrame = stackFrame!!
        if (stackFrame is DispatchedCoroutine<*>) break
        stackFrame = stackFrame.callerFrame ?: break
        if (stackFrame is UndispatchedCoroutine<*>) {
            containingUndispatchedCompletion = stackFrame
            break
        }
    }
    if (containingUndispatchedCompletion == null) return null
    containingUndispatchedCompletion.saveValues(context, value)
    return containingUndispatchedCompletion
}
