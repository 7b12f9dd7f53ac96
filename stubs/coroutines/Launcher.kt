// Stand-in for kotlinx.coroutines' launch with default arguments (launch$default, renamed): starts block in scope.
package coroutines

import com.zipoapps.premiumhelper.util.LifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object Launcher {
    /** In an activity's lifecycle scope (util r_2.g); the block runs while the activity is resumed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: LifecycleScope, context: Any?, start: Any?,
               block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int) {
        val body = block as suspend CoroutineScope.() -> Unit
        // Ignores context and start, unlike kotlinx launch.
        scope.i { body(it) }
    }
}
