/*
 * Returns a context element cast to the kotlinx CoroutineDispatcher, or null for any other
 * element.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal object CopyableElementFilter : Function1<CoroutineContext.Element, CoroutineDispatcher?> {
    override fun invoke(it: CoroutineContext.Element): CoroutineDispatcher? {
        return it as? CoroutineDispatcher
    }
}
