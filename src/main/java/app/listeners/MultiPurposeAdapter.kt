/*
 * Wraps a single object, and its runtime type decides which interface methods can be used. An app
 * bar serves insets, a concurrent map of view creators serves the view cache, an instance provider
 * serves building an event store, and a reflective constructor serves object creation. Calling a
 * method whose expected type does not match the wrapped object throws ClassCastException. The
 * no-argument constructor supplies the empty concurrent map that the cache methods need.
 */
package app.listeners

import android.content.Context
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.ObjectConstructor
import factories.DependencyFactory
import inject.InstanceProvider
import providers.ScopedFactory
import storage.EventSchemaManager
import transport.InstanceFactory
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import viewpool.ViewCache
import viewpool.ViewCreator

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

class MultiPurposeAdapter(
    val wrapped: Any,
) : InstanceFactory,
    DependencyFactory,
    ScopedFactory,
    InsetsListener,
    ViewCache,
    ObjectConstructor<Any> {
    constructor() : this(ConcurrentHashMap<String, Any?>())

    override fun onApplyInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        val appBar = wrapped as AppBarLayout

        // Insets are kept only when the app bar fits system windows; otherwise null is stored.
        val insets: InsetsSnapshot? = if (appBar.fitsSystemWindows) windowInsets else null
        // Nothing happens when the insets are unchanged. On a change, drawing is enabled only if a
        // status-bar foreground exists and the top inset is positive, and a new layout pass is
        // requested.
        if (appBar.lastInsets != insets) {
            appBar.lastInsets = insets
            val willDraw = appBar.statusBarForeground != null && appBar.topInset > 0
            appBar.setWillNotDraw(!willDraw)
            appBar.requestLayout()
        }
        return windowInsets
    }

    @Throws(NoSuchElementException::class)
    override fun obtain(tag: String): View {
        val cache = wrapped as ConcurrentHashMap<String, Any?>

        // Each call builds a fresh view from the registered creator; an unknown tag throws
        // NoSuchElementException.
        return (
            (
                cache[tag]
                    ?: throw NoSuchElementException(null)
                ) as ViewCreator
            ).create()
    }

    /**
     * A repeated tag replaces the earlier creator; the capacity argument is not stored.
     */
    override fun register(tag: String, factory: ViewCreator, capacity: Int) {
        (wrapped as ConcurrentHashMap<String, Any?>).put(tag, factory)
    }

    override fun changeCapacity(capacity: Int, tag: String?) {
    }

    override fun get(): Any {
        val provider = wrapped as InstanceProvider

        val context = provider.get() as Context
        // Opens the event store under a fixed name and the manager's schema version, taking the
        // context from the wrapped provider on every call.
        return EventSchemaManager(context, "com.google.android.datatransport.events", EventSchemaManager.SCHEMA_VERSION)
    }

    override fun construct(): Any {
        val constructor = wrapped as Constructor<*>

        // Reflection failures are rethrown unchecked. An exception thrown by the constructor
        // itself is unwrapped so its own cause is attached, and an access failure becomes an
        // AssertionError.
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke $constructor with no args",
                e,
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke $constructor with no args",
                e.targetException,
            )
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }
}
