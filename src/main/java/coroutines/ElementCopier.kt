/*
 * Fold step that rebuilds a context, adding a copyForChild copy of each
 * CopyableThreadContextElement and every other element unchanged; mergeContexts uses it on the
 * leftover right-hand context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ThreadContextElement

internal object ElementCopier : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(accumulator: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return when (element) {
            is ThreadContextElement<*> -> {
                accumulator + element.copyForChild()
            }
            else -> {
                accumulator + element
            }
        }
    }
}
