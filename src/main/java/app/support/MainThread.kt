/*
 * Provides a shared main-looper Handler and checks whether the caller runs on that thread.
 */
package app.support

import android.os.Handler
import android.os.Looper

val mainHandler = Handler(Looper.getMainLooper())

inline val isMainThread: Boolean get() = Thread.currentThread() == Looper.getMainLooper().thread
