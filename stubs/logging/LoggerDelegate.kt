// Stand-in for PremiumHelper's logger property (library not served): a logger writing to logcat under the given tag.
package logging

import android.util.Log
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LoggerDelegate(private val tag: String) : ReadOnlyProperty<Any?, LoggerDelegate.Logger> {
    class Logger(private val tag: String) {
        /** An error message. */
        fun c(message: String) {
            Log.e(tag, message)
        }

        /** An error. */
        fun d(error: Throwable) {
            Log.e(tag, error.message, error)
        }
    }

    private val logger = Logger(tag)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger = logger
}
