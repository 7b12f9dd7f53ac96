package app.support

import androidx.work.impl.WorkDatabase

// get() reads the lazily initialised holder on instances built from an initializer, otherwise the stored database.
class WorkDatabaseProvider : K9.a_2<Any?> {
    val delegate: Any

    constructor(init: () -> Any?) {
        // The initializer is wrapped in Lazy, so it runs on the first get() rather than at
        // construction.
        delegate = lazy(init)
    }

    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    override fun get(): Any? = if (delegate is Lazy<*>) delegate.value else delegate
}
