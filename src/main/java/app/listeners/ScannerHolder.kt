/*
 * Wraps one storage object that is fixed at construction. It is either passed in directly or
 * picked by a type code: 2 gives a Rect, 3 gives a WeakHashMap, and anything else gives a KeyMap.
 * collect casts the storage to SharedSource and rejectDuplicateTag casts it to KeyMap, so each
 * call works only when the storage has the matching type.
 */
package app.listeners

import android.graphics.Rect
import arraymaps.KeyMap
import continuations.ResumeHandle
import flows.Collector
import flows.SharedSource
import flows.Source
import tagging.Tag
import java.util.WeakHashMap

class ScannerHolder : Source {
    @JvmField val storage: Any

    constructor(storage: Any) {
        this.storage = storage
    }

    constructor(type: Int) {
        storage = when (type) {
            2 -> Rect()
            3 -> WeakHashMap<Any?, Any?>()
            else -> KeyMap<Any?, Any?>()
        }
    }

    override fun collect(
        request: Collector,
        context: ResumeHandle
    ): Any? {
        return SharedSource.collectFrom(storage as SharedSource, request, context)
    }

    fun rejectDuplicateTag(tag: Tag, s: String?) {
        @Suppress("UNCHECKED_CAST")
        val existing = (storage as KeyMap<Tag, Any?>).getOrDefault(tag, null)
        // A tag that already maps to a non-null value aborts with NullPointerException. A tag that
        // is absent, or mapped to null, passes silently.
        if (existing != null) {
            // a tag that is already registered is rejected
            throw NullPointerException()
        }
    }
}
