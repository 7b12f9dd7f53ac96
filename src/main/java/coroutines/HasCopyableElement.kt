/*
 * Fold step that becomes true once any element is a CopyableThreadContextElement; the fold must
 * start from false.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ThreadContextElement

internal object HasCopyableElement : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(accumulator: Boolean, element: CoroutineContext.Element): Boolean {
        return accumulator || element is ThreadContextElement<*>
    }
}
