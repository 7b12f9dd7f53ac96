/*
 * Gathers several callback roles in one object and casts [target] to the type each method needs.
 * As an observer it toggles an image picker's done text. As a consumer and a function it forwards
 * values to a ResultHandler. As a task continuation it turns a messaging registration reply bundle
 * into a token string or an IOException. [mode] is read only by accept.
 */
package app.barcode.listener

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity
import com.selredex.imagepicker.widget.ImagePickerToolbar
import functions.Consumer
import functions.Function
import sources.CompletableSource
import java.io.IOException

// Shared callback; [mode] selects which wrapped target handles a call.
class TaskResultHandler(val target: Any?, val mode: Int) :
        Consumer<Any?>,
        Function<Any, CompletableSource>,
        com.applovin.exoplayer2.e.a.d,
        Continuation<Any?, String>,
        Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = target as ImagePickerActivity
        val images = value as ArrayList<*>?
        val toolbar = activity.binding.toolbar as ImagePickerToolbar
        val config = activity.config!!
        // With alwaysShowDoneButton set, the done text is always shown; otherwise it shows only
        // for a non-empty list. For example, zero images with the flag off hides it, and a null
        // list throws.
        val showDone = if (!config.alwaysShowDoneButton) !images!!.isEmpty() else true
        toolbar.doneText.visibility = if (showDone) View.VISIBLE else View.GONE
    }

    override fun accept(o: Any?) {
        val handler = target as ResultHandler
        when (mode) {
            0 -> handler.invoke(o)
            3 -> handler.invoke(o)
            else -> handler.invoke(o)
        }
    }

    override fun apply(p0: Any): CompletableSource {
        val handler = target as ResultHandler
        // The handler's return must be a CompletableSource, or this cast fails.
        return handler.invoke(p0) as CompletableSource
    }

    override fun then(task: Task<Any?>): String {
        // getResult rethrows a task's IOException directly, and any other failure type surfaces
        // wrapped.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The keys are checked in a fixed order, so a bundle holding both registration_id and
        // unregistered returns the registration id.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The RST error becomes INSTANCE_ID_RESET, and any other error string becomes the
        // exception message unchanged.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the three keys is logged with a stack trace and then treated as
        // the service being unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p).a(timeUs)
    }
}
