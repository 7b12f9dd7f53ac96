// Stand-in for DataStore's migration step lambda (package updates): it holds the migrations and the list that
// collects their clean-up calls.
package updates

import kotlin.coroutines.Continuation

class CollectingTask(
    @JvmField val migrations: List<*>,
    @JvmField val cleanUps: MutableList<suspend () -> Unit>,
    @JvmField val completion: Continuation<*>?,
)
